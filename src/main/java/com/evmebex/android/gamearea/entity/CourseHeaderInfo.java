/*
 * Holds one course header entry. It has the same user, game, tag, type and optional numeric id
 * fields as BannerEntity, plus the child content title, id, switch and go types, update time text
 * and icon. It is parcelled field by field in declaration order, with the two Long ids sent
 * through writeValue so that null is kept. equals and hashCode look at only five of the content
 * fields, so two entries count as the same when those fields match, even if their ids, tags or
 * switch type differ.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseHeaderInfo implements Parcelable {
    /**
     * Boxed and nullable like mixed_id; both go through writeValue/readValue.
     */
    public Long _id;
    public String cur_user_id;
    public String cur_game_id;
    public String cur_tag_id;
    public String child_tag_id;
    public int mixed_item_type;
    public Long mixed_id;
    public String child_content_title;
    public String child_content_id;
    /**
     * Not used by equals or hashCode, unlike the title, id, go type, time and icon fields.
     */
    public String child_content_switch_type;
    public String child_content_go_type;
    public String update_time_view;
    public String child_content_icon;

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

    public String getChild_content_title() {
        return child_content_title;
    }

    public void setChild_content_title(String child_content_title) {
        this.child_content_title = child_content_title;
    }

    public String getChild_content_id() {
        return child_content_id;
    }

    public void setChild_content_id(String child_content_id) {
        this.child_content_id = child_content_id;
    }

    public String getChild_content_switch_type() {
        return child_content_switch_type;
    }

    public void setChild_content_switch_type(String child_content_switch_type) {
        this.child_content_switch_type = child_content_switch_type;
    }

    public String getChild_content_go_type() {
        return child_content_go_type;
    }

    public void setChild_content_go_type(String child_content_go_type) {
        this.child_content_go_type = child_content_go_type;
    }

    public String getUpdate_time_view() {
        return update_time_view;
    }

    public void setUpdate_time_view(String update_time_view) {
        this.update_time_view = update_time_view;
    }

    public String getChild_content_icon() {
        return child_content_icon;
    }

    public void setChild_content_icon(String child_content_icon) {
        this.child_content_icon = child_content_icon;
    }

    public CourseHeaderInfo() {
    }

    /**
     * Parameters follow the field declaration order and are stored unchecked.
     */
    public CourseHeaderInfo(Long _id, String cur_user_id, String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type, Long mixed_id, String child_content_title, String child_content_id, String child_content_switch_type, String child_content_go_type, String update_time_view, String child_content_icon) {
        this._id = _id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.cur_tag_id = cur_tag_id;
        this.child_tag_id = child_tag_id;
        this.mixed_item_type = mixed_item_type;
        this.mixed_id = mixed_id;
        this.child_content_title = child_content_title;
        this.child_content_id = child_content_id;
        this.child_content_switch_type = child_content_switch_type;
        this.child_content_go_type = child_content_go_type;
        this.update_time_view = update_time_view;
        this.child_content_icon = child_content_icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen values in declaration order. The Parcel constructor below reads them in the
        // same sequence, and writeValue tags each Long so that null is kept.
        dest.writeValue(this._id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.cur_game_id);
        dest.writeString(this.cur_tag_id);
        dest.writeString(this.child_tag_id);
        dest.writeInt(this.mixed_item_type);
        dest.writeValue(this.mixed_id);
        dest.writeString(this.child_content_title);
        dest.writeString(this.child_content_id);
        dest.writeString(this.child_content_switch_type);
        dest.writeString(this.child_content_go_type);
        dest.writeString(this.update_time_view);
        dest.writeString(this.child_content_icon);
    }

    /**
     * Mirrors writeToParcel one value at a time; a field added to one method must be added at the
     * same position in the other.
     */
    public CourseHeaderInfo(Parcel in) {
        // The cast is needed because readValue returns Object; null passes through unchanged.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.cur_user_id = in.readString();
        this.cur_game_id = in.readString();
        this.cur_tag_id = in.readString();
        this.child_tag_id = in.readString();
        this.mixed_item_type = in.readInt();
        this.mixed_id = (Long) in.readValue(Long.class.getClassLoader());
        this.child_content_title = in.readString();
        this.child_content_id = in.readString();
        this.child_content_switch_type = in.readString();
        this.child_content_go_type = in.readString();
        this.update_time_view = in.readString();
        this.child_content_icon = in.readString();
    }

    public static final Creator<CourseHeaderInfo> CREATOR = new Creator<CourseHeaderInfo>() {
        @Override
        public CourseHeaderInfo createFromParcel(Parcel source) {
            return new CourseHeaderInfo(source);
        }

        @Override
        public CourseHeaderInfo[] newArray(int size) {
            return new CourseHeaderInfo[size];
        }
    };

    /**
     * Compares only child_content_title, child_content_id, child_content_go_type, update_time_view
     * and child_content_icon, and treats two nulls as equal. _id, the cur_ ids, child_tag_id,
     * mixed_item_type, mixed_id and child_content_switch_type are ignored. So two objects with the
     * same title, content id, go type, time text and icon but different _id values are equal,
     * which affects sets, maps and list lookups.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // CourseHeaderInfo.
        if (o == null || CourseHeaderInfo.class != o.getClass()) return false;

        CourseHeaderInfo that = (CourseHeaderInfo) o;

        if (child_content_title != null ? !child_content_title.equals(that.child_content_title) : that.child_content_title != null)
            return false;
        if (child_content_id != null ? !child_content_id.equals(that.child_content_id) : that.child_content_id != null)
            return false;
        if (child_content_go_type != null ? !child_content_go_type.equals(that.child_content_go_type) : that.child_content_go_type != null)
            return false;
        if (update_time_view != null ? !update_time_view.equals(that.update_time_view) : that.update_time_view != null)
            return false;
        // For the last field, the objects are equal when both values are null or when equals
        // returns true.
        return child_content_icon != null ? child_content_icon.equals(that.child_content_icon) : that.child_content_icon == null;

    }

    /**
     * Uses the same five fields as equals, so equal objects always get the same hash. Each step
     * multiplies by 31 and adds the next field's hash, with null counting as 0 and int overflow
     * wrapping. For a title of "a" (hash 97) and the other four fields null, the result is 97
     * multiplied by 31 four times, which is 89581537.
     */
    @Override
    public int hashCode() {
        int result = child_content_title != null ? child_content_title.hashCode() : 0;
        result = 31 * result + (child_content_id != null ? child_content_id.hashCode() : 0);
        result = 31 * result + (child_content_go_type != null ? child_content_go_type.hashCode() : 0);
        result = 31 * result + (update_time_view != null ? update_time_view.hashCode() : 0);
        result = 31 * result + (child_content_icon != null ? child_content_icon.hashCode() : 0);
        return result;
    }
}
