/*
 * Holds one game entry for a user that is stored through greenDAO and passed between Android
 * components as a Parcelable. Plain fields are filled by the constructors, by the setters or from
 * a Parcel, and setGame_type also rebuilds compositeId from the current app user id. The linked
 * BindRecord is loaded lazily through daoSession, keyed by user_id, and cached with the key it was
 * loaded for. __setDaoSession must run before delete, refresh, update or a lazy load, since those
 * throw DaoException on a detached entity. Parcelling drops the session.
 */
package com.evmebex.android.core.parse.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.V2GameInfoEntityDao;
import com.evmebex.android.lib.app.AppMaster;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

@Deprecated
public class V2GameInfoEntity implements Parcelable {

    /**
     * Cached linked record. getBindRecord fills it from the DAO, while getBindRecords and
     * writeToParcel read it as it stands.
     */
    public BindRecord bindRecord;

    /**
     * Holds the user_id value that bindRecord was last loaded for. It is transient and never
     * parcelled; an unparcelled copy that carried a record treats it as resolved for its user_id.
     */
    public transient String bindRecord__resolvedKey;
    /**
     * Key of the form "<current user id>_<game_id or hero_id>", rebuilt by setGame_type.
     * setCompositeId and the constructors store it unchanged.
     */
    public String compositeId;
    public String user_id;
    public int game_id;//游戏ID
    public String game_type;
    public String event;
    public String game_icon;
    public String hero_id;
    public String avatar;
    public String hero_name;
    public String server;
    public String right;
    public String right_top;
    public String faker;
    public String right_bottom;
    public String color;
    public String url;
    public String game_name;
    public int actived;

    public String guest_game_icon;
    public int isNative;

    /**
     * Set by __setDaoSession and not parcelled, so a copy made from a Parcel starts with both null
     * and stays detached until the session is set again.
     */
    public transient AppDaoSession daoSession;
    public transient V2GameInfoEntityDao myDao;

    /**
     * Assigns every persisted field except bindRecord. Unlike setGame_type, it keeps compositeId
     * exactly as passed, so the caller must supply a matching key.
     */
    public V2GameInfoEntity(String compositeId, String user_id,
                            String game_type, String game_icon, String hero_id,
                            String avatar, String hero_name, String server,
                            String right, String right_top, String faker, String right_bottom,
                            String color, String url, String game_name,
                            int game_id, String event, int actived, String guest_game_icon, int isNative) {
        this.compositeId = compositeId;
        this.user_id = user_id;
        this.game_type = game_type;
        this.game_icon = game_icon;
        this.hero_id = hero_id;
        this.avatar = avatar;
        this.hero_name = hero_name;
        this.server = server;
        this.right = right;
        this.right_top = right_top;
        this.faker = faker;
        this.right_bottom = right_bottom;
        this.color = color;
        this.url = url;
        this.game_name = game_name;
        this.game_id = game_id;
        this.event = event;
        this.actived = actived;
        this.guest_game_icon = guest_game_icon;
        this.isNative = isNative;
    }

    public V2GameInfoEntity() {
    }

    public String getCompositeId() {
        return compositeId;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public String getRight_bottom() {
        return right_bottom;
    }


    public void setRight_bottom(String right_bottom) {
        this.right_bottom = right_bottom;
    }


    public String getUser_id() {
        return this.user_id;
    }


    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public String getGame_icon() {
        return this.game_icon;
    }


    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }


    public String getEvent() {
        return this.event;
    }


    public void setEvent(String event) {
        this.event = event;
    }


    public String getRight_top() {
        return this.right_top;
    }


    public void setRight_top(String right_top) {
        this.right_top = right_top;
    }


    public String getFaker() {
        return this.faker;
    }


    public void setFaker(String faker) {
        this.faker = faker;
    }


    public String getRight() {
        return this.right;
    }


    public void setRight(String right) {
        this.right = right;
    }


    public String getColor() {
        return this.color;
    }


    public void setColor(String color) {
        this.color = color;
    }


    public String getUrl() {
        return this.url;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public String getGame_type() {
        return this.game_type;
    }


    /**
     * Reads game_id or hero_id at call time, so set them first. Calling this earlier puts the old
     * value into compositeId.
     */
    public void setGame_type(String game_type) {
        this.game_type = game_type;
        // With user id "u1", type "2" and game_id 7, the key becomes "u1_7". Any other type,
        // including null, uses hero_id, so hero_id "h9" gives "u1_h9" and a null hero_id gives
        // "u1_null".
        if ("2".equals(game_type)) {
            compositeId = AppMaster.getInstance().getUserId_2() + "_" + getGame_id();
        } else {
            compositeId = AppMaster.getInstance().getUserId_2() + "_" + hero_id;
        }
    }


    public String getHero_id() {
        return this.hero_id;
    }


    public void setHero_id(String hero_id) {
        this.hero_id = hero_id;
    }


    public String getAvatar() {
        return this.avatar;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getHero_name() {
        return this.hero_name;
    }


    public void setHero_name(String hero_name) {
        this.hero_name = hero_name;
    }


    public String getServer() {
        return this.server;
    }


    public void setServer(String server) {
        this.server = server;
    }


    public String getGame_name() {
        return this.game_name;
    }


    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }


    public int getGame_id() {
        return this.game_id;
    }


    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }


