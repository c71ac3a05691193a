/*
 * Holds one user record in thirteen public fields, which callers can reach directly or through
 * plain getters and setters. It can be built all at once, left empty, or rebuilt from a Parcel.
 * Equality and hashing use only the six fields user_tag, user_id, update_time, user_name,
 * user_icon and follow_type, so records that differ only in _id, the cur_ ids, child_tag_id or the
 * mixed_ fields count as the same. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR sends Android's unparceling into that constructor.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecUserEntity implements Parcelable {

    /**
     * Sets every field in declaration order and checks no argument, so any reference, including
     * the two Long ids, may be null.
     */
    public RecUserEntity(Long _id, String cur_user_id, String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type, Long mixed_id, String user_tag, String user_id, String update_time, String user_name, String user_icon, String follow_type) {
        this._id = _id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.cur_tag_id = cur_tag_id;
        this.child_tag_id = child_tag_id;
        this.mixed_item_type = mixed_item_type;
        this.mixed_id = mixed_id;
        this.user_tag = user_tag;
        this.user_id = user_id;
        this.update_time = update_time;
        this.user_name = user_name;
        this.user_icon = user_icon;
        this.follow_type = follow_type;
    }

   /**
    * _id and mixed_id are boxed Long values that can be null, so the parcel code writes them with
    * writeValue, which can carry null where writeLong cannot.
    */
   public Long _id;
    public String cur_user_id;
    public String cur_game_id;
    public String cur_tag_id;
    public String child_tag_id;
    /**
     * mixed_item_type is a primitive int, so it is 0 after the no-argument constructor and can
     * never be null.
     */
    public int mixed_item_type;
    public Long mixed_id;
    public String user_tag;
    public String user_id;
    public String update_time;
    public String user_name;
    public String user_icon;
    public String follow_type;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCur_user_id() {
        return cur_user_id;
    }

    public void setCur_user_id(String cur_user_id) {
        this.cur_user_id = cur_user_id;
    }

    public String getCur_game_id() {
        return cur_game_id;
    }

    public void setCur_game_id(String cur_game_id) {
        this.cur_game_id = cur_game_id;
    }

    public String getCur_tag_id() {
        return cur_tag_id;
    }

    public void setCur_tag_id(String cur_tag_id) {
        this.cur_tag_id = cur_tag_id;
    }

    public String getChild_tag_id() {
        return child_tag_id;
    }

    public void setChild_tag_id(String child_tag_id) {
        this.child_tag_id = child_tag_id;
    }

    public int getMixed_item_type() {
        return mixed_item_type;
    }

    public void setMixed_item_type(int mixed_item_type) {
        this.mixed_item_type = mixed_item_type;
    }

    public Long getMixed_id() {
        return mixed_id;
    }

    public void setMixed_id(Long mixed_id) {
        this.mixed_id = mixed_id;
    }

    public String getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    @Override
    public boolean equals(Object o) {
        // After the identity check, the exact getClass comparison rejects null and also any
        // subclass instance.
        if (this == o) return true;
        if (o == null || RecUserEntity.class != o.getClass()) return false;

        RecUserEntity that = (RecUserEntity) o;

        // Each field is compared in a null-safe way: two nulls match, and a null never matches a
        // non-null. _id, the cur_ ids, child_tag_id, mixed_item_type and mixed_id are never
        // compared, so two records with different _id but the same user fields are equal.
        if (user_tag != null ? !user_tag.equals(that.user_tag) : that.user_tag != null)
            return false;
        if (user_id != null ? !user_id.equals(that.user_id) : that.user_id != null) return false;
        if (update_time != null ? !update_time.equals(that.update_time) : that.update_time != null)
            return false;
        if (user_name != null ? !user_name.equals(that.user_name) : that.user_name != null)
            return false;
        if (user_icon != null ? !user_icon.equals(that.user_icon) : that.user_icon != null)
            return false;
        return follow_type != null ? follow_type.equals(that.follow_type) : that.follow_type == null;

    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equals compares, so equal objects get equal hashes.
        // Each null adds 0, so all six null gives 0, and only user_tag set with hash h gives h
        // times 31 to the fifth power, with int overflow wrapping around.
        int result = user_tag != null ? user_tag.hashCode() : 0;
        result = 31 * result + (user_id != null ? user_id.hashCode() : 0);
        result = 31 * result + (update_time != null ? update_time.hashCode() : 0);
        result = 31 * result + (user_name != null ? user_name.hashCode() : 0);
        result = 31 * result + (user_icon != null ? user_icon.hashCode() : 0);
        result = 31 * result + (follow_type != null ? follow_type.hashCode() : 0);
        return result;
    }

    /**
     * Leaves every reference field null and mixed_item_type at 0, so getters return null until a
     * value is set.
     */
    public RecUserEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen fields in a fixed order that the Parcel constructor reads back one
        // for one. Adding, removing or reordering a write without the matching read shifts every
        // later value.
        dest.writeValue(this._id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.cur_game_id);
        dest.writeString(this.cur_tag_id);
        dest.writeString(this.child_tag_id);
        dest.writeInt(this.mixed_item_type);
        dest.writeValue(this.mixed_id);
        dest.writeString(this.user_tag);
        dest.writeString(this.user_id);
        dest.writeString(this.update_time);
        dest.writeString(this.user_name);
        dest.writeString(this.user_icon);
        dest.writeString(this.follow_type);
    }

    public RecUserEntity(Parcel in) {
        // Reads mirror writeToParcel exactly. readValue gives back null where null was written,
        // and the Long cast holds because only Long or null is written in those two slots.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.cur_user_id = in.readString();
        this.cur_game_id = in.readString();
        this.cur_tag_id = in.readString();
        this.child_tag_id = in.readString();
        this.mixed_item_type = in.readInt();
        this.mixed_id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_tag = in.readString();
        this.user_id = in.readString();
        this.update_time = in.readString();
        this.user_name = in.readString();
        this.user_icon = in.readString();
        this.follow_type = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed array
     * whose slots start as null.
     */
    public static final Parcelable.Creator<RecUserEntity> CREATOR = new Parcelable.Creator<RecUserEntity>() {
        @Override
        public RecUserEntity createFromParcel(Parcel source) {
            return new RecUserEntity(source);
        }

        @Override
        public RecUserEntity[] newArray(int size) {
            return new RecUserEntity[size];
        }
    };

}
