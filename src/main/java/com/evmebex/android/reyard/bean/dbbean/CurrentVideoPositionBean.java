/*
 * Records where playback of one feed video stopped for one user: compositeKeys identifies the row,
 * currentPosition holds the stopped position, and feedId repeats the feed part of the key as its
 * own field.
 */
package com.evmebex.android.reyard.bean.dbbean;

/**
 * 视频播放位置表: where playback of the feed video stopped, keyed by user id + "_" + feed id.
 */
public class CurrentVideoPositionBean {

    public String compositeKeys;
    /**
     * A primitive long, so a bean built with the no-argument constructor has position 0 rather
     * than null.
     */
    public long currentPosition;
    public String feedId;

    public CurrentVideoPositionBean(String compositeKeys, long currentPosition, String feedId) {
        this.compositeKeys = compositeKeys;
        this.currentPosition = currentPosition;
        this.feedId = feedId;
    }

    public CurrentVideoPositionBean() {
    }

    public String getCompositeKeys() {
        return this.compositeKeys;
    }

    public void setCompositeKeys(String compositeKeys) {
        this.compositeKeys = compositeKeys;
    }

    public long getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getFeedId() {
        return this.feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