    public int getActived() {
        return this.actived;
    }


    public void setActived(int actived) {
        this.actived = actived;
    }


    public String getGuest_game_icon() {
        return this.guest_game_icon;
    }


    public void setGuest_game_icon(String guest_game_icon) {
        this.guest_game_icon = guest_game_icon;
    }


    /**
     * Loads the BindRecord whose key is user_id and caches it with that key. A later call loads
     * again only when no key is cached or the cached key is not the same String object as user_id.
     */
    public BindRecord getBindRecord() {
        String __key = this.user_id;
        if (bindRecord__resolvedKey == null || bindRecord__resolvedKey != __key) {
            // Only a load needs the session. A detached entity whose record is already cached for
            // its user_id still returns that record without one.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, and the lock only makes the record and its key
            // change together. A null result is cached as well, so a missing record is not queried
            // again for the same non-null key.
            BindRecord bindRecordNew = daoSession.getBindRecordDao().load(__key);
            synchronized (this) {
                bindRecord = bindRecordNew;
                bindRecord__resolvedKey = __key;
            }
        }
        return bindRecord;
    }


    public void setBindRecord(BindRecord bindRecord) {
        // Overwrites user_id with the current user's id rather than a value from the record. The
        // resolved key is set to that user_id, so a later getBindRecord returns the record set here.
        synchronized (this) {
            this.bindRecord = bindRecord;
            this.user_id = AppMaster.getInstance().getUserId_2();
            bindRecord__resolvedKey = this.user_id;
        }
    }

    public int getIsNative() {
        return isNative;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }

    /**
     * Returns the cached field without loading, so it stays null until getBindRecord,
     * setBindRecord or the Parcel constructor has filled it.
     */
    public BindRecord getBindRecords() {

        return bindRecord;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, and the same check guards refresh and update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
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
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(AppDaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, refresh, update and
        // the lazy load throw again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getV2GameInfoEntityDao() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. A new field needs its
        // write and its read at the same position in both.
        dest.writeString(this.compositeId);
        dest.writeString(this.user_id);
        dest.writeString(this.game_type);
        dest.writeString(this.game_icon);
        dest.writeString(this.hero_id);
        dest.writeString(this.avatar);
        dest.writeString(this.hero_name);
        dest.writeString(this.server);
        dest.writeString(this.right);
        dest.writeString(this.right_top);
        dest.writeString(this.faker);
        dest.writeString(this.right_bottom);
        dest.writeString(this.color);
        dest.writeString(this.url);
        dest.writeString(this.game_name);
        dest.writeInt(this.game_id);
        dest.writeString(this.event);
        dest.writeInt(this.actived);
        dest.writeString(this.guest_game_icon);
        // Written after guest_game_icon and before isNative. A null record is written as null and
        // read back as null.
        dest.writeParcelable(this.bindRecord, 0);
        dest.writeInt(this.isNative);
    }

    public V2GameInfoEntity(Parcel in) {
        this.compositeId = in.readString();
        this.user_id = in.readString();
        this.game_type = in.readString();
        this.game_icon = in.readString();
        this.hero_id = in.readString();
        this.avatar = in.readString();
        this.hero_name = in.readString();
        this.server = in.readString();
        this.right = in.readString();
        this.right_top = in.readString();
        this.faker = in.readString();
        this.right_bottom = in.readString();
        this.color = in.readString();
        this.url = in.readString();
        this.game_name = in.readString();
        this.game_id = in.readInt();
        this.event = in.readString();
        this.actived = in.readInt();
        this.guest_game_icon = in.readString();
        this.bindRecord = in.readParcelable(BindRecord.class.getClassLoader());
        if (this.bindRecord != null) {
            // Assigns the same String object as user_id, so the identity check in getBindRecord
            // passes and no load or session is needed.
            this.bindRecord__resolvedKey = this.user_id;
        }
        this.isNative = in.readInt();
    }

    /**
     * Android uses this to rebuild entities from a Parcel. newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<V2GameInfoEntity> CREATOR = new Parcelable.Creator<V2GameInfoEntity>() {
        @Override
        public V2GameInfoEntity createFromParcel(Parcel source) {
            return new V2GameInfoEntity(source);
        }

        @Override
        public V2GameInfoEntity[] newArray(int size) {
            return new V2GameInfoEntity[size];
        }
    };
}
