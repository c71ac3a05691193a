/*
 * Represents one filter choice that is either a type entry (type and typeName) or a user entry
 * (userId, title, description, avatar), told apart by filtrateType. Each of the two argument
 * constructors fills one group, and component1 picks the label string from the group that matches
 * filtrateType. BoxAvailableUserVo builds user entries through its buildChoiceBean.
 */
package com.evmebex.chatroom.bbox.entity;

import java.io.Serializable;

public class BoxChoiceBean implements Serializable {
    public int filtrateType;// 标记类型,0=按类型，1=按用户
    public int type;
    public String typeName;
    public String userId;// GID
    public String title;// 用户名称
    public String description;// GHID
    public String avatar;// 用户头像

    /**
     * Only filtrateType 0 selects typeName; every other value, 1 or anything else, returns title.
     * A type entry built with a non-zero filtrateType would therefore come back with a null label.
     */
    public String component1() {
        if (filtrateType == 0) {
            return typeName;
        } else {
            return title;
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public int getFiltrateType() {
        return filtrateType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFiltrateType(int filtrateType) {
        this.filtrateType = filtrateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BoxChoiceBean() {
    }

    /**
     * Leaves the user fields null; pass filtrateType 0 so that component1 returns typeName.
     */
    public BoxChoiceBean(int filtrateType, int type, String typeName) {
        this.filtrateType = filtrateType;
        this.type = type;
        this.typeName = typeName;
    }

    /**
     * Leaves type at 0 and typeName null; any non-zero filtrateType makes component1 return title.
     */
    public BoxChoiceBean(int filtrateType, String userId, String title, String description, String avatar) {
        this.filtrateType = filtrateType;
        this.userId = userId;
        this.title = title;
        this.description = description;
        this.avatar = avatar;
    }
}
