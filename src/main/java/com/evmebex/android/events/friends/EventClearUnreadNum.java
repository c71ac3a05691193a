/*
 * Carries a chat target string, stored as given with no null or empty check.
 */
package com.evmebex.android.events.friends;

public class EventClearUnreadNum {
    public String chatTarget;

    public EventClearUnreadNum(String chatTarget) {
        this.chatTarget = chatTarget;
    }

    public String getChatTarget() {
        return chatTarget;
    }

    public void setChatTarget(String chatTarget) {
        this.chatTarget = chatTarget;
    }
}
