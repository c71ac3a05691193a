/*
 * Event holding one id string, set in the constructor.
 */
package com.evmebex.android.events.friends;

/**
 * 好友邀请已通过，userId 为对方用户
 */
public class EventInvitePassed {

    public String userId;

    public EventInvitePassed(String userId) {
        this.userId = userId;
    }
}
