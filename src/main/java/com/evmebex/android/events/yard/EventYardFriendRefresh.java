/*
 * Event object holding an int type for refreshing the followed second-level pool.
 */
package com.evmebex.android.events.yard;

/**
 *  你关注的二级池刷新
 */

public class EventYardFriendRefresh {

    public int type;

    public EventYardFriendRefresh(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
