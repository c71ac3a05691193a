package com.evmebex.android.friends.bean;

/** How the current user relates to another user (2: already following). */
public class FollowRelation {
    private int relation;

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
