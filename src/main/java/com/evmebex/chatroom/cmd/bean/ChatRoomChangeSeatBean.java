/*
 * Describes one seat change in a chat room, which Gson decodes from keys such as seat_id, event
 * and from_id, with the room ID and timestamp inherited from ChatRoomCMDBean. The raw event code
 * is turned into a ChatRoomSeatEvent on demand, and ext nests a ChatRoomChangedExtBean holding the
 * seat layout. writeToParcel and the Parcel constructor handle the parent fields first, then this
 * class's fields in one fixed order, and the nested ext object last.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 转移的参数内容
 */
public class ChatRoomChangeSeatBean extends ChatRoomCMDBean implements Parcelable {
    /**
     * 位置ID
     */
    @SerializedName(value = "seat_id")
    public String seatId;
    /**
     * Gson fills this from the JSON key seat_type, and the value is kept as a raw int with no
     * check on its range.
     */
    @SerializedName(value = "seat_type")
    public int seatType;
    /**
     * 来源位置ID
     */
    @SerializedName(value = "from_seat")
    public String fromSeat;
    /**
     * 目标位置ID
     */
    @SerializedName(value = "to_seat")
    public String toSeat;
    /**
     * 禁麦时间
     */
    @SerializedName(value = "mute")
    public long mute;
    /**
     * 位置变化事件
     */
    @SerializedName(value = "event")
    public int event;
    /**
     * 相关用户ID
     */
    @SerializedName(value = "user_id")
    public long userId;
    /**
     * 操作的用户id
     */
    @SerializedName(value = "from_id")
    public long operateUserId;
    /**
     * 相关用户名称
     */
    @SerializedName(value = "username")
    public String username;
    /**
     * 响应时间
     */
    @SerializedName(value = "t")
    public String time;
    /**
     * 角色
     */
    public int role;
    /**
     * Declared transient, so Gson skips it when reading JSON, and writeToParcel does not write it
     * either. After a parcel round trip it is null, and it holds a value only when code assigns it
     * directly or through its setter.
     */
    public transient boolean[] isHasSeatBossOrNormal;
    /**
     * 位置信息
     */
    public ChatRoomChangedExtBean ext;

    /**
     * Converts the raw event int through ChatRoomSeatEvent.fromIntEvent on every call instead of
     * caching the result, so a later setEvent changes what this returns.
     */
    public ChatRoomSeatEvent getBuildEvent() {
        return ChatRoomSeatEvent.fromIntEvent(event);
    }

    public int getEvent() {
        return event;
    }

    public ChatRoomChangedExtBean getExt() {
        return ext;
    }

    public String getFromSeat() {
        return fromSeat;
    }

    public boolean[] getIsHasSeatBossOrNormal() {
        return isHasSeatBossOrNormal;
    }

    public long getMute() {
        return mute;
    }

    public long getOperateUserId() {
        return operateUserId;
    }

    public int getRole() {
        return role;
    }

    public String getSeatId() {
        return seatId;
    }

    public int getSeatType() {
        return seatType;
    }

    public String getTime() {
        return time;
    }

    public String getToSeat() {
        return toSeat;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setExt(ChatRoomChangedExtBean ext) {
        this.ext = ext;
    }

    public void setFromSeat(String fromSeat) {
        this.fromSeat = fromSeat;
    }

    public void setIsHasSeatBossOrNormal(boolean[] isHasSeatBossOrNormal) {
        this.isHasSeatBossOrNormal = isHasSeatBossOrNormal;
    }

    public void setMute(long mute) {
        this.mute = mute;
    }

    public void setOperateUserId(long operateUserId) {
        this.operateUserId = operateUserId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToSeat(String toSeat) {
        this.toSeat = toSeat;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ChatRoomChangeSeatBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's roomId and timestamp must be written first, because the Parcel constructor
        // calls super(in) before it reads anything else.
        super.writeToParcel(dest, flags);
        // The constructor mirrors the order from seatId through role exactly. Adding or removing a
        // write without the matching read shifts every later value.
        dest.writeString(this.seatId);
        dest.writeInt(this.seatType);
        dest.writeString(this.fromSeat);
        dest.writeString(this.toSeat);
        dest.writeLong(this.mute);
        dest.writeInt(this.event);
        dest.writeLong(this.userId);
        dest.writeLong(this.operateUserId);
        dest.writeString(this.username);
        dest.writeString(this.time);
        dest.writeInt(this.role);
        // writeParcelable records the concrete class name before the data, so the nested bean,
        // which carries its own roomId and timestamp, can be rebuilt by its own CREATOR. A null
        // ext is written as a null marker and is read back as null.
        dest.writeParcelable(this.ext, flags);
    }

    public ChatRoomChangeSeatBean(Parcel in) {
        super(in);
        this.seatId = in.readString();
        this.seatType = in.readInt();
        this.fromSeat = in.readString();
        this.toSeat = in.readString();
        this.mute = in.readLong();
        this.event = in.readInt();
        this.userId = in.readLong();
        this.operateUserId = in.readLong();
        this.username = in.readString();
        this.time = in.readString();
        this.role = in.readInt();
        // The class loader of ChatRoomChangedExtBean is passed so that the class name recorded by
        // writeParcelable can be resolved when the nested bean is loaded.
        this.ext = in.readParcelable(ChatRoomChangedExtBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomChangeSeatBean> CREATOR = new Parcelable.Creator<ChatRoomChangeSeatBean>() {
        @Override
        public ChatRoomChangeSeatBean createFromParcel(Parcel source) {
            return new ChatRoomChangeSeatBean(source);
        }

        @Override
        public ChatRoomChangeSeatBean[] newArray(int size) {
            return new ChatRoomChangeSeatBean[size];
        }
    };
}
