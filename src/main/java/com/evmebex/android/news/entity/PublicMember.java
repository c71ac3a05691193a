/*
 * Describes a public member keyed by its pubid joined with the current app user's id, usable
 * wherever an IMemberInfo is expected and passable between components as a Parcelable. The pubid
 * constructor and setPubid both read the user id from AppMaster and rebuild userid_pubid from it.
 * setUsername derives the one-character index name_cn from the pinyin of the name. The
 * field-by-field and Parcel constructors copy values as given without either derivation, and the
 * Parcel pair must keep its six strings in the same order.
 */
package com.evmebex.android.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.friends.inter.IMemberInfo;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.greendao.model.GameIconsString;

import app.text.pinyin.PinyinConverter;

import java.util.List;

public class PublicMember implements Parcelable, IMemberInfo {
    public String userid_pubid;
    public String pubid;
    public String userid;
    public String username;
    public String update_time;
    public String name_cn;

    public PublicMember() {
    }

    /**
     * Example: with a current user id of "42" and pubid "p7", userid_pubid becomes "42_p7"; a null
     * user id would give "null_p7" by string concatenation.
     */
    public PublicMember(String pubid) {
        this.pubid = pubid;
        this.userid = AppMaster.getInstance().getUserId_2();
        this.userid_pubid = this.userid + "_" + pubid;
    }

    @Override
    public EMemberType getMemberType() {
        return EMemberType.PUBLIC;
    }

    /**
     * The identity reported through IMemberInfo is pubid, not the owning userid.
     */
    @Override
    public String getUser_id() {
        return pubid;
    }

    /**
     * This and getGame_ids always return null, so callers get no avatar flag or icon list for this
     * member type.
     */
    public String getAvatarFlag() {
        return null;
    }

    public List<GameIconsString> getGame_ids() {
        return null;
    }

    @Override
    public String getName_cn() {
        return name_cn;
    }

    public String getPubid() {
        return pubid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserid_pubid() {
        return userid_pubid;
    }

    public String getUsername() {
        return username;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    /**
     * Also overwrites userid from AppMaster, replacing any value set earlier through setUserid.
     */
    public void setPubid(String pubid) {
        this.pubid = pubid;
        this.userid = AppMaster.getInstance().getUserId_2();
        this.userid_pubid = this.userid + "_" + pubid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Leaves userid_pubid as it was; only setPubid and the pubid constructor rebuild the composite
     * key.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserid_pubid(String userid_pubid) {
        this.userid_pubid = userid_pubid;
    }

    public void setUsername(String username) {
        this.username = username;
        // A null username leaves name_cn untouched.
        if (this.username != null) {
            String pinyin = PinyinConverter.toPinyin(username.trim());
            String firstPinYin = "";
            if (pinyin != null && pinyin.length() > 0) {
                firstPinYin = pinyin.substring(0, 1).toUpperCase();
            }
            // Trace: a pinyin result of "zhang" gives "Z", which matches and becomes name_cn; an
            // empty result, or one starting with a digit or symbol such as "3d", fails the match
            // and sets "#".
            if (firstPinYin.matches("[A-Z]")) {
                this.name_cn = firstPinYin.toUpperCase();
            } else {
                this.name_cn = "#";
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these six strings back in this exact order.
        dest.writeString(this.userid_pubid);
        dest.writeString(this.pubid);
        dest.writeString(this.userid);
        dest.writeString(this.username);
        dest.writeString(this.update_time);
        dest.writeString(this.name_cn);
    }

    public PublicMember(Parcel in) {
        this.userid_pubid = in.readString();
        this.pubid = in.readString();
        this.userid = in.readString();
        this.username = in.readString();
        this.update_time = in.readString();
        this.name_cn = in.readString();
    }

    public PublicMember(String userid_pubid, String pubid, String userid, String username, String update_time, String name_cn) {
        this.userid_pubid = userid_pubid;
        this.pubid = pubid;
        this.userid = userid;
        this.username = username;
        this.update_time = update_time;
        this.name_cn = name_cn;
    }

    public static final Creator<PublicMember> CREATOR = new Creator<PublicMember>() {
        @Override
        public PublicMember createFromParcel(Parcel source) {
            return new PublicMember(source);
        }

        @Override
        public PublicMember[] newArray(int size) {
            return new PublicMember[size];
        }
    };
}
