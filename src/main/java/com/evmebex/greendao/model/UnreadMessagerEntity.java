package com.evmebex.greendao.model;

/**
 * 未读消息数实体表: the unread count of one chat tag (a user id or a built-in lyg_ tag) for the
 * logged-in user parentId. The key compositeId is tagId + "_" + parentId.
 */
public class UnreadMessagerEntity {

    public String compositeId;
    public String tagId;
    public String parentId;
    public int unreadCount;

    public UnreadMessagerEntity(String compositeId, String tagId, String parentId, int unreadCount) {
        this.compositeId = compositeId;
        this.tagId = tagId;
        this.parentId = parentId;
        this.unreadCount = unreadCount;
    }

    public UnreadMessagerEntity() {
    }

    public String getCompositeId() {
        return this.compositeId;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
