/*
 * Holds one skill-profile record as a flat set of public fields: IDs, level and status codes,
 * media and text strings, identity details, price values and several string lists. Every field can
 * be read or written directly or through the matching getter and setter, and neither path checks
 * or copies values. writeToParcel and the Parcel constructor move the record through an Android
 * Parcel, which stores values by position with no names, so both must visit every field in one
 * identical sequence. CREATOR is how the framework reaches that constructor, and the nested ext
 * list is handled by MasterExt's own parcel code.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 陪玩技能entity
 */

public class UserGameEditData implements Parcelable{

    /**
     * The Parcel code reads and writes these fields directly, so a new field must be added to both
     * writeToParcel and the Parcel constructor at the same position, or it is silently dropped
     * when the record is passed on.
     */
    public long god_id;
    public int god_level;
    public int game_id;
    public int region_id;
    public int highest_level_id;//最高段位id
    public String game_screenshot;
    public String aac;
    public int voice_duration;
    public String desc;
    public String createdtime;
    public String updatedtime;
    public int status;
    public int grab_status;
    public String valueText;
    public String voice;
    public String video;
    public String idcard;
    public String idcardurl;
    public String phone;
    public String realname;
    public String idcardurl2;
    public String passedtime;
    public int recommend;
    public int peiwan_price_type;
    public int peiwan_price;
    /**
     * The list fields start as null; a default-constructed instance parcels them as null, and they
     * come back null rather than as empty lists.
     */
    public List<String> god_imgs;
    public List<String> tags;
    /**
     * Each element is parceled through MasterExt's own writeToParcel and rebuilt with
     * MasterExt.CREATOR, so that class's write and read order governs this part of the data.
     */
    public List<MasterExt> ext;
    public List<String> valueArray;
    public List<String> videos;
    /**
     * Declared last but parceled right after idcard, which shows that the parcel order does not
     * follow the declaration order.
     */
    public int idcardtype;


    /**
     * Returns the stored list itself, so a caller that changes it changes this object too; the
     * other list getters behave the same way.
     */
    public List<String> getValueArray() {
        return valueArray;
    }

    public int getIdcardtype() {
        return idcardtype;
    }

    public void setIdcardtype(int idcardtype) {
        this.idcardtype = idcardtype;
    }

