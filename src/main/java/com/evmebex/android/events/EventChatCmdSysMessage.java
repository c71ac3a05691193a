/*
 * Carries an int type and an optional untyped tag, exposed both as public fields and through
 * getters and setters.
 */
package com.evmebex.android.events;

public class EventChatCmdSysMessage {
    public int type;
    public Object tag;

    /**
     * Leaves tag null, so readers of getTag must expect a null value from this form.
     */
    public EventChatCmdSysMessage(int type) {
        this.type = type;
    }

    public EventChatCmdSysMessage(int type, Object tag) {
        this.type = type;
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
