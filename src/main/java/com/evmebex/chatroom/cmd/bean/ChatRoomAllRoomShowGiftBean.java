/*
 * Holds one gift broadcast message that Gson builds from JSON and that Android passes between
 * components as a Parcelable. Gson fills the annotated fields from their snake_case keys.
 * curLiveId, senderAvatar, receiverTime, combo, region and msgType carry no annotation, so Gson
 * matches them by their own names under default naming, or callers set them through the setters.
 * writeToParcel and the Parcel constructor move nineteen values in one fixed order, so the two
 * must change together. The HeadlineEntity reference lives only in memory.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.main.entity.HeadlineEntity;

public class ChatRoomAllRoomShowGiftBean implements Parcelable{

    @SerializedName("room_id")
    public long roomID;
    @SerializedName("room_name")
    public String roomName;
    //当前用户的直播间id
    public long curLiveId;
    @SerializedName("gift_room_id")
    public long giftRoomID;
    @SerializedName("gift_room_name")
    public String giftRoomName;
    /**
     * The JSON key here is template, not gift_room_template, so renaming the Java field is
     * harmless but changing the annotation string breaks parsing.
     */
    @SerializedName("template")
    public int giftRoomTemplate;
    @SerializedName("gift_id")
    public int giftID;
    @SerializedName("sender_id")
    public long senderID;
    @SerializedName("sender_name")
    public String senderName;
    public String senderAvatar;
    @SerializedName("receiver_name")
    public String receiverName;

    public long receiverTime;
    public int combo;
    public int region;

    /**
     * The generic keys text1, text2 and text3 fill title4Marry, text4Marry and streamerContent in
     * that order.
     */
    @SerializedName("text1")
    public String title4Marry;
    @SerializedName("text2")
    public String text4Marry;
    @SerializedName("text3")
    public String streamerContent;

    @SerializedName("box_id")
    public int boxId;

    public int msgType;

    public String getStreamerContent(){
        return streamerContent;
    }

    public String getTitle4Marry() {
        return title4Marry;
    }

    public String getText4Marry() {
        return text4Marry;
    }

    public int getBoxId() {
        return boxId;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getGiftRoomID() {
        return giftRoomID;
    }

    public String getGiftRoomName() {
        return giftRoomName;
    }

    public int getGiftRoomTemplate() {
        return giftRoomTemplate;
    }

    public int getGiftID() {
        return giftID;
    }

    public long getSenderID() {
        return senderID;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getReceiverTime() {
        return receiverTime;
    }

    public int getCombo() {
        return combo;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setGiftRoomID(long giftRoomID) {
        this.giftRoomID = giftRoomID;
    }

    public void setGiftRoomName(String giftRoomName) {
        this.giftRoomName = giftRoomName;
    }

    public void setGiftRoomTemplate(int giftRoomTemplate) {
        this.giftRoomTemplate = giftRoomTemplate;
    }

    public void setGiftID(int giftID) {
        this.giftID = giftID;
    }

    public void setSenderID(long senderID) {
        this.senderID = senderID;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReceiverTime(long receiverTime) {
        this.receiverTime = receiverTime;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public int getRegion() {
        return region;
    }

    public long getCurLiveId() {
        return curLiveId;
    }

    public void setCurLiveId(long curLiveId) {
        this.curLiveId = curLiveId;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setText4Marry(String text4Marry) {
        this.text4Marry = text4Marry;
    }

    public void setTitle4Marry(String title4Marry) {
        this.title4Marry = title4Marry;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    /**
     * transient keeps Gson from reading or writing this field, and writeToParcel skips it as well.
     * After a parcel round trip entity is null and must be set again through setEntity.
     */
    public transient HeadlineEntity entity;

    public HeadlineEntity getEntity() {
        return entity;
    }

    public void setEntity(HeadlineEntity entity) {
        this.entity = entity;
    }

    public void setStreamerContent(String streamerContent) {
        this.streamerContent = streamerContent;
    }

    /**
     * Gson uses this no-argument constructor when it creates the object from JSON, before it fills
     * the fields.
     */
    public ChatRoomAllRoomShowGiftBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must equal the read order in the Parcel constructor: curLiveId follows
        // receiverTime rather than roomID, and boxId comes last. Swapping two writes of the same
        // type silently mixes values, and swapping a long with an int shifts every later read.
        dest.writeLong(this.roomID);
        // writeString accepts null and readString returns null for it, so a missing name survives
        // the round trip as null.
        dest.writeString(this.roomName);
        dest.writeLong(this.giftRoomID);
        dest.writeString(this.giftRoomName);
        dest.writeInt(this.giftRoomTemplate);
        dest.writeInt(this.giftID);
        dest.writeLong(this.senderID);
        dest.writeString(this.senderName);
        dest.writeString(this.senderAvatar);
        dest.writeString(this.receiverName);
        dest.writeInt(this.combo);
        dest.writeInt(this.region);
        dest.writeLong(this.receiverTime);
        dest.writeLong(this.curLiveId);
        dest.writeString(this.title4Marry);
        dest.writeString(this.text4Marry);
        dest.writeString(this.streamerContent);
        dest.writeInt(this.msgType);
        dest.writeInt(this.boxId);
    }

    /**
     * Reads the nineteen values in exactly the order writeToParcel wrote them. entity is not read
     * and stays null.
     */
    public ChatRoomAllRoomShowGiftBean(Parcel in) {
        this.roomID = in.readLong();
        this.roomName = in.readString();
        this.giftRoomID = in.readLong();
        this.giftRoomName = in.readString();
        this.giftRoomTemplate = in.readInt();
        this.giftID = in.readInt();
        this.senderID = in.readLong();
        this.senderName = in.readString();
        this.senderAvatar = in.readString();
        this.receiverName = in.readString();
        this.combo = in.readInt();
        this.region = in.readInt();
        this.receiverTime = in.readLong();
        this.curLiveId = in.readLong();
        this.title4Marry = in.readString();
        this.text4Marry = in.readString();
        this.streamerContent = in.readString();
        this.msgType = in.readInt();
        this.boxId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ChatRoomAllRoomShowGiftBean> CREATOR = new Creator<ChatRoomAllRoomShowGiftBean>() {
        @Override
        public ChatRoomAllRoomShowGiftBean createFromParcel(Parcel source) {
            return new ChatRoomAllRoomShowGiftBean(source);
        }

        @Override
        public ChatRoomAllRoomShowGiftBean[] newArray(int size) {
            return new ChatRoomAllRoomShowGiftBean[size];
        }
    };
}
