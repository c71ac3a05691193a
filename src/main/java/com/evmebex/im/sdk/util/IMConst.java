/*
 * Shared constants for the IM SDK: action strings built by prefixing ACTION_HEADER, extra keys for
 * values carried with them, a separator token, and the framing sizes of the socket packet header.
 * Actions appear in two naming styles, lower-case ones such as create_connection or send_message
 * and upper-case ones such as CONNECT_FAILED or MESSAGE_RECEIVED. Only ACTION_NETWORK_CHANGED
 * skips the prefix.
 */
package com.evmebex.im.sdk.util;

public class IMConst {
    /**
     * Prefix of every action below except ACTION_NETWORK_CHANGED, e.g. ACTION_SEND_MESSAGE equals
     * "com.evmebex.im.send_message".
     */
    public static final String ACTION_HEADER = "com.evmebex.im.";

    public static final String ACTION_CLOSE_CONNECTION = ACTION_HEADER + "close_connection";
    public static final String ACTION_CREATE_CONNECTION = ACTION_HEADER + "create_connection";
    public static final String ACTION_SEND_MESSAGE = ACTION_HEADER + "send_message";
    public static final String ACTION_BIND_DEVICE = ACTION_HEADER + "bind_device";
    public static final String ACTION_UNBIND_DEVICE = ACTION_HEADER + "unbind_device";
    public static final String ACTION_BIND_USER_DEVICE = ACTION_HEADER + "bind_user_device";
    public static final String ACTION_BIND_FCM_DEVICE = ACTION_HEADER + "bind_fcm_device";
    public static final String ACTION_BIND_HUAWEI_DEVICE = ACTION_HEADER + "bind_huawei_device";
    public static final String ACTION_BIND_XIAOMI_DEVICE = ACTION_HEADER + "bind_xiaomi_device";
    public static final String ACTION_BIND_MEIZU_DEVICE = ACTION_HEADER + "bind_meizu_device";
    public static final String ACTION_DESTORY_CONNECTION = ACTION_HEADER + "destory_connection";
    /*尝试激活移动厂商推送服务*/
    public static final String ACTION_ACTIVATE_PUSH_SERVICE = ACTION_HEADER + "activate_push_service";

    public static final String ACTION_CONNECT_STARTED = ACTION_HEADER + "CONNECT_STARTED";
    public static final String ACTION_LOGIN_STARTED = ACTION_HEADER + "LOGIN_STARTED";
    public static final String ACTION_CONNECT_SUCCESSED = ACTION_HEADER + "CONNECT_SUCCESSED";
    public static final String ACTION_CONNECT_FAILED = ACTION_HEADER + "CONNECT_FAILED";
    public static final String ACTION_CONNECTION_DESTROYED = ACTION_HEADER + "CONNECTION_DESTROYED";
    public static final String ACTION_SENT_SUCCESSED = ACTION_HEADER + "SENT_SUCCESSED";
    public static final String ACTION_SENT_FAILED = ACTION_HEADER + "SENT_FAILED";
    public static final String ACTION_MESSAGE_RECEIVED = ACTION_HEADER + "MESSAGE_RECEIVED";
    public static final String ACTION_HEART_BEAT = ACTION_HEADER + "HEART_BEAT";
    public static final String ACTION_ERROR_MESSAGE = ACTION_HEADER + "ERROR_MESSAGE";
    public static final String ACTION_UNKNOWN_EXCEPTION = ACTION_HEADER + "UNKNOWN_EXCEPTION";
    public static final String ACTION_CONNECTION_CLOSED = ACTION_HEADER + "CONNECTION_CLOSED";
    public static final String ACTION_ACTIVITY_LIFECYCLE = ACTION_HEADER + "ACTIVITY_LIFECYCLE";

    /**
     * The Android connectivity-change broadcast action, so it carries no SDK prefix.
     */
    public static final String ACTION_NETWORK_CHANGED = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final String KEY_ERROR_MESSAGE = "error_message";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXCEPTION = "exception";
    public static final String KEY_LAST_HEARTBEAT_TIME = "last_heartbeat_time";
    public static final String KEY_FCM_TOKEN = "fcm_token";
    public static final String KEY_HUAWEI_TOKEN = "hw_token";
    public static final String KEY_MI_REG_ID = "mi_reg_id";
    public static final String KEY_MEIZU_TOKEN = "mz_token";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_DEVICE_LOGIN = "device_login";
    public static final String KEY_USER_ID = "user_id";

    public static final String AT = "@";

    /**
     * CR followed by LF, two bytes ending each packet header; IMMessageUtil.skipToLineFeed scans
     * up to this pair.
     */
    public static final byte[] LINE_SEP = "\r\n".getBytes();
    /**
     * 包头长度，包体长度（4个字节）+包类型（1个字节）+包格式（1个字节）+分隔符（2个字节）=8个字节
     */
    public static final int PACKET_HEADER_LENGTH = 4 + 1 + 1 + LINE_SEP.length;

}
