/*
 * Decodes one framed socket packet into a message object. fromBytes reads a 4-byte length, a type
 * byte and a format byte, skips to CR LF, gunzips the body when the format is GZip, and then
 * dispatches by PacketType. ContentMessage becomes an IMProtoMessage via Gson, the four PTJING
 * types go to parseGameMessage, which decodes a protobuf JingResponse, and the rest become an
 * IMMessage with a Gson body or raw bytes. The static isack carries state between calls: a
 * PTJING_REQ_ACK sets it and the next PTJING_RES consumes and resets it, so the pairing depends on
 * packets being decoded in arrival order.
 */
package com.evmebex.im.sdk.util;

import com.google.gson.Gson;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.bean.CMDMessageBody;
import com.evmebex.im.sdk.bean.ContentMessageListBody;
import com.evmebex.im.sdk.bean.HeartbeatMessageBody;
import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;
import com.evmebex.im.sdk.bean.MessageBody;
import com.evmebex.im.sdk.bean.ResponseMessageBody;
import com.evmebex.im.sdk.constant.PacketFormat;
import com.evmebex.im.sdk.constant.PacketType;
import com.evmebex.improto.IMProto;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class IMMessageUtil {
    public static final String TAG = "IMMessageUtil";
    public static int isack = 0;

    /**
     * Throws IllegalArgumentException only for null or empty input; any other failure, such as a
     * bad type, a bad length or a truncated stream, is swallowed and returns null. The result may
     * be an IMProtoMessage, IMGameMessage, IMMessage or null, so callers must check the runtime
     * type.
     */
    public static Object fromBytes(byte[] bytes) {
        if (null == bytes || bytes.length == 0) {
            throw new IllegalArgumentException("No message bytes.");
        }

        DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes));
        Object result = null;

        try {
            byte[] lengthBytes = new byte[4];
            input.readFully(lengthBytes);
            //读取包类型
            byte type = input.readByte();

            // Only types 0 to 100 pass; Java bytes are signed, so a byte 0xC8 reads as -56 and is
            // rejected.
            if ((type < 0) || (type > 100)) {
                throw new IOException("Unsupported packet type " + type + ".");
            }

            byte format = input.readByte();
            // The header end is found by scanning to CR LF instead of a fixed offset, so any extra
            // header bytes before it are skipped.
            skipToLineFeed(input);

            // The length counts only the body after the separator and must fit in the bytes left,
            // e.g. a 20-byte packet with an 8-byte header allows at most 12.
            int dataLength = IMUtil.parsePacketLength(lengthBytes);

            if (dataLength < 0 || dataLength > input.available()) {
                throw new IOException("Invalid packet length " + dataLength + ".");
            }

            byte[] data = new byte[dataLength];

            input.readFully(data);

            // GZip bodies are inflated before dispatch; if unGZip returns null, decoding is
            // skipped and null is returned.
            if (format == PacketFormat.GZip.getValue()) {
                data = IMUtil.unGZip(data);
            }

            if (null != data) {
                //  content message special process
                if (PacketType.fromValue(type) == PacketType.ContentMessage) {
                    result = parseContentMessage(type, format, data);
                } else if (PacketType.fromValue(type) == PacketType.PTJING_REQ
                        || PacketType.fromValue(type) == PacketType.PTJING_REQ_ACK
                        || PacketType.fromValue(type) == PacketType.PTJING_RES
                        || PacketType.fromValue(type) == PacketType.PTJING_RES_ACK) {
                    //微游戏消息
                    result = parseGameMessage(type, format, data);
                } else {
                    // Types that PacketType.fromValue does not recognise also land here and come
                    // back as null, because parseMessage maps no class for them.
                    result = parseMessage(type, format, data);
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                input.close();
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static IMProtoMessage parseContentMessage(int packetType,
                                                     int packetFormat,
                                                     byte[] data) {
        IMProtoMessage result = null;
        PacketType type = PacketType.fromValue(packetType);

        if (null != type) {

            switch (type) {
                case ContentMessage:
                    // The JSON body is read through an InputStreamReader with no explicit charset,
                    // so the platform default charset applies.
                    result = new Gson().fromJson(new InputStreamReader(new ByteArrayInputStream(data)), IMProtoMessage.class);

                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Only PTJING_RES produces a message. PTJING_REQ_ACK just sets isack to 1 for the next
     * response, and PTJING_REQ and PTJING_RES_ACK return null, which fromBytes passes back as is.
     */
    public static IMGameMessage parseGameMessage(int packetType,
                                                 int packetFormat,
                                                 byte[] data) {
        IMGameMessage result = null;
        PacketType type = PacketType.fromValue(packetType);

        if (type == PacketType.PTJING_RES) {
            IMProto.JingResponse jingResponse;
            try {
                // The protobuf fields are copied onto IMGameMessage, with the data payload turned
                // into a UTF-8 string and the pending isack value attached.
                jingResponse = IMProto.JingResponse.parseFrom(data);

                if (null != jingResponse) {
                    result = new IMGameMessage();
                    result.seq = jingResponse.getI();
                    result.uuid = jingResponse.getID();
                    result.service = jingResponse.getService();
                    result.path = jingResponse.getPath();
                    result.isack = isack;
                    result.setPacketType(PacketType.PTJING_RES);
                    result.code = jingResponse.getCode();
                    result.msg = jingResponse.getMessage();
                    if (jingResponse.getData() != null) {
                        result.data = jingResponse.getData().toStringUtf8();
                    }

                    LogUtils.e("CATGAME", "PATH-->" + result.path + "\nDATA-->" + result.data.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reset in finally so an acknowledgement marks only the one response that follows
                // it, even when parsing throws.
                isack = 0;
            }
        } else if (type == PacketType.PTJING_REQ_ACK) {
            isack = 1;
        }

        return result;
    }

    /**
     * Maps the packet type to a body class, and types without one return null. ContentMessageList
     * keeps its raw bytes on the message instead of being JSON-decoded, and an unknown format is
     * recorded as Plain. A JSON failure still returns the IMMessage, only without a body.
     */
    public static IMMessage parseMessage(int packetType,
                                         int packetFormat,
                                         byte[] data) {
        Class clazz = null;
        PacketType type = PacketType.fromValue(packetType);

        if (null != type) {

            switch (type) {
                case SysCMD:
                    clazz = CMDMessageBody.class;
                    break;
                case Response:
                    clazz = ResponseMessageBody.class;
                    break;
                case ContentMessageList:
                    clazz = ContentMessageListBody.class;
                    break;
                // ContentMessage_ACK is decoded with the same body class as Response.
                case ContentMessage_ACK:
                    clazz = ResponseMessageBody.class;
                    break;
                case HeartbeatReq:
                case HeartbeatResp:
                    clazz = HeartbeatMessageBody.class;
                    break;
                default:
                    break;
            }
        }

        IMMessage result = null;

        if (null != clazz) {
            result = new IMMessage();
            result.setPacketType(type);
            PacketFormat format = PacketFormat.fromValue(packetFormat);
            if (null == format) {
                format = PacketFormat.Plain;
            }
            result.setPacketFormat(format);
            try {
                if (clazz == ContentMessageListBody.class) {
                    result.setPacketBytes(data);
                } else {
                    result.setBody((MessageBody) new Gson().fromJson(new InputStreamReader(new ByteArrayInputStream(data)), clazz));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // In debuggable builds the whole body is logged as UTF-8 text, after any gzip inflation.
        if (AppUtils.isDebugable()) {
            LogUtils.d("packetType:" + packetType + " str:" + new String(data, StandardCharsets.UTF_8));
        }

        return result;
    }

    /**
     * Returns once a CR is directly followed by LF, consuming bytes as it scans and recursing one
     * frame per step. End of stream throws EOFException, which fromBytes turns into a null result.
     */
    public static void skipToLineFeed(DataInputStream input) throws IOException {
        // the second byte is only read when the first one is '\r'
        if (input.readByte() == 13 && input.readByte() == 10) {
            return;
        }

        skipToLineFeed(input);
    }
}
