/*
 * Holds one order-setting record as public fields with matching getters and setters, and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens every field into a
 * Parcel in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. Nested values go through the Parcelable support of
 * MasterSettingGameInfo and MasterExt, so those types must stay parcelable for this one to
 * round-trip.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderSettingBean implements Parcelable {

    public String desc;
    public int game_id;
    public String game_account;
    public String game_screenshot;
    public int grab_switch;
    public int grab_switch2;
    public int grab_switch3;
    public int grab_switch4;
    public int highest_level_id;
    public int highest_level_score;
    public int level;
    public String level_desc;
    public int order_cnt;
    public String order_cnt_desc;
    public boolean showRandOrder;
    public int status;
    public int uniprice;
    public int unit_price_id;
    public String voice;
    public String voice_duration;

    /**
     * Nested settings object, parcelled with writeParcelable, which records its class name beside
     * it, so a null value round-trips as null.
     */
    public MasterSettingGameInfo accept_settings;

    /**
     * The lists are held by reference: the getters hand back and the setters store the caller's
     * list itself, so a change made through either side is seen by both.
     */
    public List<String> god_imgs;
    public List<String> tags;
    public List<MasterExt> ext;

    /**
     * Android uses this to rebuild instances; createFromParcel defers to the Parcel constructor,
     * and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<OrderSettingBean> CREATOR = new Creator<OrderSettingBean>() {
        @Override
        public OrderSettingBean createFromParcel(Parcel in) {
            return new OrderSettingBean(in);
        }

        @Override
        public OrderSettingBean[] newArray(int size) {
            return new OrderSettingBean[size];
        }
    };

    public MasterSettingGameInfo getAccept_settings() {
        return accept_settings;
    }

    public String getDesc() {
        return desc;
    }

    public List<MasterExt> getExt() {
        return ext;
    }

    public String getGame_account() {
        return game_account;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_screenshot() {
        return game_screenshot;
    }

    public List<String> getGod_imgs() {
        return god_imgs;
    }

    public int getGrab_switch() {
        return grab_switch;
    }

    public int getGrab_switch2() {
        return grab_switch2;
    }

    public int getGrab_switch3() {
        return grab_switch3;
    }

    public int getGrab_switch4() {
        return grab_switch4;
    }

    public int getHighest_level_id() {
        return highest_level_id;
    }

    public int getHighest_level_score() {
        return highest_level_score;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public int getOrder_cnt() {
        return order_cnt;
    }

    public String getOrder_cnt_desc() {
        return order_cnt_desc;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getUniprice() {
        return uniprice;
    }

    public int getUnit_price_id() {
        return unit_price_id;
    }

    public String getVoice() {
        return voice;
    }

    public String getVoice_duration() {
        return voice_duration;
    }

    public boolean isShowRandOrder() {
        return showRandOrder;
    }

    public void setAccept_settings(MasterSettingGameInfo accept_settings) {
        this.accept_settings = accept_settings;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(List<MasterExt> ext) {
        this.ext = ext;
    }

    public void setGame_account(String game_account) {
        this.game_account = game_account;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_screenshot(String game_screenshot) {
        this.game_screenshot = game_screenshot;
    }

    public void setGod_imgs(List<String> god_imgs) {
        this.god_imgs = god_imgs;
    }

    public void setGrab_switch(int grab_switch) {
        this.grab_switch = grab_switch;
    }

    public void setGrab_switch2(int grab_switch2) {
        this.grab_switch2 = grab_switch2;
    }

    public void setGrab_switch3(int grab_switch3) {
        this.grab_switch3 = grab_switch3;
    }

    public void setGrab_switch4(int grab_switch4) {
        this.grab_switch4 = grab_switch4;
    }

    public void setHighest_level_id(int highest_level_id) {
        this.highest_level_id = highest_level_id;
    }

    public void setHighest_level_score(int highest_level_score) {
        this.highest_level_score = highest_level_score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_desc(String level_desc) {
        this.level_desc = level_desc;
    }

    public void setOrder_cnt(int order_cnt) {
        this.order_cnt = order_cnt;
    }

    public void setOrder_cnt_desc(String order_cnt_desc) {
        this.order_cnt_desc = order_cnt_desc;
    }

    public void setShowRandOrder(boolean showRandOrder) {
        this.showRandOrder = showRandOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUniprice(int uniprice) {
        this.uniprice = uniprice;
    }

    public void setUnit_price_id(int unit_price_id) {
        this.unit_price_id = unit_price_id;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoice_duration(String voice_duration) {
        this.voice_duration = voice_duration;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special marshalling flag is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every int at 0, the boolean false and every reference null; callers fill it through
     * the setters or the public fields.
     */
    public OrderSettingBean() {
    }

    /**
     * A Parcel carries no field names, only values in sequence, so this order is the wire format:
     * each write must be matched by a read of the same type at the same position in the Parcel
     * constructor. A new field has to go in at the same place in both methods; moving one only
     * here shifts every later read. For example, if voice were written before order_cnt_desc, the
     * reader would load the voice text into order_cnt_desc.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeInt(this.level);
        dest.writeString(this.level_desc);
        dest.writeString(this.game_account);
        // flags is passed on so the nested object is written under the same flags as this one.
        dest.writeParcelable(this.accept_settings, flags);
        dest.writeInt(this.uniprice);
        dest.writeInt(this.grab_switch);
        dest.writeInt(this.grab_switch2);
        dest.writeInt(this.grab_switch3);
        dest.writeInt(this.grab_switch4);
        dest.writeInt(this.status);
        dest.writeInt(this.highest_level_score);
        dest.writeInt(this.unit_price_id);
        dest.writeInt(this.order_cnt);
        dest.writeString(this.order_cnt_desc);
        // writeStringList records the length first, or a negative length for null, so
        // createStringArrayList can rebuild either a new ArrayList or null.
        dest.writeStringList(this.god_imgs);
        dest.writeString(this.voice);
        dest.writeString(this.voice_duration);
        dest.writeStringList(this.tags);
        // writeTypedList writes each MasterExt through its own writeToParcel without a class name,
        // which is why the reader has to supply MasterExt.CREATOR.
        dest.writeTypedList(this.ext);
        dest.writeString(this.desc);
        dest.writeInt(this.highest_level_id);
        dest.writeString(this.game_screenshot);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.showRandOrder ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirror of writeToParcel; it must start at the beginning of data written by that method and
     * reads each value in exactly the same order and type.
     */
    public OrderSettingBean(Parcel in) {
        this.game_id = in.readInt();
        this.level = in.readInt();
        this.level_desc = in.readString();
        this.game_account = in.readString();
        // The class loader of MasterSettingGameInfo lets readParcelable resolve the class name
        // written beside the object.
        this.accept_settings = in.readParcelable(MasterSettingGameInfo.class.getClassLoader());
        this.uniprice = in.readInt();
        this.grab_switch = in.readInt();
        this.grab_switch2 = in.readInt();
        this.grab_switch3 = in.readInt();
        this.grab_switch4 = in.readInt();
        this.status = in.readInt();
        this.highest_level_score = in.readInt();
        this.unit_price_id = in.readInt();
        this.order_cnt = in.readInt();
        this.order_cnt_desc = in.readString();
        // Gives a new ArrayList, or null when the writer's list was null, so these list fields may
        // be null after unparcelling.
        this.god_imgs = in.createStringArrayList();
        this.voice = in.readString();
        this.voice_duration = in.readString();
        this.tags = in.createStringArrayList();
        this.ext = in.createTypedArrayList(MasterExt.CREATOR);
        this.desc = in.readString();
        this.highest_level_id = in.readInt();
        this.game_screenshot = in.readString();
        // Any nonzero byte reads as true; the writer only emits 1 or 0.
        this.showRandOrder = in.readByte() != 0;
    }
}
