/*
 * Describes one game application: game id, name, avatar, a status code and its description, plus a
 * Long _id. The full constructor sets all six values. The Parcel pair carries game_id, game_name,
 * game_avatar, status_desc and status in that order, and _id is not in the parcel, so it is null
 * after a round trip.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyGameEntity implements Parcelable {

    public int game_id;
    public String game_name;
    public String game_avatar;
    public String status_desc;
    public int status;


    public ApplyGameEntity() {
    }

    /**
     * _id is a boxed Long, so callers may pass null.
     */
    public ApplyGameEntity(Long _id, int game_id, String game_name, String game_avatar, String status_desc, int status) {
        this._id = _id;
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_avatar = game_avatar;
        this.status_desc = status_desc;
        this.status = status;
    }

    /**
     * A nullable key, set only by the full constructor or by set_id.
     */
    public Long _id;
    public Long get_id() {
        return this._id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }


    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_avatar() {
        return game_avatar;
    }

    public void setGame_avatar(String game_avatar) {
        this.game_avatar = game_avatar;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }



    //接口实现
    public static final Creator<ApplyGameEntity> CREATOR = new Creator<ApplyGameEntity>() {
        public ApplyGameEntity createFromParcel(Parcel in) {
            return new ApplyGameEntity(in);
        }

        public ApplyGameEntity[] newArray(int size) {
            return new ApplyGameEntity[size];
        }
    };

    /**
     * The read order matches writeToParcel: one int, three strings, then one int.
     */
    public ApplyGameEntity(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.game_avatar = in.readString();
        this.status_desc = in.readString();
        this.status = in.readInt();
    }

    /**
     * 0: no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_id);
        dest.writeString(game_name);
        dest.writeString(game_avatar);
        dest.writeString(status_desc);
        dest.writeInt(status);
    }
}
