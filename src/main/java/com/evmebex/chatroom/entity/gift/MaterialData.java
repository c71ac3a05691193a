/*
 * Holds one material record: a numeric id plus string fields, most of them paired as a plain and
 * an _https variant. NewGiftSyncData indexes these records by id and joins each one to the gift
 * whose m_id matches. It turns any record that no gift points at into its own GiftEntity. The
 * Parcel constructor and writeToParcel move the id first and then every string in one fixed order,
 * which both must keep.
 */
package com.evmebex.chatroom.entity.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialData implements Parcelable {
    /**
     * Join key matched against GiftData.m_id. When two records share an id, only the later one is
     * left in NewGiftSyncData's lookup map.
     */
    public long id;
    public String src;
    public String apng;
    public String tbl_https;
    public String tbl;
    public String pre_https;
    public String pre;
    public String sl_https;
    public String sl;
    public String mp4;
    public String mp4_https;
    public String zip_v2;
    /**
     * The hash and the file size are kept as strings, exactly as set; nothing here parses or
     * checks them.
     */
    public String zip_v2_hash;
    public String zip_v2_filesize;
    public String  oss;
    public String audio_https;
    public String audio;
    public String wear_https;
    public String wear;
    public String version;
    public String super_img;
    public String super_img_https;

    /**
     * Leaves every field at its default: id 0 and all strings null.
     */
    public MaterialData() {}

    public String getApng() {
        return apng;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio_https() {
        return audio_https;
    }

    public long getId() {
        return id;
    }

    public String getMp4() {
        return mp4;
    }

    public String getMp4_https() {
        return mp4_https;
    }

    public String getOss() {
        return oss;
    }

    public String getPre() {
        return pre;
    }

    public String getPre_https() {
        return pre_https;
    }

    public String getSl() {
        return sl;
    }

    public String getSl_https() {
        return sl_https;
    }

    public String getSrc() {
        return src;
    }

    public String getSuper_img() {
        return super_img;
    }

    public String getSuper_img_https() {
        return super_img_https;
    }

    public String getTbl() {
        return tbl;
    }

    public String getTbl_https() {
        return tbl_https;
    }

    public String getVersion() {
        return version;
    }

    public String getWear() {
        return wear;
    }

    public String getWear_https() {
        return wear_https;
    }

    public String getZip_v2() {
        return zip_v2;
    }

    public String getZip_v2_filesize() {
        return zip_v2_filesize;
    }

    public String getZip_v2_hash() {
        return zip_v2_hash;
    }

    public void setApng(String apng) {
        this.apng = apng;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudio_https(String audio_https) {
        this.audio_https = audio_https;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setMp4_https(String mp4_https) {
        this.mp4_https = mp4_https;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setPre_https(String pre_https) {
        this.pre_https = pre_https;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setSl_https(String sl_https) {
        this.sl_https = sl_https;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSuper_img(String super_img) {
        this.super_img = super_img;
    }

    public void setSuper_img_https(String super_img_https) {
        this.super_img_https = super_img_https;
    }

    public void setTbl(String tbl) {
        this.tbl = tbl;
    }

    public void setTbl_https(String tbl_https) {
        this.tbl_https = tbl_https;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWear(String wear) {
        this.wear = wear;
    }

    public void setWear_https(String wear_https) {
        this.wear_https = wear_https;
    }

    public void setZip_v2(String zip_v2) {
        this.zip_v2 = zip_v2;
    }

    public void setZip_v2_filesize(String zip_v2_filesize) {
        this.zip_v2_filesize = zip_v2_filesize;
    }

    public void setZip_v2_hash(String zip_v2_hash) {
        this.zip_v2_hash = zip_v2_hash;
    }

    /**
     * Reads the id as a long first, then the twenty-one strings in the order writeToParcel wrote
     * them. Adding a field in one method but not the other misaligns every field after it.
     */
    public MaterialData(Parcel in) {
        this.id = in.readLong();

        // readString returns null for a string that was written as null, so unset fields come back
        // as null after a round trip.
        this.src = in.readString();
        this.apng = in.readString();
        this.tbl_https = in.readString();
        this.tbl = in.readString();
        this.pre_https = in.readString();
        this.pre = in.readString();
        this.sl_https = in.readString();
        this.sl = in.readString();
        this.mp4 = in.readString();
        this.mp4_https = in.readString();
        this.zip_v2 = in.readString();
        this.zip_v2_hash = in.readString();
        this.zip_v2_filesize = in.readString();
        this.oss = in.readString();
        this.audio_https = in.readString();
        this.audio = in.readString();
        this.wear_https = in.readString();
        this.wear = in.readString();
        this.version = in.readString();
        this.super_img = in.readString();
        this.super_img_https = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeLong and read with readLong; both sides must keep the same width or
        // every string after it is misread.
        dest.writeLong(this.id);
        dest.writeString(this.src);
        dest.writeString(this.apng);
        dest.writeString(this.tbl_https);
        dest.writeString(this.tbl);
        dest.writeString(this.pre_https);
        dest.writeString(this.pre);
        dest.writeString(this.sl_https);
        dest.writeString(this.sl);
        dest.writeString(this.mp4);
        dest.writeString(this.mp4_https);
        dest.writeString(this.zip_v2);
        dest.writeString(this.zip_v2_hash);
        dest.writeString(this.zip_v2_filesize);
        dest.writeString(this.oss);
        dest.writeString(this.audio_https);
        dest.writeString(this.audio);
        dest.writeString(this.wear_https);
        dest.writeString(this.wear);
        dest.writeString(this.version);
        dest.writeString(this.super_img);
        // The last value written; the constructor reads it last as well.
        dest.writeString(this.super_img_https);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    /**
     * Used by Parcel and by NewGiftSyncData's createTypedArrayList to rebuild each element.
     */
    public static final Creator<MaterialData> CREATOR = new Creator<MaterialData>() {
        @Override
        public MaterialData createFromParcel(Parcel source) {
            return new MaterialData(source);
        }

        @Override
        public MaterialData[] newArray(int size) {
            // The slots of the new array are null until the caller fills them.
            return new MaterialData[size];
        }
    };
}
