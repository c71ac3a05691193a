/*
 * Event object for refreshing one list entry, carrying a FeedInfoBean and its int position, both
 * public and with getters and setters.
 */
package com.evmebex.android.events.yard;

import com.evmebex.android.search.entity.FeedInfoBean;

public class EventYardlistRefresh {

    public FeedInfoBean feedInfoBean;
    public int position;

    public EventYardlistRefresh(FeedInfoBean feedInfoBean, int position) {
        this.feedInfoBean = feedInfoBean;
        this.position = position;
    }

    public FeedInfoBean getFeedInfoBean() {
        return feedInfoBean;
    }

    public int getPosition() {
        return position;
    }

    public void setFeedInfoBean(FeedInfoBean feedInfoBean) {
        this.feedInfoBean = feedInfoBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Leaves feedInfoBean null and position 0 until the setters are called.
     */
    public EventYardlistRefresh() {
    }
}
