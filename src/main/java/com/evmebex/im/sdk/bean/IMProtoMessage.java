/*
 * Frames a protobuf ContentMessageList for sending. setContentMessageList supplies the message,
 * and build() serializes it into protoBytes as length prefix, type byte, format byte,
 * IMConst.LINE_SEP and protobuf bytes. Only protoBytes crosses a parcel, so the receiving side
 * gets the ready frame and not the message object or seq.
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

/**
 * 包装
 */
public class IMProtoMessage implements Parcelable {

    public byte[] protoBytes;
    public IMProto.ContentMessageList contentMessageList;//设置创建
    public int seq;


    /**
     * Must follow setContentMessageList; if framing fails, protoBytes becomes null.
     */
    public void build() {
        this.protoBytes = getByteArray(this.contentMessageList);
    }

    /**
     * The type byte is PacketType.ContentMessage and the format is always Plain. A null msgList
     * throws inside the try, which is logged and gives null.
     */
    public byte[] getByteArray(IMProto.ContentMessageList msgList) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] byteArray = msgList.toByteArray();
            if (byteArray == null) {
                byteArray = new byte[4];
            }
            // The prefix is computed from the protobuf payload length, not from the whole frame.
            byte[] packetLength = IMUtil.buildPacketLength(byteArray.length);
            final byte packetType = (byte) (PacketType.ContentMessage.getValue() & 0xFF);
            final byte packetFormat = (byte) (PacketFormat.Plain.getValue() & 0xFF);
            final byte[] packetMark = new byte[]{packetType, packetFormat};
            bos.write(packetLength);
            bos.write(packetMark);
            bos.write(IMConst.LINE_SEP);
            bos.write(byteArray);
            return bos.toByteArray();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only the framed bytes; contentMessageList and seq are not written.
        dest.writeByteArray(this.protoBytes);
    }

    public IMProtoMessage() {
    }

    public IMProtoMessage(Parcel in) {
        this.protoBytes = in.createByteArray();
    }

    public static final Creator<IMProtoMessage> CREATOR = new Creator<IMProtoMessage>() {
        @Override
        public IMProtoMessage createFromParcel(Parcel source) {
            return new IMProtoMessage(source);
        }

        @Override
        public IMProtoMessage[] newArray(int size) {
            return new IMProtoMessage[size];
        }
    };

    public void setContentMessageList(IMProto.ContentMessageList contentMessageList) {
        this.contentMessageList = contentMessageList;
    }
}
