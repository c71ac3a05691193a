/*
 * Event object holding an int type for refreshing the nearby yard list.
 */
package com.evmebex.android.events.yard;

/**
 *  附近yard刷新事件
 */

public class EventYardNearRefresh {

    public int type;

    public EventYardNearRefresh(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
