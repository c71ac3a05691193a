/*
 * Holds a status, a text, a list of users and a target room id for an appointment command, on top
 * of the state inherited from ChatRoomCMDBean. Gson fills the fields from the keys status, text,
 * lovers and date_room_id. Parceling is layered: the parent writes and reads its own part first,
 * then this class appends its four values. Both sides must keep calling super before touching
 * their own fields.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.List;

public class ChatRoomAppointmentByeByeBean extends ChatRoomCMDBean implements Parcelable{

    @SerializedName("status")
    public int status;
    @SerializedName("text")
    public String text;
    @SerializedName("lovers")
    public List<ChatRoomUserEntity> lovers;
    /**
     * The JSON key date_room_id fills toChatRoomId.
     */
    @SerializedName("date_room_id")
    public long toChatRoomId;

    public ChatRoomAppointmentByeByeBean() {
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
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeString(this.text);
        // writeTypedList writes each ChatRoomUserEntity through its own writeToParcel. A null list
        // is written as a marker, so createTypedArrayList in the constructor gives null back.
        dest.writeTypedList(this.lovers);
        dest.writeLong(this.toChatRoomId);
    }

    /**
     * super(in) must run first so the parent's values are consumed before status is read.
     */
    public ChatRoomAppointmentByeByeBean(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.text = in.readString();
        // createTypedArrayList needs the element CREATOR to rebuild each entry, and it returns a
        // new list rather than the instance that was written.
        this.lovers = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
        this.toChatRoomId = in.readLong();
    }

    public static final Creator<ChatRoomAppointmentByeByeBean> CREATOR = new Creator<ChatRoomAppointmentByeByeBean>() {
        @Override
        public ChatRoomAppointmentByeByeBean createFromParcel(Parcel source) {
            return new ChatRoomAppointmentByeByeBean(source);
        }

        @Override
        public ChatRoomAppointmentByeByeBean[] newArray(int size) {
            return new ChatRoomAppointmentByeByeBean[size];
        }
    };
}
