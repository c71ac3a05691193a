/*
 * Holds one cached row of the yard page's recommended feed: the whole list sits in jsonFeed as a
 * single string, beside a row id and the id of the user it belongs to.
 */
package com.evmebex.android.reyard.bean;

/**
 * 圈子推荐动态缓存表: the recommended feed list of the yard page as JSON, per user.
 */
public class YardFeedRecBean {

    /**
     * Boxed Long, so it stays null after the no-argument constructor until a row id is set.
     */
    public Long id;
    public String jsonFeed;
    public String userId;

    public YardFeedRecBean(Long id, String jsonFeed, String userId) {
        this.id = id;
        this.jsonFeed = jsonFeed;
        this.userId = userId;
    }

    public YardFeedRecBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJsonFeed() {
        return this.jsonFeed;
    }

    public void setJsonFeed(String jsonFeed) {
        this.jsonFeed = jsonFeed;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
