/*
 * Records one gagged user or group, mGagUserIdOrGroup, together with its parentId, as a plain
 * entity with no parcel support or relations.
 */
package com.evmebex.greendao.model;

/**
 * 禁言记录实体表, keyed by the gagged user id or group id.
 */
public class MessageGagEntity {

    public String mGagUserIdOrGroup;
    public String parentId;

    public MessageGagEntity(String mGagUserIdOrGroup, String parentId) {
        this.mGagUserIdOrGroup = mGagUserIdOrGroup;
        this.parentId = parentId;
    }

    public MessageGagEntity() {
    }

    public String getMGagUserIdOrGroup() {
        return this.mGagUserIdOrGroup;
    }

    public void setMGagUserIdOrGroup(String mGagUserIdOrGroup) {
        this.mGagUserIdOrGroup = mGagUserIdOrGroup;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
