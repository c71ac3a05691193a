/*
 * Wraps a single ChatRoomSearch so it can travel through a Parcel, leaving the nested object's
 * fields to its own parcel methods.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomItemBean implements Parcelable {
    public ChatRoomSearch chatroom;

    public ChatRoomSearch getChatroom() {
        return chatroom;
    }

    public void setChatroom(ChatRoomSearch chatroom) {
        this.chatroom = chatroom;
    }

    public ChatRoomItemBean() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the data, so the Parcel constructor can
        // rebuild the object through ChatRoomSearch's class loader. A null chatroom comes back as
        // null.
        dest.writeParcelable(this.chatroom, flags);
    }

    public ChatRoomItemBean(Parcel in) {
        this.chatroom = in.readParcelable(ChatRoomSearch.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; the framework calls it to rebuild instances and typed
     * arrays.
     */
    public static final Parcelable.Creator<ChatRoomItemBean> CREATOR = new Parcelable.Creator<ChatRoomItemBean>() {
        @Override
        public ChatRoomItemBean createFromParcel(Parcel source) {
            return new ChatRoomItemBean(source);
        }

        @Override
        public ChatRoomItemBean[] newArray(int size) {
            return new ChatRoomItemBean[size];
        }
    };
}
