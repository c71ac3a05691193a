/*
 * Records a prop passed from one user to another in a game, with both user ids kept as Strings and
 * the prop as an int id. Gson maps from_user_id, prop_id and to_user_id onto the fields. The
 * Parcel form is a String, an int and a String, in that order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomUnderCoverPropBean implements Parcelable {

    @SerializedName("from_user_id")
    public String fromUserId;
    @SerializedName("prop_id")
    public int propId;
    @SerializedName("to_user_id")
    public String toUserId;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public ChatRoomUnderCoverPropBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int sits between the two Strings, and the Parcel constructor reads them in this
        // exact order; swapping the user ids on only one side exchanges the sender and the target
        // without any error.
        dest.writeString(this.fromUserId);
        dest.writeInt(this.propId);
        dest.writeString(this.toUserId);
    }

    public ChatRoomUnderCoverPropBean(Parcel in) {
        this.fromUserId = in.readString();
        this.propId = in.readInt();
        this.toUserId = in.readString();
    }

    public static final Creator<ChatRoomUnderCoverPropBean> CREATOR = new Creator<ChatRoomUnderCoverPropBean>() {
        @Override
        public ChatRoomUnderCoverPropBean createFromParcel(Parcel source) {
            return new ChatRoomUnderCoverPropBean(source);
        }

        @Override
        public ChatRoomUnderCoverPropBean[] newArray(int size) {
            return new ChatRoomUnderCoverPropBean[size];
        }
    };
}
