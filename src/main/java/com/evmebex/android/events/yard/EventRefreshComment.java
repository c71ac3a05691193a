/*
 * Event object for refreshing comment counts on a feed. type tells a feed comment (0) from a reply
 * (1). The three-argument constructor sets only type, position and entity, while the five-argument
 * one also sets feedId and commentChange. The fields are public and also have getters and setters.
 */
package com.evmebex.android.events.yard;

import com.evmebex.android.core.entitys.FeedCommentEntity;

/**
 * 类的功能描述： 刷新评论数量事件
 */

public class EventRefreshComment {

    public int type = 0;// 0 - 动态评论   1- 回复评论
    public FeedCommentEntity commentEntity;
    public String feedId;
    public int position;
    public int commentChange;

    /**
     * Leaves type, position and commentChange at 0, and feedId and commentEntity null.
     */
    public EventRefreshComment() {
    }

    public int getCommentChange() {
        return commentChange;
    }

    public FeedCommentEntity getCommentEntity() {
        return commentEntity;
    }

    public String getFeedId() {
        return feedId;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setCommentChange(int commentChange) {
        this.commentChange = commentChange;
    }

    public void setCommentEntity(FeedCommentEntity commentEntity) {
        this.commentEntity = commentEntity;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * feedId stays null and commentChange stays 0, so getFeedId returns null and getCommentChange
     * returns 0.
     */
    public EventRefreshComment(int type, int position, FeedCommentEntity commentEntity) {
        this.type = type;
        this.position = position;
        this.commentEntity = commentEntity;
    }

    /**
     * Sets every field; the argument order is type, feedId, position, commentChange,
     * commentEntity, which differs from the order the fields are declared in.
     */
    public EventRefreshComment(int type, String feedId, int position, int commentChange, FeedCommentEntity commentEntity) {
        this.type = type;
        this.feedId = feedId;
        this.position = position;
        this.commentChange = commentChange;
        this.commentEntity = commentEntity;
    }
}
