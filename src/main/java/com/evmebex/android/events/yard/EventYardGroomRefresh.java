/*
 * Event object holding an int type for refreshing the featured list.
 */
package com.evmebex.android.events.yard;

/**
 *  精选刷新
 */

public class EventYardGroomRefresh {

    public int type;

    public EventYardGroomRefresh(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
