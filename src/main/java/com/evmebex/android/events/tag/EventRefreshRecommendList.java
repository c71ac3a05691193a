/*
 * Event object asking for a recommend list refresh, carrying a user id, an optional group id and
 * an int type; all three fields are public and also have getters and setters.
 */
package com.evmebex.android.events.tag;

/**
 * 刷新适合你的列表
 */

public class EventRefreshRecommendList {

    public String user_id;
    public String group_id;
    public int type;

    /**
     * Leaves group_id null; use the three-argument constructor or setGroup_id when a group
     * applies.
     */
    public EventRefreshRecommendList(String user_id, int type) {
        this.user_id = user_id;
        this.type = type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public EventRefreshRecommendList(String user_id, String group_id, int type) {
        this.user_id = user_id;
        this.group_id = group_id;
        this.type = type;
    }
}
