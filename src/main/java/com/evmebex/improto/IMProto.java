/*
 * Encodes the IM socket's protobuf messages by hand with CodedOutputStream, and decodes the one
 * incoming type, JingResponse, with CodedInputStream. Each outgoing type extends Message, whose
 * toByteArray calls that type's writeTo, and is filled through its own Builder. As in proto3,
 * fields holding a default value (0, empty string, empty bytes, MT_UNKNOWN) are left out of the
 * output. parseFrom leaves missing fields at those same defaults, so both sides must agree on
 * field numbers and types.
 */
package com.evmebex.improto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Protocol-buffer messages of the IM socket: chat-room content messages (packet type ContentMessage) and the
 * micro-game "Jing" requests, responses and acks (packet types PTJING_*). Each is written in the protobuf wire
 * format with the field numbers below.
 */
public final class IMProto {

    private IMProto() {
    }

    /**
     * The numbers, not the ordinals, go on the wire; MT_CHATROOM is written as 2.
     */
    public enum MessageType {
        MT_UNKNOWN(0),
        MT_CHATROOM(2);

        private final int number;

        MessageType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    /** A message that writes its fields in the protobuf wire format. */
    abstract static class Message {
        abstract void writeTo(CodedOutputStream out) throws IOException;

        public byte[] toByteArray() {
            try {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                writeTo(out);
                // CodedOutputStream buffers internally, so without flush the byte array could come
                // back short or empty.
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                // Writing into memory is not expected to fail, so the checked exception is
                // rethrown unchecked and toByteArray needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        // Skipping null and empty strings matches the proto3 default, so an empty field costs no
        // bytes and reads back as "" on the other side.
        if (value != null && !value.isEmpty()) out.writeString(field, value);
    }

    public static final class ContentMessage extends Message {
        String deviceKey = "";
        String serviceTime = "";
        long id;
        String thread = "";
        MessageType type = MessageType.MT_UNKNOWN;
        long senderId;
        String content = "";

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            writeString(out, 1, deviceKey);
            writeString(out, 2, serviceTime);
            // A zero id and a zero senderId are omitted in the same way; the receiver sees 0
            // whether the value was missing or zero.
            if (id != 0) out.writeInt64(3, id);
            writeString(out, 4, thread);
            if (type.getNumber() != 0) out.writeEnum(5, type.getNumber());
            if (senderId != 0) out.writeInt64(6, senderId);
            writeString(out, 7, content);
        }

        public static final class Builder {
            /**
             * build returns this same instance, so a setter called on the builder after build
             * still changes the message already built.
             */
            private final ContentMessage m = new ContentMessage();

            public Builder setDeviceKey(String value) { m.deviceKey = value == null ? "" : value; return this; }
            public Builder setServiceTime(String value) { m.serviceTime = value == null ? "" : value; return this; }
            public Builder setId(long value) { m.id = value; return this; }
            public Builder setThread(String value) { m.thread = value == null ? "" : value; return this; }
            public Builder setType(MessageType value) { m.type = value; return this; }
            public Builder setSenderId(long value) { m.senderId = value; return this; }
            public Builder setContent(String value) { m.content = value == null ? "" : value; return this; }

            public ContentMessage build() {
                return m;
            }
        }
    }

    public static final class ContentMessageList extends Message {
        int seq;
        final List<ContentMessage> contentMessage = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (seq != 0) out.writeInt32(1, seq);
            for (ContentMessage m : contentMessage) {
                // Each ContentMessage goes out as length-delimited bytes under field 2, the same
                // encoding protobuf uses for an embedded message, once per list entry in insertion
                // order.
                out.writeByteArray(2, m.toByteArray());
            }
        }

        public static final class Builder {
            private final ContentMessageList m = new ContentMessageList();

            public Builder setSeq(int value) { m.seq = value; return this; }
            public Builder addContentMessage(ContentMessage value) { m.contentMessage.add(value); return this; }

