/*
 * Parcelable record tying gift, room, sender and receiver ids to a long gift_level, three strings,
 * and a list of HighLight objects from the chatroom command beans. The HighLight list is parcelled
 * with writeTypedList and rebuilt through HighLight.CREATOR, so HighLight must stay Parcelable
 * with a matching creator. The field order is fixed: three longs, three strings, two longs, then
 * the list.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.chatroom.cmd.bean.HighLight;

import java.util.List;

public class GiftLevel implements Parcelable {
    public long gift_id;
    public long room_id;
    public long gift_level;
    public String gift_img;
    public String banner_copy;
    public String upgrade_progress;
    public long receiver_id;
    public long sender_id;
    public List<HighLight> highlight;

    /**
     * Leaves every long at 0 and every reference, including highlight, null until the setters are
     * called.
     */
    public GiftLevel() {
    }

    /**
     * Mirrors writeToParcel. Moving one string above a long on either side would misalign every
     * later read, including the list length.
     */
    public GiftLevel(Parcel in) {
        gift_id = in.readLong();
        room_id = in.readLong();
        gift_level = in.readLong();
        gift_img = in.readString();
        banner_copy = in.readString();
        upgrade_progress = in.readString();
        receiver_id = in.readLong();
        sender_id = in.readLong();
        // createTypedArrayList returns null if a null list was written; otherwise it returns a new
        // list whose elements are built by HighLight.CREATOR.
        highlight = in.createTypedArrayList(HighLight.CREATOR);
    }

    public String getBanner_copy() {
        return banner_copy;
    }

    public long getGift_id() {
        return gift_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public long getGift_level() {
        return gift_level;
    }

    public List<HighLight> getHighlight() {
        return highlight;
    }

    public long getReceiver_id() {
        return receiver_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public long getSender_id() {
        return sender_id;
    }

    public String getUpgrade_progress() {
        return upgrade_progress;
    }

    public void setBanner_copy(String banner_copy) {
        this.banner_copy = banner_copy;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public void setGift_level(long gift_level) {
        this.gift_level = gift_level;
    }

    public void setHighlight(List<HighLight> highlight) {
        this.highlight = highlight;
    }

    public void setReceiver_id(long receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setUpgrade_progress(String upgrade_progress) {
        this.upgrade_progress = upgrade_progress;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gift_id);
        dest.writeLong(room_id);
        dest.writeLong(gift_level);
        dest.writeString(gift_img);
        dest.writeString(banner_copy);
        dest.writeString(upgrade_progress);
        dest.writeLong(receiver_id);
        dest.writeLong(sender_id);
        // Written last, so the variable-length list follows all the fixed fields, matching the
        // constructor's final read.
        dest.writeTypedList(highlight);
    }

    public static final Creator<GiftLevel> CREATOR = new Creator<GiftLevel>() {
        @Override
        public GiftLevel createFromParcel(Parcel in) {
            return new GiftLevel(in);
        }

        @Override
        public GiftLevel[] newArray(int size) {
            return new GiftLevel[size];
        }
    };
}
