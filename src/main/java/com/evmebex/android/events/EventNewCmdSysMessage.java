/*
 * Has the same shape as the chat command message holder, an int type plus an untyped tag, and adds
 * an empty constructor.
 */
package com.evmebex.android.events;

public class EventNewCmdSysMessage {
    public int type;
    public Object tag;

    /**
     * Gives type 0 and a null tag until the setters are called.
     */
    public EventNewCmdSysMessage(){

    }

    public EventNewCmdSysMessage(int type) {
        this.type = type;
    }

    /**
     * The tag is an Object, so receivers must cast it to whatever the sender stored.
     */
    public EventNewCmdSysMessage(int type, Object tag) {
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
