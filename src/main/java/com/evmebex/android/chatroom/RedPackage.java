/*
 * Carries the settings for one red packet: its hb_ name, text and icon, plus a group of pg_
 * values. Every value is kept as a raw String, thirteen in all. According to the sample in the
 * field comment, pg_sl, pg_pre and pg_src hold JSON object text, and the *_name fields hold .json
 * file names. No parsing or checking happens here, so callers that need the maps must decode the
 * strings themselves. The class round-trips through an Android Parcel, with thirteen string writes
 * matched by thirteen reads in identical order.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPackage implements Parcelable {

    /**
     * use_type : 0
     * hb_name : 幸运
     * hb_txt : 恭喜你喜提红包一枚
     * pg_sl : {"simsun.ttf":"微软正黑体","STHeiti Light.ttc":"黑体-简 细体","华文细黑.ttf":"儿童体","华文楷体.ttf":"华文楷体","楷体_GB2312.ttf":"楷体","思源宋体CN.otf":"日文打印体","文泉驿微米黑.ttf":"文泉驿微米黑","方正姚体_GBK.ttf":"方正姚体","方正舒体.ttf":"方正舒体"}
     * pg_pre : {"表情1.png":"表情1.png","表情2.png":"表情2.png","表情3.png":"表情3.png","表情4.png":"表情4.png","表情5.png":"表情5.png","表情6.png":"表情6.png","表情7.png":"表情7.png","表情8.png":"表情8.png","表情9.png":"表情9.png"}
     * pg_src : {"背景.jpg":"背景.jpg","表情.png":"表情.png","邮箱.png":"邮箱.png","邮箱盖1.png":"邮箱盖1.png","邮箱盖2.png":"邮箱盖2.png","血及-背.png":"血及-背.png"}
     * pg_tbl_name : videoTemplate.json
     * pg_sl_name : fontScheme.json
     * pg_pre_name : preImages.json
     * pg_src_name : videoSrc.json
     */

    public String use_type;
    public String hb_name;
    public String hb_txt;
    public String hb_icon;
    public String pg_zip;
    public String pg_tbl;
    /**
     * pg_sl, pg_pre and pg_src each hold a whole JSON object as one String. This class never
     * parses them, so a malformed value only fails at the point where a caller decodes it.
     */
    public String pg_sl;
    public String pg_pre;
    public String pg_src;
    public String pg_tbl_name;
    public String pg_sl_name;
    public String pg_pre_name;
    public String pg_src_name;

    /**
     * Every field starts as null, so an instance built here has no defaults until the setters fill
     * it.
     */
    public RedPackage() {
    }

    public String getHb_icon() {
        return hb_icon;
    }

    public String getHb_name() {
        return hb_name;
    }

    public String getHb_txt() {
        return hb_txt;
    }

    public String getPg_pre() {
        return pg_pre;
    }

    public String getPg_pre_name() {
        return pg_pre_name;
    }

    public String getPg_sl() {
        return pg_sl;
    }

    public String getPg_sl_name() {
        return pg_sl_name;
    }

    public String getPg_src() {
        return pg_src;
    }

    public String getPg_src_name() {
        return pg_src_name;
    }

    public String getPg_tbl() {
        return pg_tbl;
    }

    public String getPg_tbl_name() {
        return pg_tbl_name;
    }

    public String getPg_zip() {
        return pg_zip;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setHb_icon(String hb_icon) {
        this.hb_icon = hb_icon;
    }

    public void setHb_name(String hb_name) {
        this.hb_name = hb_name;
    }

    public void setHb_txt(String hb_txt) {
        this.hb_txt = hb_txt;
    }

    public void setPg_pre(String pg_pre) {
        this.pg_pre = pg_pre;
    }

    public void setPg_pre_name(String pg_pre_name) {
        this.pg_pre_name = pg_pre_name;
    }

    public void setPg_sl(String pg_sl) {
        this.pg_sl = pg_sl;
    }

    public void setPg_sl_name(String pg_sl_name) {
        this.pg_sl_name = pg_sl_name;
    }

    public void setPg_src(String pg_src) {
        this.pg_src = pg_src;
    }

    public void setPg_src_name(String pg_src_name) {
        this.pg_src_name = pg_src_name;
    }

    public void setPg_tbl(String pg_tbl) {
        this.pg_tbl = pg_tbl;
    }

    public void setPg_tbl_name(String pg_tbl_name) {
        this.pg_tbl_name = pg_tbl_name;
    }

    public void setPg_zip(String pg_zip) {
        this.pg_zip = pg_zip;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.use_type);
        dest.writeString(this.hb_name);
        dest.writeString(this.hb_txt);
        dest.writeString(this.hb_icon);
        dest.writeString(this.pg_zip);
        dest.writeString(this.pg_tbl);
        dest.writeString(this.pg_sl);
        dest.writeString(this.pg_pre);
        dest.writeString(this.pg_src);
        dest.writeString(this.pg_tbl_name);
        dest.writeString(this.pg_sl_name);
        dest.writeString(this.pg_pre_name);
        dest.writeString(this.pg_src_name);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, because the Parcel
     * stores no field names, only positions.
     */
    public RedPackage(Parcel in) {
        this.use_type = in.readString();
        this.hb_name = in.readString();
        this.hb_txt = in.readString();
        this.hb_icon = in.readString();
        this.pg_zip = in.readString();
        this.pg_tbl = in.readString();
        this.pg_sl = in.readString();
        this.pg_pre = in.readString();
        this.pg_src = in.readString();
        this.pg_tbl_name = in.readString();
        this.pg_sl_name = in.readString();
        this.pg_pre_name = in.readString();
        this.pg_src_name = in.readString();
    }

    /**
     * Android uses CREATOR to unparcel single RedPackage objects and arrays of them. Without it,
     * an Intent or Bundle carrying one could not be read back.
     */
    public static final Creator<RedPackage> CREATOR = new Creator<RedPackage>() {
        @Override
        public RedPackage createFromParcel(Parcel source) {
            return new RedPackage(source);
        }

        @Override
        public RedPackage[] newArray(int size) {
            return new RedPackage[size];
        }
    };
}
