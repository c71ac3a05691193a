/*
 * Holds a game role record: a boxed id, game and role ids, a data string, and two long time
 * values. It has a full-argument constructor, setters and Parcel support. The Parcel layout is
 * game_id, role_id, data, query_time, then updatetime, written and read in that same order.
 */
package com.evmebex.android.rebindgames.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleDetailEntity implements Parcelable {

    /**
     * Boxed Long, so it can be null; the primitive time fields default to 0 instead.
     */
    public Long id;
    public String game_id;
    public String role_id;
    public String data;
    public long query_time;
    public long updatetime;

    public RoleDetailEntity() {
    }

    /**
     * Assigns every field as given, with no checks; null strings and a null id are accepted.
     */
    public RoleDetailEntity(Long id, String game_id, String role_id, String data, long query_time, long updatetime) {
        this.id = id;
        this.game_id = game_id;
        this.role_id = role_id;
        this.data = data;
        this.query_time = query_time;
        this.updatetime = updatetime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getQuery_time() {
        return query_time;
    }

    public void setQuery_time(long query_time) {
        this.query_time = query_time;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three strings, then two longs, matching the reads in the Parcel constructor.
        dest.writeString(this.game_id);
        dest.writeString(this.role_id);
        dest.writeString(this.data);
        dest.writeLong(this.query_time);
        dest.writeLong(this.updatetime);
    }

    /**
     * Reads back in writeToParcel's order; swapping the two longs would silently exchange
     * query_time and updatetime.
     */
    public RoleDetailEntity(Parcel in) {
        this.game_id = in.readString();
        this.role_id = in.readString();
        this.data = in.readString();
        this.query_time = in.readLong();
        this.updatetime = in.readLong();
    }

    /**
     * Lets Android rebuild a RoleDetailEntity through the Parcel constructor.
     */
    public static final Creator<RoleDetailEntity> CREATOR = new Creator<RoleDetailEntity>() {
        @Override
        public RoleDetailEntity createFromParcel(Parcel source) {
            return new RoleDetailEntity(source);
        }

        @Override
        public RoleDetailEntity[] newArray(int size) {
            return new RoleDetailEntity[size];
        }
    };
}
