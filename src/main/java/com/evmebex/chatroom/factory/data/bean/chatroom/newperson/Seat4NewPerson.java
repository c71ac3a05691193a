/*
 * Models one seat occupant in a room. Identity and profile fields come from JSON, alongside local
 * state such as onSeat, inviteType, moreType, speaking and isSheer. Identity is userId alone, used
 * by equals, hashCode and isSame. isUiContentSame and getChangePayload compare display fields, so
 * a list diff callback can tell whether a row needs rebinding and which partial update to pass.
 * clone, writeToParcel and the Parcel constructor each copy fields by hand, so a new field has to
 * be added to all three, and to the diff methods, to travel with the object.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.widget.list.diff.SeatDiffCallback;

import java.util.Objects;

/**
 * Implements the DiffItem contract of SeatDiffCallback. Cloneable is declared, but clone builds
 * its copy through a constructor and setters rather than calling super.clone.
 */
public class Seat4NewPerson implements SeatDiffCallback.DiffItem<Seat4NewPerson>, Parcelable ,Cloneable{

    /**
     * The JSON key is "userID"; the other fields use their own names.
     */
    @SerializedName("userID")
    public long userId;
    public String username;
    public String avatar;
    public long joinTimestamp;
    public int microphone;

    @Expose(serialize = false, deserialize = false)
    public boolean onSeat;
    @Expose(serialize = false, deserialize = false)
    public boolean inviteType;
    @Expose(serialize = false, deserialize = false)
    public boolean moreType;
    public int action;
    public int role;
    public long lastTime;
    public int clickType;
    public int gameStatus;
    public int murderRole;

    /**
     * speaking is compared by both isUiContentSame and getChangePayload, so a change in this value
     * alone still marks the row as changed and produces a payload entry.
     */
    @Expose(serialize = false, deserialize = false)
    public long speaking;
    @Expose(serialize = false, deserialize = false)
    public String isSheer;
    public String bigEmojiUrl;


    public String seatHotNumber;


    public Seat4NewPerson() {
    }

    /**
     * Sets only userId and the two markers. Every other field keeps its default: null strings and
     * zero numbers.
     */
    public Seat4NewPerson(long userId, boolean inviteType, boolean moreType) {
        this.userId = userId;
        this.inviteType = inviteType;
        this.moreType = moreType;
    }

    /**
     * Sets the seven profile fields clone starts from. onSeat, the markers, role, the game fields
     * and speaking keep their defaults until set.
     */
    public Seat4NewPerson(long userId, String username, String avatar, long joinTimestamp, int microphone, int action,
                          String seatHotNumber) {
        this.userId = userId;
        this.username = username;
        this.avatar = avatar;
        this.joinTimestamp = joinTimestamp;
        this.microphone = microphone;
        this.action = action;
        this.seatHotNumber = seatHotNumber;
    }

    /**
     * Only the value 1 counts as open; 0, 2 or any other value returns false.
     */
    public boolean isMicrophoneOpen() {
        return microphone == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance is never equal to a Seat4NewPerson,
        // even with the same userId.
        if (o == null || Seat4NewPerson.class != o.getClass()) return false;
        Seat4NewPerson that = (Seat4NewPerson) o;
        // Equality ignores every field but userId. Two entries for one user with different
        // microphone or role are therefore equal, and a HashSet keeps only one of them.
        return userId == that.userId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 bits with XOR, the same mix as Long.hashCode.
        // userId 5 gives 5, and userId 4294967296 (1 << 32) gives 1. It uses only userId, so it
        // stays consistent with equals.
        return (int) (userId ^ (userId >>> 32));
    }

