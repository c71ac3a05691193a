/*
 * Carries the same four values as the bye-bye bean (status, text, the lovers list and the
 * date_room_id target), layered over ChatRoomCMDBean state. Gson fills them from JSON. For
 * parceling, the parent's part goes first, then status, text, the typed user list and the room id,
 * and the constructor reads them back in that same sequence.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.List;

public class ChatRoomAppointmentDealBean extends ChatRoomCMDBean implements Parcelable{

    @SerializedName("status")
    public int status;
    @SerializedName("text")
    public String text;
    @SerializedName("lovers")
    public List<ChatRoomUserEntity> lovers;
    @SerializedName("date_room_id")
    public long toChatRoomId;

    public ChatRoomAppointmentDealBean() {
    }

    public List<ChatRoomUserEntity> getLovers() {
        return lovers;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public long getToChatRoomId() {
        return toChatRoomId;
    }

    public void setLovers(List<ChatRoomUserEntity> lovers) {
        this.lovers = lovers;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToChatRoomId(long toChatRoomId) {
        this.toChatRoomId = toChatRoomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's values must precede this class's values, matching super(in) in the
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeString(this.text);
        // A null lovers list is written as a marker and read back as null. Otherwise each element
        // is written by its own writeToParcel.
        dest.writeTypedList(this.lovers);
        dest.writeLong(this.toChatRoomId);
    }

    public ChatRoomAppointmentDealBean(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.text = in.readString();
        // Rebuilds the user list with the element CREATOR, producing a new ArrayList.
        this.lovers = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.toChatRoomId = in.readLong();
    }

    public static final Creator<ChatRoomAppointmentDealBean> CREATOR = new Creator<ChatRoomAppointmentDealBean>() {
        @Override
        public ChatRoomAppointmentDealBean createFromParcel(Parcel source) {
            return new ChatRoomAppointmentDealBean(source);
        }

        @Override
        public ChatRoomAppointmentDealBean[] newArray(int size) {
            return new ChatRoomAppointmentDealBean[size];
        }
    };
}