            public ContentMessageList build() {
                return m;
            }
        }
    }

    /**
     * Request fields 1 to 7 in order are seq, deviceKey, version, timestamp, service, path and
     * payload.
     */
    public static final class JingRequest extends Message {
        int seq;
        String deviceKey = "";
        int version;
        long timestamp;
        String service = "";
        String path = "";
        ByteString payload = ByteString.EMPTY;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (seq != 0) out.writeInt32(1, seq);
            writeString(out, 2, deviceKey);
            if (version != 0) out.writeInt32(3, version);
            if (timestamp != 0) out.writeInt64(4, timestamp);
            writeString(out, 5, service);
            writeString(out, 6, path);
            // payload is written as raw bytes under field 7 only when it has content;
            // setPayload(null) becomes ByteString.EMPTY, so it is then omitted.
            if (!payload.isEmpty()) out.writeBytes(7, payload);
        }

        public static final class Builder {
            private final JingRequest m = new JingRequest();

            public Builder setSeq(int value) { m.seq = value; return this; }
            public Builder setDeviceKey(String value) { m.deviceKey = value == null ? "" : value; return this; }
            public Builder setVersion(int value) { m.version = value; return this; }
            public Builder setTimestamp(long value) { m.timestamp = value; return this; }
            public Builder setService(String value) { m.service = value == null ? "" : value; return this; }
            public Builder setPath(String value) { m.path = value == null ? "" : value; return this; }
            public Builder setPayload(ByteString value) { m.payload = value == null ? ByteString.EMPTY : value; return this; }

            public JingRequest build() {
                return m;
            }
        }
    }

    /**
     * Parse-only: it does not extend Message and has no builder, and its fields keep their
     * defaults until parseFrom fills them.
     */
    public static final class JingResponse {
        int i;
        String iD = "";
        String service = "";
        String path = "";
        int code;
        String message = "";
        ByteString data = ByteString.EMPTY;

        /** The sequence number of the request answered. */
        public int getI() { return i; }
        /** The uuid (device key) of the request answered. */
        public String getID() { return iD; }
        public String getService() { return service; }
        public String getPath() { return path; }
        public int getCode() { return code; }
        public String getMessage() { return message; }
        public ByteString getData() { return data; }

        /**
         * Throws IOException when the bytes are not valid protobuf, for example when a length runs
         * past the end.
         */
        public static JingResponse parseFrom(byte[] bytes) throws IOException {
            JingResponse m = new JingResponse();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            // readTag returns 0 at the end of the input, which ends the loop. The upper bits of a
            // tag give the field number: field 2 as a string has tag 18, and 18 >>> 3 is 2.
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: m.i = in.readInt32(); break;
                    case 2: m.iD = in.readString(); break;
                    case 3: m.service = in.readString(); break;
                    case 4: m.path = in.readString(); break;
                    case 5: m.code = in.readInt32(); break;
                    case 6: m.message = in.readString(); break;
                    case 7: m.data = in.readBytes(); break;
                    // Unknown field numbers are skipped by their wire type, so a sender that adds
                    // fields does not break parsing. A repeated field number overwrites the
                    // earlier value.
                    default: in.skipField(tag);
                }
            }
            return m;
        }

    }

    /**
     * Written with the same omission rules: seq, uuid and serviceTime go out as fields 1 to 3.
     */
    public static final class JingResponseAck extends Message {
        int seq;
        String uuid = "";
        long serviceTime;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (seq != 0) out.writeInt32(1, seq);
            writeString(out, 2, uuid);
            if (serviceTime != 0) out.writeInt64(3, serviceTime);
        }

        public static final class Builder {
            private final JingResponseAck m = new JingResponseAck();

            public Builder setSeq(int value) { m.seq = value; return this; }
            public Builder setUuid(String value) { m.uuid = value == null ? "" : value; return this; }
            public Builder setServiceTime(long value) { m.serviceTime = value; return this; }

            public JingResponseAck build() {
                return m;
            }
        }
    }
}
