/*
 * Holds a feed id, a collect flag kept as a String rather than a boolean, and an int position,
 * filled either by the three-argument constructor or by the setters after the empty one.
 */
package com.evmebex.android.events;

public class EventMomentCollectList {

    public String feedId;
    public String is_collect;
    public int position;

    /**
     * Leaves both strings null and position 0 until the setters run.
     */
    public EventMomentCollectList() {

    }

    public EventMomentCollectList(String feedId, String is_collect, int position) {
        this.feedId = feedId;
        this.is_collect = is_collect;
        this.position = position;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public int getPosition() {
        return position;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
