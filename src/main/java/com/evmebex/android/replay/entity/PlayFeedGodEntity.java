/*
 * Holds one feed entry's ids, name, image, description, gender, room id and status, and makes it
 * parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayFeedGodEntity implements Parcelable {
    public int god_id;
    public int game_id;
    public String god_name;
    public String img;
    public String desc;
    public int gender;
    /**
     * A long, unlike the other ids, so it is parcelled with writeLong and must be read with
     * readLong; reading it as an int would misalign every later read.
     */
    public long room_id;
    public int status;

    public static final Creator<PlayFeedGodEntity> CREATOR = new Creator<PlayFeedGodEntity>() {
        @Override
        public PlayFeedGodEntity createFromParcel(Parcel in) {
            return new PlayFeedGodEntity(in);
        }

        @Override
        public PlayFeedGodEntity[] newArray(int size) {
            return new PlayFeedGodEntity[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getGender() {
        return gender;
    }

    public int getGod_id() {
        return god_id;
    }

    public String getGod_name() {
        return god_name;
    }

    public String getImg() {
        return img;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PlayFeedGodEntity() {
    }

    /**
     * Ints, strings and the long are laid out back to back; the reader relies only on position,
     * not on names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.god_id);
        dest.writeInt(this.game_id);
        dest.writeString(this.god_name);
        dest.writeString(this.img);
        dest.writeString(this.desc);
        dest.writeInt(this.gender);
        dest.writeLong(this.room_id);
        dest.writeInt(this.status);
    }

    /**
     * Follows the shared layout: god_id, game_id, then god_name, img, desc, then gender, room_id
     * and status; reading status before room_id would misread both.
     */
    public PlayFeedGodEntity(Parcel in) {
        this.god_id = in.readInt();
        this.game_id = in.readInt();
        this.god_name = in.readString();
        this.img = in.readString();
        this.desc = in.readString();
        this.gender = in.readInt();
        this.room_id = in.readLong();
        this.status = in.readInt();
    }
}