    /**
     * Stores the caller's reference without copying it, so later changes the caller makes to that
     * list appear here and in anything parceled afterwards.
     */
    public void setValueArray(List<String> valueArray) {
        this.valueArray = valueArray;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public int getPeiwan_price() {
        return peiwan_price;
    }

    public void setPeiwan_price(int peiwan_price) {
        this.peiwan_price = peiwan_price;
    }

    public String getValueText() {
        return valueText;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardurl() {
        return idcardurl;
    }

    public void setIdcardurl(String idcardurl) {
        this.idcardurl = idcardurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcardurl2() {
        return idcardurl2;
    }

    public void setIdcardurl2(String idcardurl2) {
        this.idcardurl2 = idcardurl2;
    }

    public int getPeiwan_price_type() {
        return peiwan_price_type;
    }

    public void setPeiwan_price_type(int peiwan_price_type) {
        this.peiwan_price_type = peiwan_price_type;
    }

    public long getGod_id() {
        return god_id;
    }

    public void setGod_id(long god_id) {
        this.god_id = god_id;
    }

    public int getGod_level() {
        return god_level;
    }

    public void setGod_level(int god_level) {
        this.god_level = god_level;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getHighest_level_id() {
        return highest_level_id;
    }

    public void setHighest_level_id(int highest_level_id) {
        this.highest_level_id = highest_level_id;
    }

    public String getGame_screenshot() {
        return game_screenshot;
    }

    public void setGame_screenshot(String game_screenshot) {
        this.game_screenshot = game_screenshot;
    }

    public String getAac() {
        return aac;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public String getUpdatedtime() {
        return updatedtime;
    }

    public void setUpdatedtime(String updatedtime) {
        this.updatedtime = updatedtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGrab_status() {
        return grab_status;
    }

    public void setGrab_status(int grab_status) {
        this.grab_status = grab_status;
    }

    public List<String> getGod_imgs() {
        return god_imgs;
    }

    public void setGod_imgs(List<String> god_imgs) {
        this.god_imgs = god_imgs;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<MasterExt> getExt() {
        return ext;
    }

    public void setExt(List<MasterExt> ext) {
        this.ext = ext;
    }

    public String getPassedtime() {
        return passedtime;
    }

    public void setPassedtime(String passedtime) {
        this.passedtime = passedtime;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    /**
     * The field must be public, static, final and named CREATOR so the Android framework can find
     * it when unparceling. createFromParcel forwards to the Parcel constructor, and newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<UserGameEditData> CREATOR = new Creator<UserGameEditData>() {
        @Override
        public UserGameEditData createFromParcel(Parcel in) {
            return new UserGameEditData(in);
        }

        @Override
        public UserGameEditData[] newArray(int size) {
            return new UserGameEditData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content this value
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the data layout: 31 values in all, with god_imgs after
        // game_screenshot and voice before aac, unlike the declaration order. The constructor
        // below reads in exactly this order, and one mismatch would shift every later read onto
        // the wrong value or type.
        dest.writeLong(this.god_id);
        dest.writeInt(this.god_level);
        dest.writeInt(this.game_id);
        dest.writeInt(this.region_id);
        dest.writeInt(this.highest_level_id);
        dest.writeString(this.game_screenshot);
        // writeStringList writes a length before the items, or -1 for a null list, which lets
        // createStringArrayList restore null as null and an empty list as empty.
        dest.writeStringList(this.god_imgs);
        dest.writeString(this.voice);
        dest.writeString(this.aac);
        dest.writeInt(this.voice_duration);
        dest.writeStringList(this.tags);
        // writeTypedList writes no class names, only each element's own data, so it can be read
        // back only because the reader names MasterExt.CREATOR explicitly.
        dest.writeTypedList(this.ext);
        dest.writeString(this.desc);
        dest.writeString(this.createdtime);
        dest.writeString(this.updatedtime);
        dest.writeInt(this.status);
        dest.writeInt(this.grab_status);
        dest.writeString(this.passedtime);
        dest.writeInt(this.recommend);
        dest.writeInt(this.peiwan_price_type);
        dest.writeInt(this.peiwan_price);
        dest.writeString(this.idcard);
        // idcardtype sits between idcard and idcardurl here and at the same point in the reader.
        dest.writeInt(this.idcardtype);
        dest.writeString(this.idcardurl);
        dest.writeString(this.phone);
        dest.writeString(this.realname);
        dest.writeString(this.idcardurl2);
        dest.writeStringList(this.valueArray);
        dest.writeString(this.valueText);
        dest.writeString(this.video);
        dest.writeStringList(this.videos);
    }

    /**
     * Gives an instance with every number at 0 and every reference null, to be filled through
     * setters or direct field writes.
     */
    public UserGameEditData() {
    }

    /**
     * Rebuilds an instance from a Parcel positioned at data written by writeToParcel above,
     * consuming the 31 values in the same sequence. It does no checks, so data in any other layout
     * gives shifted or garbage fields.
     */
    public UserGameEditData(Parcel in) {
        this.god_id = in.readLong();
        this.god_level = in.readInt();
        this.game_id = in.readInt();
        this.region_id = in.readInt();
        this.highest_level_id = in.readInt();
        this.game_screenshot = in.readString();
        this.god_imgs = in.createStringArrayList();
        this.voice = in.readString();
        this.aac = in.readString();
        this.voice_duration = in.readInt();
        this.tags = in.createStringArrayList();
        // Each element is built by MasterExt.CREATOR; a list written as null is read back as null.
        this.ext = in.createTypedArrayList(MasterExt.CREATOR);
        this.desc = in.readString();
        this.createdtime = in.readString();
        this.updatedtime = in.readString();
        this.status = in.readInt();
        this.grab_status = in.readInt();
        this.passedtime = in.readString();
        this.recommend = in.readInt();
        this.peiwan_price_type = in.readInt();
        this.peiwan_price = in.readInt();
        this.idcard = in.readString();
        this.idcardtype = in.readInt();
        this.idcardurl = in.readString();
        this.phone = in.readString();
        this.realname = in.readString();
        this.idcardurl2 = in.readString();
        this.valueArray = in.createStringArrayList();
        this.valueText = in.readString();
        this.video = in.readString();
        this.videos = in.createStringArrayList();
    }
}
