/*
 * Wraps one InviteMsg reference, passed through unchanged by the accessors.
 */
package com.evmebex.android.events.friends;

import com.evmebex.android.main.systemmsg.InviteMsg;

public class EventInviteMsg {
    public InviteMsg msg;

    public EventInviteMsg(InviteMsg msg) {
        this.msg = msg;
    }

    public InviteMsg getMsg() {
        return msg;
    }

    public void setMsg(InviteMsg msg) {
        this.msg = msg;
    }
}
