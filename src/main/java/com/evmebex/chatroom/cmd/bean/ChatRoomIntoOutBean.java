/*
 * Extends VipBean with a room id, user profile fields, display texts, an online count and a JCTX
 * value. Gson fills these from the annotated JSON keys and the rest by field name. Parcelling is
 * layered: writeToParcel first lets VipBean write its own data and then appends this class's
 * fields. The Parcel constructor calls super(in) before reading them back in the same order. Both
 * sides must keep that order, including the superclass step first.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.vip.JCTX;
import com.evmebex.android.vip.VipBean;

public class ChatRoomIntoOutBean extends VipBean implements Parcelable {
    /**
     * Not annotated, so under Gson's default naming it is filled from a key named messageId; it is
     * parcelled as the first field after the superclass data.
     */
    public long messageId;
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("room_visible")
    public boolean roomVisible;
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public int age;
    public int role;
    public String username;
    public String avatar;
    @SerializedName("fuid")
    public String fuid;
    @SerializedName("enter_desc")
    public String enter_desc;
    /**
     * A String, not a number, mapped from online_num; whatever text the JSON holds is kept as is.
     */
    @SerializedName("online_num")
    public String onlineCount;
    /**
     * Mapped from the jctx key and parcelled as a nested Parcelable, so it may be null on both
     * sides.
     */
    @SerializedName("jctx")
    public JCTX jinChangTeXiao;
    public int isOpenNoble;
    public String desc;
    public int openType;
    /**
     * Read and written through getRelation_content and setRelation_content, whose names differ
     * from the field's.
     */
    @SerializedName("relation_desc")
    public String relationContent;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnter_desc() {
        return enter_desc;
    }

    public String getFuid() {
        return fuid;
    }

    public int getGender() {
        return gender;
    }

    public int getIsOpenNoble() {
        return isOpenNoble;
    }

    public JCTX getJinChangTeXiao() {
        return jinChangTeXiao;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public int getOpenType() {
        return openType;
    }

    public String getRelation_content() {
        return relationContent;
    }

    public int getRole() {
        return role;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isRoomVisible() {
        return roomVisible;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnter_desc(String enter_desc) {
        this.enter_desc = enter_desc;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsOpenNoble(int isOpenNoble) {
        this.isOpenNoble = isOpenNoble;
    }

    public void setJinChangTeXiao(JCTX jinChangTeXiao) {
        this.jinChangTeXiao = jinChangTeXiao;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setRelation_content(String relation_content) {
        this.relationContent = relation_content;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomVisible(boolean roomVisible) {
        this.roomVisible = roomVisible;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written first. The Parcel constructor calls super(in) first, so
        // the two must stay paired at the start.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.messageId);
        dest.writeLong(this.roomId);
        dest.writeString(this.userId);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader treats only 1
        // as true.
        dest.writeByte(this.roomVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeInt(this.role);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.fuid);
        dest.writeString(this.enter_desc);
        dest.writeString(this.onlineCount);
        // writeParcelable records the class name before the data and writes a null marker when
        // jinChangTeXiao is null, so readParcelable below returns null in that case.
        dest.writeParcelable(this.jinChangTeXiao, flags);
        dest.writeInt(this.isOpenNoble);
        dest.writeString(this.desc);
        dest.writeInt(this.openType);
        dest.writeString(this.relationContent);
    }

    public ChatRoomIntoOutBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. After super(in) consumes
     * VipBean's part, a single out-of-order or missing read shifts every value after it.
     */
    public ChatRoomIntoOutBean(Parcel in) {
        super(in);
        this.messageId = in.readLong();
        this.roomId = in.readLong();
        this.userId = in.readString();
        this.roomVisible = in.readByte() == 1;
        this.gender = in.readInt();
        this.age = in.readInt();
        this.role = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.fuid = in.readString();
        this.enter_desc = in.readString();
        this.onlineCount = in.readString();
        // JCTX's own class loader is passed so the Parcel can resolve the class named in the
        // stream.
        this.jinChangTeXiao = in.readParcelable(JCTX.class.getClassLoader());
        this.isOpenNoble = in.readInt();
        this.desc = in.readString();
        this.openType = in.readInt();
        this.relationContent = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomIntoOutBean> CREATOR = new Parcelable.Creator<ChatRoomIntoOutBean>() {
        @Override
        public ChatRoomIntoOutBean createFromParcel(Parcel source) {
            return new ChatRoomIntoOutBean(source);
        }

        @Override
        public ChatRoomIntoOutBean[] newArray(int size) {
            return new ChatRoomIntoOutBean[size];
        }
    };
}
