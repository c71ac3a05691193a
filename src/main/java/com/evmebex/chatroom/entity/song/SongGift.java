/*
 * Carries the full description of one gift as 34 public fields, mostly strings and numbers plus
 * two integer lists, with a getter and setter for each. writeToParcel flattens every field in
 * declaration order, and the Parcel constructor reads them back in that same order. Because a
 * Parcel stores no field names, those two sequences are the only contract between writer and
 * reader. CREATOR connects the constructor to the Android framework, so a SongGift can be nested
 * inside other parcelables such as SongGiftBean.
 */
package com.evmebex.chatroom.entity.song;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike SongBean, it extends nothing besides Object, so its parcel begins directly with gid and
 * nothing is written ahead of it.
 */
public class SongGift implements Parcelable {

    /**
     * This is the first value in the parcel stream, written as a long. Reordering the field
     * declarations does not change parceling; only the order inside writeToParcel and the Parcel
     * constructor counts.
     */
    public long gid;
    public int gift_type;
    public long gift_category_id;
    public String name;
    public String version;
    public int weights;
    public int priority;
    public int g_type;
    /**
     * This is one of two list fields. It is written with writeList, which tags each element with
     * its type, and it is rebuilt into a fresh ArrayList when unparceled.
     */
    public List<Integer> actions;
    public String src_https;
    public String src;
    public String apng;
    public String webp;
    public String tbl_https;
    public String tbl;
    public String pre_https;
    public String pre;
    public String sl_https;
    public String sl;
    public String oss;
    public String audio_https;
    public String audio;
    public String wear_https;
    public String wear;
    public int status;
    public int price_type;
    /**
     * Written as an 8-byte long alongside the other longs. Changing its type here without changing
     * writeLong and readLong to match would shift every later value in the stream.
     */
    public long gou_liang;
    public String gl_text;
    public String desc;
    public long update_time;
    public long play_time;
    public long life_time;
    public long m_id;
    public List<Integer> scope;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public long getGift_category_id() {
        return gift_category_id;
    }

