/*
 * Holds one friend entry (id, name, avatar, gender, age, online state, last login, invite flag)
 * and can cross process or activity boundaries as a Parcelable. It extends RichHttpResult, so it
 * can also be used as a response object. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types. The isLastItem flag is a local list-display
 * flag that is not parcelled, so a copy read back from a Parcel always has it false. Fields
 * inherited from RichHttpResult are not written here either.
 */
package com.evmebex.android.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class FriendList extends RichHttpResult implements Parcelable {


    /**
     * The field names keep the underscore form also used by the getters and setters.
     */
    public long  user_id;
    public String  name ;
    public String  avatar;
    public int  gender ;
    public int age ;
    public int  online_status;
    public String  online_desc;
    public long  last_login;
    public int is_invited;

    public boolean isLastItem;


    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_invited() {
        return is_invited;
    }

    public long getLast_login() {
        return last_login;
    }

    public String getName() {
        return name;
    }

    public String getOnline_desc() {
        return online_desc;
    }

    public int getOnline_status() {
        return online_status;
    }

    public long getUser_id() {
        return user_id;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIs_invited(int is_invited) {
        this.is_invited = is_invited;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setLast_login(long last_login) {
        this.last_login = last_login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline_desc(String online_desc) {
        this.online_desc = online_desc;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is long, String, String, then three ints, String, long, int; the Parcel
        // constructor must read in exactly this sequence or the values shift into the wrong
        // fields.
        dest.writeLong(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeInt(this.online_status);
        dest.writeString(this.online_desc);
        dest.writeLong(this.last_login);
        dest.writeInt(this.is_invited);
    }

    /**
     * No-arg constructor leaves every field at its default: 0, null or false.
     */
    public FriendList() {
    }

    /**
     * Mirrors writeToParcel field for field; adding a field means adding it at the same position
     * in both methods.
     */
    public FriendList(Parcel in) {
        this.user_id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.online_status = in.readInt();
        this.online_desc = in.readString();
        this.last_login = in.readLong();
        this.is_invited = in.readInt();
    }

    /**
     * Used by Parcel readers such as createTypedArrayList to rebuild instances and arrays of this
     * type.
     */
    public static final Parcelable.Creator<FriendList> CREATOR = new Parcelable.Creator<FriendList>() {
        @Override
        public FriendList createFromParcel(Parcel source) {
            return new FriendList(source);
        }

        @Override
        public FriendList[] newArray(int size) {
            return new FriendList[size];
        }
    };
}
