/*
 * Event object holding a timestamp and an avatar string for an offline message; the no-argument
 * constructor leaves timestamp 0 and avatar null.
 */
package com.evmebex.android.events.tag;

/**
 * 漂流瓶收到离线消息
 */

public class EventReceiveOfflineMsg {


    public long timestamp;
    public String avatar;


    public EventReceiveOfflineMsg() {
    }

    public EventReceiveOfflineMsg(long timestamp, String avatar) {
        this.timestamp = timestamp;
        this.avatar = avatar;
    }
}
