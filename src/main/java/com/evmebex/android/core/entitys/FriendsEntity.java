/*
 * Represents a friend that is both a greenDAO entity and an Android Parcelable, and reports itself
 * as a FRIEND through IMemberInfo. Some setters keep derived fields in step. setUser_id rebuilds
 * parentId and compositeKeys from the current user id in AppMaster. setUsername derives the index
 * letter name_cn through PinyinConverter. The game_ids list is loaded lazily through the
 * AppDaoSession attached by __setDaoSession. delete, update and refresh use the DAO stored at that
 * same point, so they need an attached entity.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.FriendsEntityDao;
import com.evmebex.android.friends.inter.IMemberInfo;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.greendao.model.GameIconsString;

import app.dao.AppDaoSession;
import app.text.pinyin.PinyinConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class FriendsEntity implements Parcelable, IMemberInfo{

    /**
     * Built by setUser_id as user_id + "_" + parentId; for example, user "42" under current user
     * "7" gives "42_7". getGame_ids uses it as the query value for related game icons.
     */
    public String compositeKeys;
    public String user_id;
    public String username;
    public String alias;
    /**
     * Stays 1 only for the no-argument constructor; every other constructor, including the Parcel
     * one, overwrites it.
     */
    public int gender = 1;
    public String avatar;
    public String gouhao;

    /**
     * 名字的拼音的首字母
     */
    public String name_cn;
    /**
     * A null value means not loaded yet, and getGame_ids then fills it from the DAO on the next
     * access.
     */
    public List<GameIconsString> game_ids;
    public String mark_pic;
    public String update_time;
    public String user_v_icon;
    public int age;
    public String badge2;

    /**
     * setUser_id fills this with the current user id, and it forms the second half of
     * compositeKeys.
     */
    public String parentId;

    /**
     * Assigns every column field as given, without the derivations that setUser_id and setUsername
     * perform. compositeKeys and name_cn are taken unchecked, and game_ids stays null until it is
     * lazily loaded.
     */
    public FriendsEntity(String compositeKeys, String user_id, String username, String alias, int gender, String avatar, String gouhao, String name_cn, String mark_pic, String update_time, String user_v_icon, int age, String badge2, String parentId) {
        this.compositeKeys = compositeKeys;
        this.user_id = user_id;
        this.username = username;
        this.alias = alias;
        this.gender = gender;
        this.avatar = avatar;
        this.gouhao = gouhao;
        this.name_cn = name_cn;
        this.mark_pic = mark_pic;
        this.update_time = update_time;
        this.user_v_icon = user_v_icon;
        this.age = age;
        this.badge2 = badge2;
        this.parentId = parentId;
    }

    public FriendsEntity() {
    }

    /**
     * The argument order is gouhao before username. Unlike setUser_id, this leaves compositeKeys
     * and parentId null, and name_cn is not derived. Each game id becomes a GameIconsString whose
     * valid value is user_id joined to the current user id with no separator, and whose val is the
     * id as text. For example, user "42", current user "7" and game 3 give valid "427" and val
     * "3". A null game_ids list throws NullPointerException in the loop.
     */
    public FriendsEntity(String user_id, String gouhao,String username, String avater,
                         java.util.List<Integer> game_ids, int gender, String user_v_icon, int age) {
        this.user_id = user_id;
        this.username = username;
        this.gender = gender;
        this.avatar = avater;
        this.gouhao = gouhao;
        this.user_v_icon = user_v_icon;
        this.age = age;
        List<GameIconsString> gamelist = new ArrayList<>();
        for (Integer gid : game_ids) {
            GameIconsString gameIconsString = new GameIconsString();
            gameIconsString.setValid(user_id+AppMaster.getInstance().getUserId_2());
            gameIconsString.setVal(""+gid);
            gamelist.add(gameIconsString);
        }
        this.game_ids = gamelist;
    }




/** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getFriendsEntityDao() : null;
    }

    public String getCompositeKeys() {
        return compositeKeys;
    }

    public void setCompositeKeys(String compositeKeys) {
        this.compositeKeys = compositeKeys;
    }

    @Override
    public String getUser_id() {
        return user_id;
    }
    
	public void setUser_id(String user_id) {
        this.user_id = user_id;
        // Both derived fields are overwritten on each call, so the key reflects whoever is the
        // current user at call time, not when the entity was created.
        this.parentId = AppMaster.getInstance().getUserId_2();
        this.compositeKeys = user_id + "_" + parentId;
	}
    
    public String getUsername() {
        return username;
    }
    
	public void setUsername(String username) {
        this.username = username;
        if(username != null) {
            // Takes the first letter of the pinyin of the trimmed name and uppercases it, so
            // pinyin "zhang" gives "Z". Any first character outside A–Z, or an empty pinyin, gives
            // "#". A null username leaves name_cn unchanged.
            String pinyin = PinyinConverter.toPinyin(username.trim());
            String first = "";
            if(pinyin != null && pinyin.length() > 0) {
                first = pinyin.substring(0, 1).toUpperCase();
            }
            boolean res = first.matches("[A-Z]");
            if (res)
                name_cn = first.toUpperCase();
            else
                name_cn = "#";
        }
	}
    
    public String getAlias() {
        return alias;
    }
    
	public void setAlias(String alias) {
        this.alias = alias;
	}

	/**
	 * 昵称为空时，返回用户名
	 * @return
	 */
	public String getDisplayName(){
		// A null alias counts as empty, and the returned username may itself be null.
		if(alias == null || alias.isEmpty())
			return username;
		else
			return this.alias;
	}
    
	public int getGender() {
        return this.gender;
    }
    
	public void setGender(int gender) {
        this.gender = gender;
    }

	@Deprecated
    public String getAvatar() {
        return avatar;
    }
    
	@Deprecated
	public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

	public String getAvatarFlag(){
		return this.getUser_v_icon();
	}
    
    public String getGouhao() {
        return gouhao;
    }
    
	public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

	@Override
	public String getName_cn() {
        return name_cn;
    }
    
	public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }
    
    /** To-many relationship, resolved on first access (and after reset). */
    public List<GameIconsString> getGame_ids() {
        // A list already set by a constructor, a setter or a Parcel is returned without querying.
        // A null list with no session throws DaoException. The query runs outside the lock, so
        // concurrent callers may each query. Only the list stored by the first thread to reach the
        // synchronized block is kept and returned from then on.
        if (game_ids == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<GameIconsString> game_idsNew = daoSession.getGameIconsStringDao()._queryFriendsEntity_Game_ids(compositeKeys);
            synchronized (this) {
                if(game_ids == null) {
                    game_ids = game_idsNew;
                }
            }
        }
        return game_ids;
    }

    
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGame_ids() {
        game_ids = null;
    }

    public void setGame_ids(List<GameIconsString> game_ids) {
        this.game_ids = game_ids;
    }
    
	public String getMark_pic() {
        return mark_pic;
    }
    
	public void setMark_pic(String mark_pic) {
        this.mark_pic = mark_pic;
    }
    
	public String getUpdate_time() {
        return update_time;
    }
    
	public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    
	public String getUser_v_icon() {
        return user_v_icon;
    }
    
	public void setUser_v_icon(String user_v_icon) {
        this.user_v_icon = user_v_icon;
    }
    
	public int getAge() {
        return age;
    }
    
	public void setAge(int age) {
        this.age = age;
    }
    
	public String getBadge2() {
        return badge2;
    }
    
	public void setBadge2(String badge2) {
        this.badge2 = badge2;
    }
    
	public String getParentId() {
        return parentId;
    }
    
	public void setParentId(String parentId) {
        this.parentId = parentId;
    }



    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Within this class, myDao is set only by __setDaoSession. An entity built by a
        // constructor or read from a Parcel therefore throws here until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
        // This order must match the Parcel constructor field for field; parentId comes before age
        // and badge2 in both. daoSession and myDao are not written, so an unparcelled copy is
        // detached.
        dest.writeString(this.compositeKeys);
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeString(this.alias);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.gouhao);
        dest.writeString(this.name_cn);
        dest.writeTypedList(this.game_ids);
        dest.writeString(this.mark_pic);
        dest.writeString(this.update_time);
        dest.writeString(this.user_v_icon);
        dest.writeString(this.parentId);
        dest.writeInt(this.age);
        dest.writeString(this.badge2);
    }

    public FriendsEntity(Parcel in) {
        this.compositeKeys = in.readString();
        this.user_id = in.readString();
        this.username = in.readString();
        this.alias = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.gouhao = in.readString();
        this.name_cn = in.readString();
        // A null list written by writeToParcel comes back as null. Because the copy has no
        // session, calling getGame_ids on it then throws DaoException.
        this.game_ids = in.createTypedArrayList(GameIconsString.CREATOR);
        this.mark_pic = in.readString();
        this.update_time = in.readString();
        this.user_v_icon = in.readString();
        this.parentId = in.readString();
        this.age = in.readInt();
        this.badge2 = in.readString();
    }

    public static final Creator<FriendsEntity> CREATOR = new Creator<FriendsEntity>() {
        @Override
        public FriendsEntity createFromParcel(Parcel source) {
            return new FriendsEntity(source);
        }

        @Override
        public FriendsEntity[] newArray(int size) {
            return new FriendsEntity[size];
        }
    };



    @Override
    public IMemberInfo.EMemberType getMemberType() {
        // Always FRIEND for this type, whatever its field values.
        return IMemberInfo.EMemberType.FRIEND;
    }



	/** Used to resolve relations */
    public transient AppDaoSession daoSession;

    /** Used for active entity operations. */
    public transient FriendsEntityDao myDao;

}
