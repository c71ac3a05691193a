/*
 * Blacklisted-user record that lives both as a greenDAO entity and as an Android Parcelable. Its
 * key compositeKeys joins the blocked user_id with the host parentId, and setUser_id builds it
 * from the signed-in user held by AppMaster. The game_ids list is loaded lazily from the attached
 * AppDaoSession by compositeKeys, while the Parcel form carries whatever list is already held.
 * delete, refresh and update work only after __setDaoSession has attached a session.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.BlankEntityDao;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.greendao.model.val.StringBlackUserGameIcon;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 历史黑名单实体表
 */
public class BlankEntity implements Parcelable {

    public String compositeKeys;//联合主键（格式：user_id_parentId）
    public String user_id;    //黑名单的用户ID
    public String username;    //黑名单的用户昵称
    /**
     * Defaults to 1, the code Gender.MEN uses, when the no-argument constructor is used.
     */
    public int gender = 1;        //黑名单的用户性别
    public String avatar;    //黑名单的用户头像
    public String gouhao;    //黑名单的用户狗号
    public List<StringBlackUserGameIcon> game_ids;
    public String parentId;       //宿主 用户ID
    public String update_time;    //更新 时间

    /**
     * Leaves game_ids null, so the first getGame_ids call queries it from the session.
     */
    public BlankEntity(String compositeKeys, String user_id, String username,
            int gender, String avatar, String gouhao, String parentId,
            String update_time) {
        this.compositeKeys = compositeKeys;
        this.user_id = user_id;
        this.username = username;
        this.gender = gender;
        this.avatar = avatar;
        this.gouhao = gouhao;
        this.parentId = parentId;
        this.update_time = update_time;
    }

    public BlankEntity() {
    }


    public String getCompositeKeys() {
        return this.compositeKeys;
    }

    public void setCompositeKeys(String compositeKeys) {
        this.compositeKeys = compositeKeys;
    }


    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
        // Setting the user also rebinds the row to the current signed-in user and rebuilds the
        // key, so user_id 42 with host 7 gives compositeKeys 42_7.
        this.parentId = AppMaster.getInstance().getUserId_2();
        this.compositeKeys = user_id + "_" + this.parentId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGouhao() {
        return this.gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public String getParentId() {
        return this.parentId;
    }

    /**
     * Changes only parentId; compositeKeys keeps the value built earlier by setUser_id or a
     * constructor.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the read order of the Parcel constructor; moving one write without the
     * matching read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.compositeKeys);
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.gouhao);
        // Writes the field directly, not through getGame_ids, so an unloaded list travels as null
        // and no database query runs.
        dest.writeTypedList(this.game_ids);
        dest.writeString(this.parentId);
        dest.writeString(this.update_time);
    }

    /**
     * Rebuilt objects carry no session, since daoSession and myDao are not written, so they stay
     * detached until __setDaoSession is called.
     */
    public BlankEntity(Parcel in) {
        this.compositeKeys = in.readString();
        this.user_id = in.readString();
        this.username = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.gouhao = in.readString();
        this.game_ids = in.createTypedArrayList(StringBlackUserGameIcon.CREATOR);
        this.parentId = in.readString();
        this.update_time = in.readString();
    }

    public static final Creator<BlankEntity> CREATOR = new Creator<BlankEntity>() {
        @Override
        public BlankEntity createFromParcel(Parcel source) {
            return new BlankEntity(source);
        }

        @Override
        public BlankEntity[] newArray(int size) {
            return new BlankEntity[size];
        }
    };

    @Deprecated
    public String getAvatar() {
        return avatar;
    }

    @Deprecated
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StringBlackUserGameIcon> getGame_ids() {
        // A non-null list, whether from the setter, the Parcel or an earlier load, is returned
        // without touching the database; a null list on a detached entity throws.
        if (game_ids == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<StringBlackUserGameIcon> game_idsNew = daoSession.getStringBlackUserGameIconDao()
                    ._queryBlankEntity_Game_ids(compositeKeys);
            // The query runs outside the lock; if two threads race, the first list assigned wins
            // and the later result is dropped.
            synchronized (this) {
                if (game_ids == null) {
                    game_ids = game_idsNew;
                }
            }
        }
        return game_ids;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetGame_ids() {
        game_ids = null;
    }

    /**
     * Replaces the cached list only; nothing is written to the database.
     */
    public void setGame_ids(List<StringBlackUserGameIcon> stringBlackUserGameIconList) {
        this.game_ids = stringBlackUserGameIconList;
    }

    /** Used for active entity operations. */
    public transient BlankEntityDao myDao;

    /**
     * Transient, like myDao, so neither is serialized; both are set together by __setDaoSession.
     */
    public transient AppDaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getBlankEntityDao() : null;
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
}
