/*
 * Records one collected feed: a row id, the collected feed's id and the user who collected it,
 * with a constructor for all three and an empty one that leaves them null.
 */
package com.evmebex.android.reyard.bean.dbbean;

/**
 * 圈子收藏缓存表: a feed the user collected.
 */
public class DbCollectBean {

    public Long id;
    public String feedId;
    public String userId;

    public DbCollectBean(Long id, String feedId, String userId) {
        this.id = id;
        this.feedId = feedId;
        this.userId = userId;
    }

    public DbCollectBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedId() {
        return this.feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
