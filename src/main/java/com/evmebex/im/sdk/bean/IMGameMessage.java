/*
 * Describes one packet and turns it into bytes for sending. toBytes picks a protobuf body by
 * packetType, then writes a length prefix, a type byte, a format byte, a separator and the body.
 * build stores the result in protoBytes, so callers set packetType and the matching proto message
 * first. For Parcel transfer only the scalar fields, packetType as an ordinal and protoBytes
 * travel. After unparcelling, jingRequest and jingResponseAck are therefore null, and protoBytes
 * carries the encoded frame.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.constant.PacketFormat;
import com.evmebex.im.sdk.constant.PacketType;
import com.evmebex.im.sdk.util.IMConst;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.improto.IMProto;

import java.io.ByteArrayOutputStream;

public class IMGameMessage implements Parcelable {
    public int seq;
    public String uuid;

    public String service;
    public String path;
    public int isack;
    public PacketType packetType;
    public long code;
    public String msg;
    public String data;
    public byte[] protoBytes;

    public IMProto.JingRequest jingRequest;
    public IMProto.JingResponseAck jingResponseAck;


    public IMGameMessage() {

    }

    public void setPacketType(PacketType packetType) {
        this.packetType = packetType;
    }

    public PacketType getPacketType() {
        return packetType;
    }

    public void setJingRequest(IMProto.JingRequest jingRequest) {
        this.jingRequest = jingRequest;
    }

    /**
     * Snapshots the frame at call time; later changes to packetType or the proto messages do not
     * reach protoBytes until build runs again. If encoding fails, protoBytes becomes null.
     */
    public void build() {
        this.protoBytes = toBytes();
    }

    public void setJingResponseAck(IMProto.JingResponseAck jingResponseAck) {
        this.jingResponseAck = jingResponseAck;
    }

    /**
     * Frame layout is length prefix, packet type byte, PacketFormat.Plain byte, IMConst.LINE_SEP,
     * then the body. Example: a PTJING_REQ whose request encodes to 10 bytes gives a prefix built
     * from 10, the two header bytes, the separator and those 10 bytes.
     */
    public byte[] toBytes() {
        byte[] result = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] bodyBytes = null;
            if (this.packetType == PacketType.PTJING_REQ) {
                bodyBytes = jingRequest.toByteArray();
            } else if (this.packetType == PacketType.PTJING_RES_ACK) {
                bodyBytes = jingResponseAck.toByteArray();
            }
            // toByteArray never returns null, so this filler is used only when packetType is
            // neither PTJING_REQ nor PTJING_RES_ACK. In that case the body is four zero bytes and
            // the prefix is built from 4.
            if (bodyBytes == null)
                bodyBytes = new byte[4];
            outputStream.write(IMUtil.buildPacketLength(bodyBytes.length));
            // Masking with 0xFF keeps only the low 8 bits, so a type value of 256 would be written
            // as 0.
            outputStream.write(new byte[]{(byte) (this.packetType.getValue() & 0xFF),
                    (byte) (PacketFormat.Plain.getValue() & 0xFF)});

            outputStream.write(IMConst.LINE_SEP);

            outputStream.write(bodyBytes);
            result = outputStream.toByteArray();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return result;
    }

    /**
     * Mirrors the Parcel constructor's read order, for refilling an existing instance from data
     * written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        seq = source.readInt();
        uuid = source.readString();
        service = source.readString();
        path = source.readString();
        isack = source.readInt();
        int tmpPacketType = source.readInt();
        // -1 stands for a null packetType; any other value is an ordinal. Writer and reader
        // therefore need the same PacketType declaration order.
        packetType = tmpPacketType == -1 ? null : PacketType.values()[tmpPacketType];
        protoBytes = source.createByteArray();
        code = source.readLong();
        msg = source.readString();
        data = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seq);
        dest.writeString(this.uuid);
        dest.writeString(this.service);
        dest.writeString(this.path);
        dest.writeInt(this.isack);
        // Stores the ordinal, not getValue(), so this encoding is independent of the wire type
        // numbers used in toBytes.
        dest.writeInt(this.packetType == null ? -1 : this.packetType.ordinal());
        // writeByteArray handles a null array, and createByteArray returns null for it, so an
        // unbuilt message round-trips with protoBytes still null.
        dest.writeByteArray(this.protoBytes);
        dest.writeLong(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.data);
    }

    public IMGameMessage(Parcel in) {
        this.seq = in.readInt();
        this.uuid = in.readString();
        this.service = in.readString();
        this.path = in.readString();
        this.isack = in.readInt();
        int tmpPacketType = in.readInt();
        this.packetType = tmpPacketType == -1 ? null : PacketType.values()[tmpPacketType];
        this.protoBytes = in.createByteArray();
        this.code = in.readLong();
        this.msg = in.readString();
        this.data = in.readString();
    }

    public static final Creator<IMGameMessage> CREATOR = new Creator<IMGameMessage>() {
        @Override
        public IMGameMessage createFromParcel(Parcel source) {
            return new IMGameMessage(source);
        }

        @Override
        public IMGameMessage[] newArray(int size) {
            return new IMGameMessage[size];
        }

    };
}