    public void setGift_category_id(long gift_category_id) {
        this.gift_category_id = gift_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getWeights() {
        return weights;
    }

    public void setWeights(int weights) {
        this.weights = weights;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getG_type() {
        return g_type;
    }

    public void setG_type(int g_type) {
        this.g_type = g_type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this gift's
     * state.
     */
    public List<Integer> getActions() {
        return actions;
    }

    /**
     * Keeps a reference to the caller's list. Later changes the caller makes to that list show up
     * here and in the next writeToParcel.
     */
    public void setActions(List<Integer> actions) {
        this.actions = actions;
    }

    public String getSrc_https() {
        return src_https;
    }

    public void setSrc_https(String src_https) {
        this.src_https = src_https;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getApng() {
        return apng;
    }

    public void setApng(String apng) {
        this.apng = apng;
    }

    public String getWebp() {
        return webp;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }

    public String getTbl_https() {
        return tbl_https;
    }

    public void setTbl_https(String tbl_https) {
        this.tbl_https = tbl_https;
    }

    public String getTbl() {
        return tbl;
    }

    public void setTbl(String tbl) {
        this.tbl = tbl;
    }

    public String getPre_https() {
        return pre_https;
    }

    public void setPre_https(String pre_https) {
        this.pre_https = pre_https;
    }

    public String getPre() {
        return pre;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public String getSl_https() {
        return sl_https;
    }

    public void setSl_https(String sl_https) {
        this.sl_https = sl_https;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getOss() {
        return oss;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }

    public String getAudio_https() {
        return audio_https;
    }

    public void setAudio_https(String audio_https) {
        this.audio_https = audio_https;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getWear_https() {
        return wear_https;
    }

    public void setWear_https(String wear_https) {
        this.wear_https = wear_https;
    }

    public String getWear() {
        return wear;
    }

    public void setWear(String wear) {
        this.wear = wear;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public long getGou_liang() {
        return gou_liang;
    }

    public void setGou_liang(long gou_liang) {
        this.gou_liang = gou_liang;
    }

    public String getGl_text() {
        return gl_text;
    }

    public void setGl_text(String gl_text) {
        this.gl_text = gl_text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public long getLife_time() {
        return life_time;
    }

    public void setLife_time(long life_time) {
        this.life_time = life_time;
    }

    public long getM_id() {
        return m_id;
    }

    public void setM_id(long m_id) {
        this.m_id = m_id;
    }

    public List<Integer> getScope() {
        return scope;
    }

    public void setScope(List<Integer> scope) {
        this.scope = scope;
    }

    /**
     * Leaves every field at its Java default: numbers are 0, and the strings and both lists are
     * null until the setters or direct field writes fill them in.
     */
    public SongGift() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 34 values in declaration order. Longs and ints are fixed-width, strings go
        // through writeString with null allowed, and the two lists go through writeList.
        dest.writeLong(this.gid);
        dest.writeInt(this.gift_type);
        dest.writeLong(this.gift_category_id);
        dest.writeString(this.name);
        dest.writeString(this.version);
        dest.writeInt(this.weights);
        dest.writeInt(this.priority);
        dest.writeInt(this.g_type);
        // writeList accepts null as well as a list, and records each Integer with a type tag so
        // that readList can restore it.
        dest.writeList(this.actions);
        dest.writeString(this.src_https);
        dest.writeString(this.src);
        dest.writeString(this.apng);
        dest.writeString(this.webp);
        dest.writeString(this.tbl_https);
        dest.writeString(this.tbl);
        dest.writeString(this.pre_https);
        dest.writeString(this.pre);
        dest.writeString(this.sl_https);
        dest.writeString(this.sl);
        dest.writeString(this.oss);
        dest.writeString(this.audio_https);
        dest.writeString(this.audio);
        dest.writeString(this.wear_https);
        dest.writeString(this.wear);
        dest.writeInt(this.status);
        dest.writeInt(this.price_type);
        dest.writeLong(this.gou_liang);
        dest.writeString(this.gl_text);
        dest.writeString(this.desc);
        dest.writeLong(this.update_time);
        dest.writeLong(this.play_time);
        dest.writeLong(this.life_time);
        dest.writeLong(this.m_id);
        // This is the last value written. Anything added to the stream must be appended after this
        // line and read after the scope read in the constructor.
        dest.writeList(this.scope);
    }

    /**
     * Rebuilds the gift by reading the stream in exactly the order writeToParcel produced it. A
     * single mismatched read, for example readInt where a long was written, misaligns every value
     * after it.
     */
    public SongGift(Parcel in) {
        this.gid = in.readLong();
        this.gift_type = in.readInt();
        this.gift_category_id = in.readLong();
        this.name = in.readString();
        this.version = in.readString();
        this.weights = in.readInt();
        this.priority = in.readInt();
        this.g_type = in.readInt();
        // An empty list is created first because readList fills an existing list instead of
        // returning one. After this step the field is non-null, even when the sender's list was
        // null.
        this.actions = new ArrayList<Integer>();
        // Integer.class.getClassLoader() is the bootstrap loader (null), which is enough because
        // the elements are platform Integer values.
        in.readList(this.actions, Integer.class.getClassLoader());
        this.src_https = in.readString();
        this.src = in.readString();
        this.apng = in.readString();
        this.webp = in.readString();
        this.tbl_https = in.readString();
        this.tbl = in.readString();
        this.pre_https = in.readString();
        this.pre = in.readString();
        this.sl_https = in.readString();
        this.sl = in.readString();
        this.oss = in.readString();
        this.audio_https = in.readString();
        this.audio = in.readString();
        this.wear_https = in.readString();
        this.wear = in.readString();
        this.status = in.readInt();
        this.price_type = in.readInt();
        // Read as a long because it was written with writeLong at the matching position, between
        // price_type and gl_text.
        this.gou_liang = in.readLong();
        this.gl_text = in.readString();
        this.desc = in.readString();
        this.update_time = in.readLong();
        this.play_time = in.readLong();
        this.life_time = in.readLong();
        this.m_id = in.readLong();
        // Uses the same pattern as actions: create the target list, then let readList fill it.
        this.scope = new ArrayList<Integer>();
        in.readList(this.scope, Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<SongGift> CREATOR = new Creator<SongGift>() {
        @Override
        public SongGift createFromParcel(Parcel source) {
            return new SongGift(source);
        }

        @Override
        public SongGift[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills the slots
            // itself.
            return new SongGift[size];
        }
    };
}
