/*
 * Carries a message id and an offline flag; the empty constructor gives an empty id and false.
 */
package com.evmebex.android.events.friends;

public class EventRefreshFriendList {
    /**
     * This starts as an empty string rather than null, but the two-argument constructor or
     * setMsgId can still put null here.
     */
    public String msgId = "";
    public boolean offLine;

    public EventRefreshFriendList() {

    }

    public EventRefreshFriendList(String msgId, boolean offLine) {
        this.msgId = msgId;
        this.offLine = offLine;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean getOffLine() {
        return offLine;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }
}
