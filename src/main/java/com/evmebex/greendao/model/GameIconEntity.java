/*
 * Game icon record tying a game id and type to an icon URL, parcelable for passing between Android
 * components and returned by the DAO queries of the icon list entities. The Parcel constructor and
 * CREATOR restore an instance written by writeToParcel.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏图标实体表
 */
public class GameIconEntity implements Parcelable {

    public Long _id;            //GameIcon唯一ID

    public Long game_type;        //游戏类型
    public String game_id;        //游戏ID
    public String game_icon;    //游戏图标URL

    public GameIconEntity(Long _id, Long game_type, String game_id,
            String game_icon) {
        this._id = _id;
        this.game_type = game_type;
        this.game_id = game_id;
        this.game_icon = game_icon;
    }

    public GameIconEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getGame_type() {
        return this.game_type;
    }

    public void setGame_type(Long game_type) {
        this.game_type = game_type;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_icon() {
        return this.game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the two Long fields because they may be null; it records a type
        // marker, so a null _id reads back as null instead of failing.
        dest.writeValue(this._id);
        dest.writeValue(this.game_type);
        dest.writeString(this.game_id);
        dest.writeString(this.game_icon);
    }

    public GameIconEntity(Parcel in) {
        // Reads must follow the write order of _id, game_type, game_id, game_icon; the Long class
        // loader lets readValue rebuild the boxed value.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.game_type = (Long) in.readValue(Long.class.getClassLoader());
        this.game_id = in.readString();
        this.game_icon = in.readString();
    }

    public static final Parcelable.Creator<GameIconEntity> CREATOR = new Parcelable.Creator<GameIconEntity>() {
        @Override
        public GameIconEntity createFromParcel(Parcel source) {
            return new GameIconEntity(source);
        }

        @Override
        public GameIconEntity[] newArray(int size) {
            return new GameIconEntity[size];
        }
    };


}
