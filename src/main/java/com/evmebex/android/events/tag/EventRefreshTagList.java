/*
 * Event object asking for a tag list refresh, carrying a message id and whether that message
 * arrived offline.
 */
package com.evmebex.android.events.tag;

/**
 * 刷新tag列表
 */

public class EventRefreshTagList {

    /**
     * The empty default holds only for the no-argument constructor; the two-argument one stores
     * whatever is passed, including null.
     */
    public String msgId = "";//消息Id
    public boolean offLine;//是否离线消息

    public EventRefreshTagList() {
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

    public EventRefreshTagList(String msgId, boolean offLine) {
        this.msgId = msgId;
        this.offLine = offLine;
    }
}
