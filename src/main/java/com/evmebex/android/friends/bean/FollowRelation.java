package com.evmebex.android.friends.bean;

import com.evmebex.android.lib.retrofit.RichHttpResult;

/** How the current user relates to another user (2: already following). */
public class FollowRelation extends RichHttpResult {
    private int relation;

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
