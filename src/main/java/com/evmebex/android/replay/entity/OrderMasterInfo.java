/*
 * Holds user fields (id, name, update time, acceptance count and description, score, highest level
 * text), invitation details, a game id and a nested GameAccount, and moves them through a Parcel.
 * update_time and score stay as strings, while accept_num, inviteStatus and gameId are ints.
 * writeToParcel and the Parcel constructor walk the fields in one fixed sequence. That sequence
 * ends with the GameAccount, written with writeParcelable and read back using GameAccount's class
 * loader.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.bean.gameaccount.GameAccount;

public class OrderMasterInfo implements Parcelable {
    public String user_id;
    public String user_name;
    public String update_time;
    public String accept_num_desc;
    /**
     * accept_num and accept_num_desc are separate fields set independently; no code here derives
     * one from the other.
     */
    public int accept_num;
    public String score;
    public String highest_level_desc;

    public String inviteServiceTitle;

    public String invitePlatform;

    public String inviteTime;

    public String inviteGameAccount;

    /**
     * inviteStatus is the only invite field held as an int; this class gives its values no
     * meaning.
     */
    public int inviteStatus;

    public String inviteEffective;
    public String source;

    public int gameId;
    /**
     * gameAccount may be null: writeParcelable records a null marker, and readParcelable then
     * returns null.
     */
    public GameAccount gameAccount;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAccept_num_desc() {
        return accept_num_desc;
    }

    public void setAccept_num_desc(String accept_num_desc) {
        this.accept_num_desc = accept_num_desc;
    }

    public int getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(int accept_num) {
        this.accept_num = accept_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHighest_level_desc() {
        return highest_level_desc;
    }

    public void setHighest_level_desc(String highest_level_desc) {
        this.highest_level_desc = highest_level_desc;
    }

    public String getInviteServiceTitle() {
        return inviteServiceTitle;
    }

    public void setInviteServiceTitle(String inviteServiceTitle) {
        this.inviteServiceTitle = inviteServiceTitle;
    }

    public String getInvitePlatform() {
        return invitePlatform;
    }

    public void setInvitePlatform(String invitePlatform) {
        this.invitePlatform = invitePlatform;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getInviteGameAccount() {
        return inviteGameAccount;
    }

    public void setInviteGameAccount(String inviteGameAccount) {
        this.inviteGameAccount = inviteGameAccount;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public String getInviteEffective() {
        return inviteEffective;
    }

    public void setInviteEffective(String inviteEffective) {
        this.inviteEffective = inviteEffective;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public GameAccount getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(GameAccount gameAccount) {
        this.gameAccount = gameAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.update_time);
        // accept_num is written before accept_num_desc even though the description is declared
        // first; the Parcel constructor reads in this same order.
        dest.writeInt(this.accept_num);
        dest.writeString(this.accept_num_desc);
        dest.writeString(this.score);
        dest.writeString(this.highest_level_desc);
        dest.writeString(this.inviteServiceTitle);
        dest.writeString(this.invitePlatform);
        dest.writeString(this.inviteTime);
        dest.writeString(this.inviteGameAccount);
        dest.writeInt(this.inviteStatus);
        dest.writeString(this.inviteEffective);
        dest.writeString(this.source);
        dest.writeInt(this.gameId);
        dest.writeString(this.source);
        // The nested object goes last with the same flags, so GameAccount must itself implement
        // Parcelable with a CREATOR.
        dest.writeParcelable(this.gameAccount, flags);
    }

    /**
     * Calls Object's constructor only; strings stay null, ints 0 and gameAccount null.
     */
    public OrderMasterInfo() {
        super();
    }

    /**
     * Each read mirrors the write at the same position, including the int reads for accept_num,
     * inviteStatus and gameId. A mismatch would misalign every field after it, up to the nested
     * GameAccount.
     */
    public OrderMasterInfo(Parcel in) {
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.update_time = in.readString();
        this.accept_num = in.readInt();
        this.accept_num_desc = in.readString();
        this.score = in.readString();
        this.highest_level_desc = in.readString();
        this.inviteServiceTitle = in.readString();
        this.invitePlatform = in.readString();
        this.inviteTime = in.readString();
        this.inviteGameAccount = in.readString();
        this.inviteStatus = in.readInt();
        this.inviteEffective = in.readString();
        this.source = in.readString();
        this.gameId = in.readInt();
        this.source = in.readString();
        // The class loader is passed so readParcelable can locate GameAccount's CREATOR when
        // rebuilding the nested object.
        this.gameAccount = in.readParcelable(GameAccount.class.getClassLoader());
    }

    /**
     * Recreates instances through the Parcel constructor, which must consume exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<OrderMasterInfo> CREATOR = new Parcelable.Creator<OrderMasterInfo>() {
        @Override
        public OrderMasterInfo createFromParcel(Parcel source) {
            return new OrderMasterInfo(source);
        }

        @Override
        public OrderMasterInfo[] newArray(int size) {
            return new OrderMasterInfo[size];
        }
    };
}
