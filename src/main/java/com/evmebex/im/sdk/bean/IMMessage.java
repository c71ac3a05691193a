/*
 * Holds one framed IM packet, either built from a MessageBody for sending or wrapping raw received
 * bytes for lazy reading. For sending, build() turns the body into JSON, its bytes and a length
 * prefix, and then toBytes() frames them as length prefix, type byte, format byte,
 * IMConst.LINE_SEP and payload. For reading, packetBytes is set and the getters parse only what
 * they need; getBody() caches a full parse in body, and once body is non-null the lighter
 * byte-parsing paths are skipped. Instances can be pooled through obtain() and recycle(), and they
 * cross process boundaries as Parcelables.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.im.sdk.bean.typeadapter.ContentMessageListTypeAdapter;
import com.evmebex.im.sdk.bean.typeadapter.ContentMessageListTypeOnlyContentSonTypeAdapter;
import com.evmebex.im.sdk.bean.typeadapter.ContentMessageListTypeOnlyMessageTypeAdapter;
import com.evmebex.im.sdk.constant.PacketFormat;
import com.evmebex.im.sdk.constant.PacketType;
import com.evmebex.im.sdk.util.IMConst;
import com.evmebex.im.sdk.util.IMUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class IMMessage implements Parcelable {

    public PacketType packetType;
    /**
     * New instances start as Plain, but clear() sets this to null, so a cleared or pooled instance
     * needs setPacketFormat before toBytes().
     */
    public PacketFormat packetFormat = PacketFormat.Plain;
    public MessageBody body;
    /**
     * Length prefix produced by IMUtil.buildPacketLength from the byte count of packetBytes, not
     * the character count of packetData.
     */
    public byte[] packetLength;
    public byte[] packetBytes;
    public String packetData;
    /**
     * True only after build() has run to the end without an exception; toBytes() refuses to run
     * while it is false.
     */
    public boolean hadBuilt;

    private byte[] getPacketLength() {
        return this.packetLength;
    }

    public IMMessage() {
    }

    /**
     * Keeps at most 10 released instances, and acquire/release are synchronized so obtain() and
     * recycle() can be called from several threads.
     */
    public static final Pools.SynchronizedPool<IMMessage> sPool =
            new Pools.SynchronizedPool<IMMessage>(10);


    /**
     * Takes a pooled instance when one is free and creates a new one otherwise; a pooled instance
     * keeps whatever fields it had when it was recycled.
     */
    public static IMMessage obtain() {
        IMMessage instance = sPool.acquire();
        return (instance != null) ? instance : new IMMessage();
    }

    /**
     * Resets the built state first so that a failed build never leaves the output of an earlier
     * build; any exception, including a missing or empty body, is swallowed and leaves hadBuilt
     * false.
     */
    public void build() {
        hadBuilt = false;
        packetData = null;
        packetLength = null;
        packetBytes = null;
        try {
            if (body == null)
                throw new IllegalArgumentException("No packet body.");
            packetData = body.toJSONString();
            if (packetData == null || packetData.isEmpty())
                throw new IllegalArgumentException("Packet body incorrect.");
            // Uses the platform default charset, UTF-8 on Android, so the prefix counts bytes: the
            // JSON {"a":"é"} has 9 characters but 10 bytes.
            packetBytes = packetData.getBytes();
            packetLength = IMUtil.buildPacketLength(packetBytes.length);
            hadBuilt = true;
        } catch (Exception e) {
        }
    }

    /**
     * Returns every field to null or false, including packetFormat, which a new instance starts as
     * Plain.
     */
    public void clear() {
        packetData = null;
        packetLength = null;
        packetBytes = null;
        hadBuilt = false;
        packetType = null;
        body = null;
        packetFormat = null;
    }

    /**
     * On the first call with received bytes and no body, this parses the bytes as a
     * ContentMessageListBody with the full type adapter and stores the result in body; after that,
     * getContentSonType and getOffline return their fallbacks and getSeq reads from body.
     */
    public MessageBody getBody() {
        if (body == null) {
            if (packetBytes != null && packetBytes.length > 0) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(ContentMessageListBody.class, new ContentMessageListTypeAdapter());
                body = gsonBuilder.create().fromJson(new InputStreamReader(new ByteArrayInputStream(packetBytes)), ContentMessageListBody.class);
            }
        }
        return body;
    }

    /**
     * Always returns a new list, which is empty unless the packet type is ContentMessageList and
     * the body is a ContentMessageListBody holding a non-null message list.
     */
    public List<ContentMessage> getContentMessages() {
        List<ContentMessage> msgList = new ArrayList<>();
        if (isContentMessage()) {
            if (getBody() instanceof ContentMessageListBody && (ContentMessageListBody) getBody() != null
                    && ((ContentMessageListBody) getBody()).getMessages() != null
            ) {
                msgList.addAll(((ContentMessageListBody) getBody()).getMessages());
            }
        }
        return msgList;
    }

    /**
     * Runs a partial parse with the adapter that reads only the son type and does not store the
     * result, so a later getBody() still does its own full parse; the result is "none" once body
     * is set, or when the payload is missing.
     */
    public String getContentSonType() {
        if (body == null) {//从未主动去加载
            if (packetBytes != null && packetBytes.length > 0) {//尝试从bytes加载
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(ContentMessageListBody.class, new ContentMessageListTypeOnlyContentSonTypeAdapter());
                ContentMessageListBody body = gsonBuilder.create().fromJson(new InputStreamReader(new ByteArrayInputStream(packetBytes)), ContentMessageListBody.class);
                if (body != null && body.getMessages() != null && !body.getMessages().isEmpty() && body.getMessages().get(0) != null && body.getMessages().get(0).getPayload() != null) {
                    return body.getMessages().get(0).getPayload().getContentSonType();
                }
            }
        }
        return "none";
    }


    /**
     * Returns the message type value of the first message, or -1 when there is none.
     */
    public int getMessageType(){
        if (body == null) {//从未主动去加载
            if (packetBytes != null && packetBytes.length > 0) {//尝试从bytes加载
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(ContentMessageListBody.class, new ContentMessageListTypeOnlyMessageTypeAdapter());
                // A local variable shadows the field, so this light parse, which reads only the
                // message type, is not cached in body.
                ContentMessageListBody body = gsonBuilder.create().fromJson(new InputStreamReader(new ByteArrayInputStream(packetBytes)), ContentMessageListBody.class);
                if(body.getMessages()!=null&&!body.getMessages().isEmpty()) {
                    ContentMessage contentMessage = body.getMessages().get(0);
                    if(contentMessage!=null){
                        return contentMessage.getMessageType().getValue();
                    }
                }
                return -1;
            }
        }
        // Used when body has been set directly or loaded through getBody().
        if (body instanceof ContentMessageListBody && ((ContentMessageListBody) body).getMessages() != null
                && !((ContentMessageListBody) body).getMessages().isEmpty()
                && ((ContentMessageListBody) body).getMessages().get(0) != null) {
            return ((ContentMessageListBody) body).getMessages().get(0).getMessageType().getValue();
        }
        return -1;
    }


    /**
     * Reads the offline flag from a SimpleMessageBody parse of the raw bytes; it gives -1 once
     * body is set or when there are no bytes.
     */
    public int getOffline() {
        if (body == null) {//从未主动去加载
            if (packetBytes != null && packetBytes.length > 0) {//尝试从bytes加载
                Gson gson = new Gson();
                return gson.fromJson(new InputStreamReader(new ByteArrayInputStream(packetBytes)), SimpleMessageBody.class).getOffline();
            }
        }
        return -1;
    }

    public String getPacketData() {
        return packetData;
    }

    public PacketFormat getPacketFormat() {
        return packetFormat;
    }

    public PacketType getPacketType() {
        return packetType;
    }

    /**
     * Without a body, this parses the bytes as a plain MessageBody and returns its seq field; with
     * a body, it picks the value according to the body's class, and -1 stands for no body at all.
     */
    public int getSeq() { //TODO 取类型的seq字段模型不同
        if (body == null) {//从未主动去加载
            if (packetBytes != null && packetBytes.length > 0) {//尝试从bytes加载
                Gson gson = new Gson();
                return gson.fromJson(new InputStreamReader(new ByteArrayInputStream(packetBytes)), MessageBody.class).getSeq();
            }
        }
        int seq = -1;
        if (body instanceof CMDMessageBody) {
            // For command bodies, the value returned is the command type value, not a sequence
            // number.
            seq = ((CMDMessageBody) body).getCMDType().getValue();
        } else if (body instanceof HeartbeatMessageBody) {
            seq = body.getSeq();
        } else if (body instanceof ResponseMessageBody) {
            seq = body.getSeq();
        } else if (body != null) {
            seq = body.getSeq();
        }
        return seq;
    }

    /**
     * 是否是消息
     */
    public boolean isContentMessage() {
        return (getPacketType() == PacketType.ContentMessageList);
    }

    /**
     * Reads in the same order as writeToParcel, so the two methods must change together.
     */
    public void readFromParcel(Parcel in) {
        this.packetData = in.readString();
        this.packetLength = in.createByteArray();
        this.packetBytes = in.createByteArray();
        this.hadBuilt = in.readByte() != 0;
        int tmpPacketFormat = in.readInt();
        // Enums are sent as ordinals with -1 for null, so both sides need the same constant order
        // in PacketFormat and PacketType.
        this.packetFormat = tmpPacketFormat == -1 ? null : PacketFormat.values()[tmpPacketFormat];
        int tmpPacketType = in.readInt();
        this.packetType = tmpPacketType == -1 ? null : PacketType.values()[tmpPacketType];
        this.body = in.readParcelable(MessageBody.class.getClassLoader());
    }

    /**
     * Puts this instance back into the pool without resetting its fields; clear() is the method
     * that resets them.
     */
    public void recycle() {
        sPool.release(this);
    }

    public void setBody(MessageBody body) {
        this.body = body;
    }

    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }

    public void setPacketFormat(PacketFormat packetFormat) {
        this.packetFormat = packetFormat;
    }

    public void setPacketType(PacketType packetType) {
        this.packetType = packetType;
    }

    /**
     * Frame layout: length prefix, or four zero bytes when there is none, then one byte each for
     * packet type and format, then IMConst.LINE_SEP, then the payload. Returns null if writing
     * fails.
     */
    public byte[] toBytes() {
        if (!hadBuilt)
            throw new IllegalStateException("Must call build() frist.");
        ByteArrayOutputStream baos = null;
        byte[] resp = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] packetLength = getPacketLength();
            if (packetLength != null) {
                baos.write(packetLength);
            } else {
                baos.write(new byte[4]);
            }
            // Only the low 8 bits of each enum value are kept, and a null packetType or
            // packetFormat throws here, which is caught and turns the result into null.
            final byte packetType = (byte) (getPacketType().getValue() & 0xFF);
            final byte packetFormat = (byte) (getPacketFormat().getValue() & 0xFF);
            final byte[] packetMark = new byte[]{packetType, packetFormat};
            baos.write(packetMark);
            baos.write(IMConst.LINE_SEP);
            if (packetBytes != null)
                baos.write(packetBytes);
            resp = baos.toByteArray();
        } catch (Exception e) {
        }
        return resp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packetData);
        dest.writeByteArray(this.packetLength);
        dest.writeByteArray(this.packetBytes);
        dest.writeByte(this.hadBuilt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.packetFormat == null ? -1 : this.packetFormat.ordinal());
        dest.writeInt(this.packetType == null ? -1 : this.packetType.ordinal());
        dest.writeParcelable(this.body, flags);
    }

    public static final String TAG = IMMessage.class.getSimpleName();

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel source) {
            return new IMMessage(source);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };

    /**
     * Same decoding as readFromParcel, used by CREATOR for fresh instances.
     */
    public IMMessage(Parcel in) {
        this.packetData = in.readString();
        this.packetLength = in.createByteArray();
        this.packetBytes = in.createByteArray();
        this.hadBuilt = in.readByte() != 0;
        int tmpPacketFormat = in.readInt();
        this.packetFormat = tmpPacketFormat == -1 ? null : PacketFormat.values()[tmpPacketFormat];
        int tmpPacketType = in.readInt();
        this.packetType = tmpPacketType == -1 ? null : PacketType.values()[tmpPacketType];
        this.body = in.readParcelable(MessageBody.class.getClassLoader());
    }
}
