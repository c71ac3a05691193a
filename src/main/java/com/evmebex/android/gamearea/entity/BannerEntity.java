/*
 * Holds one banner item: user, game and tag ids, an item type, optional numeric ids, and the
 * picture and link strings, and moves it through a Parcel. The two Long fields may be null, so
 * they travel with writeValue/readValue. The strings use writeString and the int uses writeInt.
 * The all-arguments constructor sets every field in the same order as the parcel layout, and the
 * empty constructor leaves every field null or zero.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerEntity implements Parcelable {
    /**
     * Boxed so that a missing value can be null, unlike mixed_item_type, which defaults to 0.
     */
    public Long _id;

    public String cur_user_id;

    public String cur_game_id;

    public String cur_tag_id;

    public String child_tag_id;

    public int mixed_item_type;

    /**
     * Also boxed and nullable, and parcelled with writeValue for the same reason as _id.
     */
    public Long mixed_id;
    public String pic_url;
    public String web_url;
    public String pic_title;
    public String pic_id;

    public Long getMixed_id() {
        return mixed_id;
    }

    public void setMixed_id(Long mixed_id) {
        this.mixed_id = mixed_id;
    }

    public String getChild_tag_id() {
        return child_tag_id;
    }

    public void setChild_tag_id(String child_tag_id) {
        this.child_tag_id = child_tag_id;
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

    public String getCur_user_id() {
        return cur_user_id;
    }

    public void setCur_user_id(String cur_user_id) {
        this.cur_user_id = cur_user_id;
    }

    public int getMixed_item_type() {
        return mixed_item_type;
    }

    public void setMixed_item_type(int mixed_item_type) {
        this.mixed_item_type = mixed_item_type;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getPic_title() {
        return pic_title;
    }

    public void setPic_title(String pic_title) {
        this.pic_title = pic_title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public BannerEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null Long survives the round trip;
        // readValue in the constructor reads that tag back.
        dest.writeValue(this._id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.cur_game_id);
        dest.writeString(this.cur_tag_id);
        dest.writeString(this.child_tag_id);
        dest.writeInt(this.mixed_item_type);
        dest.writeValue(this.mixed_id);
        dest.writeString(this.pic_url);
        dest.writeString(this.web_url);
        dest.writeString(this.pic_title);
        dest.writeString(this.pic_id);
    }

    /**
     * Must mirror writeToParcel exactly: _id, four id strings, the int, mixed_id, then the four
     * picture and link strings. A field added on one side must be added at the same position on
     * the other.
     */
    public BannerEntity(Parcel in) {
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null and passes through the cast.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.cur_user_id = in.readString();
        this.cur_game_id = in.readString();
        this.cur_tag_id = in.readString();
        this.child_tag_id = in.readString();
        this.mixed_item_type = in.readInt();
        this.mixed_id = (Long) in.readValue(Long.class.getClassLoader());
        this.pic_url = in.readString();
        this.web_url = in.readString();
        this.pic_title = in.readString();
        this.pic_id = in.readString();
    }

    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel source) {
            return new BannerEntity(source);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };

    /**
     * Arguments follow the field declaration order, which is also the parcel order. None are
     * checked, so nulls are stored as given.
     */
    public BannerEntity(Long _id, String cur_user_id, String cur_game_id, String cur_tag_id, String child_tag_id,
                        int mixed_item_type, Long mixed_id, String pic_url, String web_url, String pic_title, String pic_id) {
        this._id = _id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.cur_tag_id = cur_tag_id;
        this.child_tag_id = child_tag_id;
        this.mixed_item_type = mixed_item_type;
        this.mixed_id = mixed_id;
        this.pic_url = pic_url;
        this.web_url = web_url;
        this.pic_title = pic_title;
        this.pic_id = pic_id;
    }
}
