/*
 * Parcelable description of a user. It holds ids and name, a description text, status and type
 * codes, room details, a jump link, a mark color and title, invalid flags and decoration info.
 * TagWithState holds one as its userDesc. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move all sixteen fields in one matching order, and the nullable Long fields are
 * boxed so a null value survives.
 */
package com.evmebex.android.core.parse.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.vip.DecorateInfo;

public class UserDescBean implements Parcelable {
    public String user_id;
    public String user_name;
    public String desc;
    /**
     * duration, room_id and icon_id are boxed Long values and may be null, unlike the int fields,
     * which default to 0.
     */
    public Long duration;
    public int status;
    public Long room_id;
    public int room_type;
    public String jump_url;
    public Long icon_id;
    public int user_type;
    public int friends;
    public String mark_color;
    public String mark_title;
    public int invalid;
    public int invalid_type;
    public DecorateInfo decorates;


    public DecorateInfo getDecorates() {
        return decorates;
    }

    public void setDecorates(DecorateInfo decorates) {
        this.decorates = decorates;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public UserDescBean() {
    }

    public int getInvalid_type() {
        return invalid_type;
    }

    public void setInvalid_type(int invalid_type) {
        this.invalid_type = invalid_type;
    }

    public String getMark_title() {
        return mark_title;
    }

    public void setMark_title(String mark_title) {
        this.mark_title = mark_title;
    }

    public String getMark_color() {
        return mark_color;
    }

    public void setMark_color(String mark_color) {
        this.mark_color = mark_color;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Long room_id) {
        this.room_id = room_id;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public Long getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(Long icon_id) {
        this.icon_id = icon_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads the same sixteen values in
        // the same sequence, and any mismatch shifts every later field.
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.desc);
        // writeValue tags the value with its type, so a null Long is written as a null marker
        // instead of failing on unboxing.
        dest.writeValue(this.duration);
        dest.writeInt(this.status);
        dest.writeValue(this.room_id);
        dest.writeInt(this.room_type);
        dest.writeString(this.jump_url);
        dest.writeValue(this.icon_id);
        dest.writeInt(this.user_type);
        dest.writeInt(this.friends);
        dest.writeString(this.mark_color);
        dest.writeString(this.mark_title);
        dest.writeInt(this.invalid);
        dest.writeInt(this.invalid_type);
        // A null decorates is written as a null marker and read back as null.
        dest.writeParcelable(this.decorates, flags);
    }

    public UserDescBean(Parcel in) {
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.desc = in.readString();
        // readValue returns null for a null marker and a Long otherwise, so the cast keeps null as
        // null.
        this.duration = (Long) in.readValue(Long.class.getClassLoader());
        this.status = in.readInt();
        this.room_id = (Long) in.readValue(Long.class.getClassLoader());
        this.room_type = in.readInt();
        this.jump_url = in.readString();
        this.icon_id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_type = in.readInt();
        this.friends = in.readInt();
        this.mark_color = in.readString();
        this.mark_title = in.readString();
        this.invalid = in.readInt();
        this.invalid_type = in.readInt();
        // Uses DecorateInfo's class loader so the nested parcelable's class can be found when it
        // is read.
        this.decorates = in.readParcelable(DecorateInfo.class.getClassLoader());
    }

    /**
     * The framework finds this CREATOR by name, and newArray supplies arrays when UserDescBean
     * values are read as typed arrays.
     */
    public static final Creator<UserDescBean> CREATOR = new Creator<UserDescBean>() {
        @Override
        public UserDescBean createFromParcel(Parcel source) {
            return new UserDescBean(source);
        }

        @Override
        public UserDescBean[] newArray(int size) {
            return new UserDescBean[size];
        }
    };
}
