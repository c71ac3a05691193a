package com.evmebex.android.friends.bean;

import com.evmebex.greendao.model.UserInfoBean;

/**
 * The answer to a follow or unfollow request: the new relation to the other user ("3": friends,
 * each follows the other), the current user's follow count and the other user.
 */
public class FocusonState {
    private String relation;
    private String followers;
    private UserInfoBean user;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
