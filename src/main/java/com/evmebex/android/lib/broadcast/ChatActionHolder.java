/*
 * Action-name constants for chat broadcasts, used the same way as BaseActionHolder's values
 * through BroadcastCenter. Each value equals its constant's name, and matching compares that exact
 * string.
 */
package com.evmebex.android.lib.broadcast;

public class ChatActionHolder {
    
    public static final String ACTION_IM_CHAT_REFRESH_ORDER = "ACTION_IM_CHAT_REFRESH_ORDER";
    
    public static final String ACTION_IM_CHAT_COLLECTION_START = "ACTION_IM_CHAT_COLLECTION_START";
    
    public static final String ACTION_IM_CHAT_COLLECTION_DONE = "ACTION_IM_CHAT_COLLECTION_DONE";
    
    public static final String ACTION_IM_CHAT_AUCTION_UPDATE_SEAT = "ACTION_IM_CHAT_AUCTION_UPDATE_SEAT";
    
    
    /**
     * 连接中
     */
    public static final String ACTION_IM_CHAT_CONNECTING = "ACTION_IM_CHAT_CONNECTING";
    
    /**
     * 连接成功
     */
    public static final String ACTION_IM_CHAT_CONNECTED = "ACTION_IM_CHAT_CONNECTED";
    
    /**
     * 连接断开
     */
    public static final String ACTION_IM_CHAT_CONNECT_CLOSED = "ACTION_IM_CHAT_CONNECT_CLOSED";
    /**
     * 刷新消息
     */
    public static final String ACTION_IM_CHAT_REFRESH = "ACTION_IM_CHAT_REFRESH";

    /**
     * 收到礼物
     */
    public static final String ACTION_IM_CHAT_RECEIVE_GIFT = "ACTION_IM_CHAT_RECEIVE_GIFT";
    
    /**
     * Like the other values here, this one repeats its name; receivers must register each action
     * separately.
     */
    public static final String ACTION_IM_CHAT_SEND_OVER = "ACTION_IM_CHAT_SEND_OVER";
    public static final String ACTION_CLOSE_ROOMIMACTIVITY = "ACTION_CLOSE_ROOMIMACTIVITY";
    
    /**
     * 连接状态改变
     */
    public static final String ACTION_IM_CHAT_CONNECT_STATE_CHANGED = "ACTION_IM_CHAT_CONNECT_STATE_CHANGED";
    
    /**
     * Still usable, but the annotation makes the compiler warn wherever it is referenced.
     */
    @Deprecated
    public static final String ACTION_IM_CHAT_WITH_STRANGER = "ACTION_IM_CHAT_WITH_STRANGER";
}
