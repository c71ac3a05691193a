/*
 * Holds the summary shown when a chat room closes: the room ID and type, the prompt text, a set of
 * counts, the shb list of ChatRoomUserEntity items, the play time, and the forced-close flag with
 * its reason. Gson fills it from JSON, using explicit keys for room_id, template, online_num and
 * is_force and the field names themselves everywhere else. writeToParcel and the Parcel
 * constructor move all fourteen fields in the same order, and isForceClose turns the raw flag into
 * a boolean.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.ArrayList;

/**
 * The class declares its own roomId instead of extending ChatRoomCMDBean, so no parent data comes
 * before its fields in the parcel. The counts such as onlineNum and fans_num are strings, so
 * whatever text arrives passes through unparsed. onlineNum is filled from either online_num or
 * online_cnt.
 */
public class ChatRoomCloseReminderBean implements Parcelable {
    /**
     * 聊天室ID
     */
    @SerializedName(value = "room_id")
    public long roomId;
    /**
     * 聊天室类型
     */
    @SerializedName(value = "template")
    public int chatRoomType;
    /**
     * 聊天室关闭提示消息文本
     */
    public String text;
    /**
     * 聊天室在线人数
     */
    @SerializedName(value = "online_num", alternate = {"online_cnt"})
    public String onlineNum;
    /**
     * 开麦用户人数
     */
    public String sp_users_num;
    /**
     * 订阅用户人数
     */
    public String sub_users_num;
    /**
     * 新增关注人数
     */
    public String fans_num;
    /**
     * PK局数
     */
    public String pk_round_num;
    /**
     * PK获胜局数
     */
    public String pk_won_num;
    /**
     * 当前聊天室魅力值
     */
    public String caz;
    /**
     * 聊天室 SHB 榜
     */
    public ArrayList<ChatRoomUserEntity> shb;
    /**
     * With no SerializedName, Gson reads this from the key play_time. It is a long, unlike the
     * counts above, which are kept as text.
     */
    public long play_time;
    /**
     * 是否强制关闭房间
     */
    @SerializedName(value = "is_force")
    public int isForceClose;
    /**
     * 强制关闭房间原因
     */
    public String reason;

    public String getCaz() {
        return caz;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public String getFans_num() {
        return fans_num;
    }

    public int getIsForceClose() {
        return isForceClose;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public String getPk_round_num() {
        return pk_round_num;
    }

    public String getPk_won_num() {
        return pk_won_num;
    }

    public long getPlay_time() {
        return play_time;
    }

    public String getReason() {
        return reason;
    }

    public long getRoomId() {
        return roomId;
    }

    public ArrayList<ChatRoomUserEntity> getShb() {
        return shb;
    }

    public String getSp_users_num() {
        return sp_users_num;
    }

    public String getSub_users_num() {
        return sub_users_num;
    }

    public String getText() {
        return text;
    }

    /**
     * Only the value 1 counts as a forced close, and 0, 2 or any other value returns false. This
     * differs from a non-zero test on getIsForceClose, which would treat 2 as forced.
     */
    public boolean isForceClose() {
        return isForceClose == 1;
    }

    public void setCaz(String caz) {
        this.caz = caz;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public void setIsForceClose(int isForceClose) {
        this.isForceClose = isForceClose;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPk_round_num(String pk_round_num) {
        this.pk_round_num = pk_round_num;
    }

    public void setPk_won_num(String pk_won_num) {
        this.pk_won_num = pk_won_num;
    }

    public void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setShb(ArrayList<ChatRoomUserEntity> shb) {
        this.shb = shb;
    }

    public void setSp_users_num(String sp_users_num) {
        this.sp_users_num = sp_users_num;
    }

    public void setSub_users_num(String sub_users_num) {
        this.sub_users_num = sub_users_num;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeString(this.text);
        dest.writeString(this.onlineNum);
        dest.writeString(this.sp_users_num);
        dest.writeString(this.sub_users_num);
        dest.writeString(this.fans_num);
        dest.writeString(this.pk_round_num);
        dest.writeString(this.pk_won_num);
        dest.writeString(this.caz);
        // The shb list is written without element class names, so the constructor must read it
        // with ChatRoomUserEntity.CREATOR at this same position. A null list comes back as null.
        dest.writeTypedList(this.shb);
        dest.writeLong(this.play_time);
        dest.writeInt(this.isForceClose);
        dest.writeString(this.reason);
    }

    public ChatRoomCloseReminderBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. roomId comes first because this
     * class writes no parent data before it.
     */
    public ChatRoomCloseReminderBean(Parcel in) {
        this.roomId = in.readLong();
        this.chatRoomType = in.readInt();
        this.text = in.readString();
        this.onlineNum = in.readString();
        this.sp_users_num = in.readString();
        this.sub_users_num = in.readString();
        this.fans_num = in.readString();
        this.pk_round_num = in.readString();
        this.pk_won_num = in.readString();
        this.caz = in.readString();
        this.shb = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.play_time = in.readLong();
        this.isForceClose = in.readInt();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomCloseReminderBean> CREATOR = new Parcelable.Creator<ChatRoomCloseReminderBean>() {
        @Override
        public ChatRoomCloseReminderBean createFromParcel(Parcel source) {
            return new ChatRoomCloseReminderBean(source);
        }

        @Override
        public ChatRoomCloseReminderBean[] newArray(int size) {
            return new ChatRoomCloseReminderBean[size];
        }
    };
}
