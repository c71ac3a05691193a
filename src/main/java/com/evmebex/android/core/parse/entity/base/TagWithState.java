/*
 * Stores one tag entry for the current user together with its state. That state is a type code,
 * two key strings built from user and tag ids, a parent id, a timestamp, an unread count and an
 * optional user description. The Tags object is a lazily loaded to-one relation: setTaginfo
 * records it and its key, and getTaginfo loads it through the attached AppDaoSession when the
 * recorded key differs. __setDaoSession must run before getTaginfo needs a load and before delete,
 * update or refresh, which throw DaoException when the entity is detached. Parceling carries the
 * keys, type code, tag and time, but not the user description, unread count or DAO links.
 */
package com.evmebex.android.core.parse.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.TagWithStateDao;
import com.evmebex.android.lib.app.AppMaster;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class TagWithState implements Parcelable {

    public String userIdAndTagId;
    /**
     * Raw TagType code. getTagType and setTagType convert it through TagType.valueOf and
     * getEnumNum, so a code with no branch there reads back as UNKNOWN.
     */
    public int sign;
    public String userIdTGId;
    public Tags taginfo;
    public String parentId;
    public long dateTime;
    public UserDescBean userDesc;
    public int unReadCount;


    public TagWithState() {
    }


    public TagType getTagType() {
        return TagType.valueOf(sign);
    }

    public void setTagType(TagType type) {
        sign = type.getEnumNum();
    }

    /**
     * Requires a non-null taginfo. Derives the keys from the current user id: user "100" and tag
     * "7" give "100_7" for both key fields and "100" for parentId. The resolved key is recorded,
     * so the next getTaginfo returns this object without loading.
     */
    public void setTaginfo(Tags taginfo) {

        this.taginfo = taginfo;
        this.userIdAndTagId = AppMaster.getInstance().getUserId_2() + "_" + taginfo.getId();
        this.parentId = AppMaster.getInstance().getUserId_2();
        this.userIdTGId = AppMaster.getInstance().getUserId_2() + "_" + taginfo.getId();
        this.taginfo__resolvedKey = this.userIdTGId;
    }


    /**
     * To-one relationship, resolved on first access.
     */
    public Tags getTaginfo() {
        String __key = this.userIdTGId;
        // The check compares references, not contents. The stored tag is reused only while
        // userIdTGId is the very String recorded as taginfo__resolvedKey, as it is after
        // setTaginfo. Any other value, including a null recorded key after unparceling, triggers a
        // load.
        if (taginfo__resolvedKey == null || taginfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads by primary key from the Tags DAO outside the lock. The synchronized block then
            // stores the tag and its resolved key as one step.
            Tags taginfoNew = daoSession.getTagsDao().load(__key);
            synchronized (this) {
                taginfo = taginfoNew;
                taginfo__resolvedKey = __key;
            }
        }
        return taginfo;
    }


    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userIdAndTagId);
        dest.writeInt(sign);
        dest.writeString(userIdTGId);
        // Writes the taginfo field directly instead of calling getTaginfo, so parceling never
        // triggers a DAO load, and a null tag is written as null.
        dest.writeParcelable(taginfo, flags);
        dest.writeString(parentId);
        dest.writeLong(dateTime);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. taginfo__resolvedKey and the DAO fields
     * stay null, so a later getTaginfo on this copy needs __setDaoSession first or it throws.
     */
    public TagWithState(Parcel in) {
        userIdAndTagId = in.readString();
        sign = in.readInt();
        userIdTGId = in.readString();
        taginfo = in.readParcelable(Tags.class.getClassLoader());
        parentId = in.readString();
        dateTime = in.readLong();
    }

    public static final Parcelable.Creator<TagWithState> CREATOR = new Parcelable.Creator<TagWithState>() {

        @Override
        public TagWithState createFromParcel(Parcel in) {
            return new TagWithState(in);
        }

        @Override
        public TagWithState[] newArray(int size) {
            return new TagWithState[size];
        }
    };

   /**
    * Sets only the five stored columns. taginfo, userDesc and unReadCount keep their defaults
    * until set.
    */
   public TagWithState(String userIdAndTagId, int sign, String userIdTGId, String parentId, long dateTime) {
        this.userIdAndTagId = userIdAndTagId;
        this.sign = sign;
        this.userIdTGId = userIdTGId;
        this.parentId = parentId;
        this.dateTime = dateTime;
    }

    public String getUserIdAndTagId() {
        return userIdAndTagId;
    }

    public void setUserIdAndTagId(String userIdAndTagId) {
        this.userIdAndTagId = userIdAndTagId;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getUserIdTGId() {
        return userIdTGId;
    }

    public void setUserIdTGId(String userIdTGId) {
        this.userIdTGId = userIdTGId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public transient TagWithStateDao myDao;

    public transient String taginfo__resolvedKey;


    public transient AppDaoSession daoSession;


    public UserDescBean getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(UserDescBean userDesc) {
        this.userDesc = userDesc;
    }

    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, because myDao becomes null as well.
        myDao = daoSession != null ? daoSession.getTagWithStateDao() : null;
    }

}
