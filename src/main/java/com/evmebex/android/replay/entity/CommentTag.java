package com.evmebex.android.replay.entity;

/**
 * A tag offered when commenting an order; cid tells the group.
 */
public class CommentTag {
    public int cid;
    public String content;

    public int getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }
}
