/*
 * A Parcelable record for an invite-style system message. It carries the sender's id, avatar and
 * nickname, a game id, creation time, reason, user id, game icons, an update marker and display
 * fields: tips, expiry, title, H5 title, url and content. The accessors are plain field reads and
 * writes, and two of the pairs are aliases for the same ut field. writeToParcel and the Parcel
 * constructor share one fixed order of fifteen values, with ints and longs at fixed positions, and
 * CREATOR rebuilds instances from that layout.
 */
package com.evmebex.android.main.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InviteMsg implements Parcelable {
    public String id;
    public String avatar;
    public String nickname;
    public int gameid;
    public long createtime;
    public String reason;
    public String user_id;
    public ArrayList<String> game_icons;
    public String ut;
    /**
     * The defaults of "" and 0 on these fields apply only to the no-arg constructor; the Parcel
     * constructor replaces them with whatever was written, which may be null for the strings.
     */
    public String tips = "";
    public long expire_time = 0;
    public String title = "";
    public String h5_title = "";
    public String url = "";
    public String content = "";

    public InviteMsg() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public ArrayList<String> getGame_icons() {
        return game_icons;
    }

    public int getGameid() {
        return gameid;
    }

    public String getH5_title() {
        return h5_title;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReason() {
        return reason;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same ut field as getUt; the two getters always agree.
     */
    public String getUpdate_time() {
        return ut;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUt() {
        return ut;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setGame_icons(ArrayList<String> game_icons) {
        this.game_icons = game_icons;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the same ut field as setUt, so whichever of the two runs last wins.
     */
    public void setUpdate_time(String ut) {
        this.ut = ut;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        // gameid and createtime are written with writeInt and writeLong and read back with readInt
        // and readLong at the same positions; if a type changed on one side, all later values
        // would shift.
        dest.writeInt(this.gameid);
        dest.writeLong(this.createtime);
        dest.writeString(this.reason);
        dest.writeString(this.user_id);
        // A null list is written as a negative length and read back as null by
        // createStringArrayList.
        dest.writeStringList(this.game_icons);
        dest.writeString(this.ut);
        dest.writeString(this.tips);
        dest.writeLong(this.expire_time);
        dest.writeString(this.title);
        dest.writeString(this.h5_title);
        dest.writeString(this.url);
        dest.writeString(this.content);
    }

    /**
     * Restores the fields in writeToParcel's order; the field initializers run first but are
     * overwritten here.
     */
    public InviteMsg(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.gameid = in.readInt();
        this.createtime = in.readLong();
        this.reason = in.readString();
        this.user_id = in.readString();
        this.game_icons = in.createStringArrayList();
        this.ut = in.readString();
        this.tips = in.readString();
        this.expire_time = in.readLong();
        this.title = in.readString();
        this.h5_title = in.readString();
        this.url = in.readString();
        this.content = in.readString();
    }

    /**
     * Android locates this through the required public static CREATOR name; newArray supplies
     * typed arrays.
     */
    public static final Creator<InviteMsg> CREATOR = new Creator<InviteMsg>() {
        @Override
        public InviteMsg createFromParcel(Parcel source) {
            return new InviteMsg(source);
        }

        @Override
        public InviteMsg[] newArray(int size) {
            return new InviteMsg[size];
        }
    };
}
