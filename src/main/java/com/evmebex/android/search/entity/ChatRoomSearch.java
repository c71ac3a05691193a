/*
 * Carries a chat room's id, name, image string and template number as a Parcelable, with a plain
 * getter and setter for each of the four fields.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomSearch implements Parcelable {
    public long roomid;
    public String name;
    public String img;
    public int template;

    public ChatRoomSearch() {
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public long getRoomid() {
        return roomid;
    }

    public int getTemplate() {
        return template;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setTemplate(int template) {
        this.template = template;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order long, string, string, int must match the Parcel constructor. Adding,
        // removing or reordering a field on one side only shifts every later read and gives wrong
        // values or an exception.
        dest.writeLong(this.roomid);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeInt(this.template);
    }

    /**
     * Reads mirror writeToParcel exactly; a null name or img comes back as null.
     */
    public ChatRoomSearch(Parcel in) {
        this.roomid = in.readLong();
        this.name = in.readString();
        this.img = in.readString();
        this.template = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomSearch> CREATOR = new Parcelable.Creator<ChatRoomSearch>() {
        @Override
        public ChatRoomSearch createFromParcel(Parcel source) {
            return new ChatRoomSearch(source);
        }

        @Override
        public ChatRoomSearch[] newArray(int size) {
            return new ChatRoomSearch[size];
        }
    };
}