    public int getAction() {
        return action;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBigEmojiUrl() {
        return bigEmojiUrl;
    }

    public int getClickType() {
        return clickType;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public String getIsSheer() {
        return isSheer;
    }

    public long getJoinTimestamp() {
        return joinTimestamp;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getMicrophone() {
        return microphone;
    }

    public int getMurderRole() {
        return murderRole;
    }

    public int getRole() {
        return role;
    }

    public String getSeatHotNumber() {
        return seatHotNumber;
    }

    public long getSpeaking() {
        return speaking;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }


    public boolean isInviteType() {
        return inviteType;
    }

    public boolean isMoreType() {
        return moreType;
    }

    public boolean isOnSeat() {
        return onSeat;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBigEmojiUrl(String bigEmojiUrl) {
        this.bigEmojiUrl = bigEmojiUrl;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setInviteType(boolean inviteType) {
        this.inviteType = inviteType;
    }

    public void setIsSheer(String isSheer) {
        this.isSheer = isSheer;
    }

    public void setJoinTimestamp(long joinTimestamp) {
        this.joinTimestamp = joinTimestamp;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public void setMoreType(boolean moreType) {
        this.moreType = moreType;
    }

    public void setMurderRole(int murderRole) {
        this.murderRole = murderRole;
    }

    public void setOnSeat(boolean onSeat) {
        this.onSeat = onSeat;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSeatHotNumber(String seatHotNumber) {
        this.seatHotNumber = seatHotNumber;
    }

    public void setSpeaking(long speaking) {
        this.speaking = speaking;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    @Override
    public String toString() {
        // seatHotNumber is the only field that does not appear in this text.
        return "Seat4NewPerson{" +
                "userId=" + userId +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", joinTimestamp=" + joinTimestamp +
                ", microphone=" + microphone +
                ", role=" + role +
                ", lastTime=" + lastTime +
                ", clickType=" + clickType +
                ", gameStatus=" + gameStatus +
                ", murderRole=" + murderRole +
                ", action=" + action +
                ", onSeat=" + onSeat +
                ", inviteType=" + inviteType +
                ", moreType=" + moreType +
                ", speaking=" + speaking +
                ", isSheer='" + isSheer + '\'' +
                ", bigEmojiUrl='" + bigEmojiUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public Seat4NewPerson clone(){
        // The copy starts from the seven-argument constructor and is filled by setters. lastTime
        // and clickType are not copied and stay 0 in the result. Every field is a primitive or a
        // String, so the copy shares no mutable object with the original.
        Seat4NewPerson seat4NewPerson = new Seat4NewPerson(userId,
                username,
                avatar,
                joinTimestamp,
                microphone,
                action,seatHotNumber);
        seat4NewPerson.setOnSeat(onSeat);
        seat4NewPerson.setInviteType(inviteType);
        seat4NewPerson.setMoreType(moreType);
        seat4NewPerson.setSpeaking(speaking);
        seat4NewPerson.setRole(role);

        seat4NewPerson.setGameStatus(gameStatus);
        seat4NewPerson.setIsSheer(isSheer);
        seat4NewPerson.setBigEmojiUrl(bigEmojiUrl);
        seat4NewPerson.setMurderRole(murderRole);
        seat4NewPerson.setSeatHotNumber(seatHotNumber);
        return seat4NewPerson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values in a fixed sequence, each boolean as one byte of 1 or 0. The
        // Parcel constructor must read the same sequence. lastTime and clickType are not written
        // and come back as 0.
        dest.writeLong(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeLong(this.joinTimestamp);
        dest.writeInt(this.microphone);
        dest.writeByte(this.onSeat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inviteType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.moreType ? (byte) 1 : (byte) 0);
        dest.writeInt(this.action);
        dest.writeInt(this.role);
        dest.writeInt(this.gameStatus);
        dest.writeLong(this.speaking);
        dest.writeString(this.isSheer);
        dest.writeString(this.bigEmojiUrl);
        dest.writeInt(this.murderRole);
        dest.writeString(this.seatHotNumber);

    }

    /**
     * Reads in exactly the order writeToParcel writes. Three consecutive byte flags and runs of
     * strings mean a misordered read would shift values silently rather than fail.
     */
    public Seat4NewPerson(Parcel in) {
        this.userId = in.readLong();
        this.username = in.readString();
        this.avatar = in.readString();
        this.joinTimestamp = in.readLong();
        this.microphone = in.readInt();
        // Only byte 1 reads as true, which matches the 1 or 0 writeToParcel writes.
        this.onSeat = in.readByte() == 1;
        this.inviteType = in.readByte() == 1;
        this.moreType = in.readByte() == 1;
        this.action = in.readInt();
        this.role = in.readInt();
        this.gameStatus = in.readInt();
        this.speaking = in.readLong();
        this.isSheer = in.readString();
        this.bigEmojiUrl = in.readString();
        this.murderRole = in.readInt();
        this.seatHotNumber = in.readString();
    }

    public static final Creator<Seat4NewPerson> CREATOR = new Creator<Seat4NewPerson>() {
        @Override
        public Seat4NewPerson createFromParcel(Parcel source) {
            return new Seat4NewPerson(source);
        }

        @Override
        public Seat4NewPerson[] newArray(int size) {
            return new Seat4NewPerson[size];
        }
    };

    /**
     * Ten fields are checked. Keys are the literal field names, so a consumer must read them back
     * with the same names and types: int for microphone, role, gameStatus and murderRole, long for
     * speaking, String for the rest. For example, if only microphone differs, 1 here against 0 in
     * newItem, the Bundle holds just microphone=1. userId, onSeat and action are never checked.
     */
    @Override
    public Object getChangePayload(Seat4NewPerson newItem) {
        // 收集与 newItem 不同的字段（取本对象的值），无变化时返回 null
        Bundle diff = new Bundle();
        if (this.microphone != newItem.microphone) {
            diff.putInt("microphone", this.microphone);
        }
        if (this.speaking != newItem.speaking) {
            diff.putLong("speaking", this.speaking);
        }
        // TextUtils.equals treats two nulls as equal and a null against a non-null string as
        // different, so a string cleared to null still produces an entry.
        if (!TextUtils.equals(this.isSheer, newItem.isSheer)) {
            diff.putString("isSheer", this.isSheer);
        }
        if (!TextUtils.equals(this.bigEmojiUrl, newItem.bigEmojiUrl)) {
            diff.putString("bigEmojiUrl", this.bigEmojiUrl);
        }
        if (this.role != newItem.role) {
            diff.putInt("role", this.role);
        }
        if (!TextUtils.equals(this.username, newItem.username)) {
            diff.putString("username", this.username);
        }
        if (!TextUtils.equals(this.avatar,newItem.avatar)){
            diff.putString("avatar",this.avatar);
        }
        if (this.gameStatus != newItem.gameStatus) {
            diff.putInt("gameStatus", this.gameStatus);
        }
        if (this.murderRole != newItem.murderRole) {
            diff.putInt("murderRole", this.murderRole);
        }
        if (!TextUtils.equals(this.seatHotNumber,newItem.seatHotNumber)){
            diff.putString("seatHotNumber",this.seatHotNumber);
        }

        // Turns an empty Bundle into null. A change only in onSeat ends here, because onSeat is
        // not checked above even though isUiContentSame compares it.
        if (diff.size() == 0) {
            return null;
        }
        return diff;
    }


    /**
     * The same identity rule as equals: two rows are the same item exactly when their userIds
     * match.
     */
    @Override
    public boolean isSame(Seat4NewPerson holderEntity) {
        return this.userId == holderEntity.userId;
    }

    @Override
    public boolean isUiContentSame(Seat4NewPerson holderEntity) {
        // Compares twelve fields. Objects.equals on primitives boxes them but behaves like ==.
        // action, joinTimestamp, lastTime, clickType, inviteType and moreType are not compared, so
        // a change in only those leaves the row counted as unchanged.
        return Objects.equals(this.userId, holderEntity.userId)
                && Objects.equals(this.username, holderEntity.username)
                && Objects.equals(this.avatar, holderEntity.avatar)
                && Objects.equals(this.microphone, holderEntity.microphone)
                && Objects.equals(this.role, holderEntity.role)

                && Objects.equals(this.gameStatus, holderEntity.gameStatus)
                && Objects.equals(this.onSeat, holderEntity.onSeat)
                && Objects.equals(this.speaking, holderEntity.speaking)
                && Objects.equals(this.isSheer, holderEntity.isSheer)
                && Objects.equals(this.bigEmojiUrl, holderEntity.bigEmojiUrl)
                && Objects.equals(this.murderRole, holderEntity.murderRole)
                && Objects.equals(this.seatHotNumber,holderEntity.seatHotNumber);
    }
}
