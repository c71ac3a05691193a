/*
 * Parcelable message for a room that carries an avatar, a text and a list of HighLight entries.
 * Unlike most beans here it has a no-argument constructor, so it can be built empty and filled
 * through setters before being parceled. writeToParcel and the Parcel constructor share the order
 * roomID, avatar, text, highlight.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.common.entity.HighLight;

import java.util.List;

public class ChatRoomBombCatEmitterBean implements Parcelable {

    public long roomID;
    public String avatar;
    public String text;
    public List<HighLight> highlight;

    /**
     * Leaves every field at its default: roomID is 0, and the strings and the list are null.
     */
    public ChatRoomBombCatEmitterBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public List<HighLight> getHighlight() {
        return highlight;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getText() {
        return text;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHighlight(List<HighLight> highlight) {
        this.highlight = highlight;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomID);
        dest.writeString(this.avatar);
        dest.writeString(this.text);
        // writeTypedList requires HighLight to be Parcelable. The constructor rebuilds the list
        // with HighLight.CREATOR, and a null list is read back as null.
        dest.writeTypedList(this.highlight);
    }

    public ChatRoomBombCatEmitterBean(Parcel in) {
        this.roomID = in.readLong();
        this.avatar = in.readString();
        this.text = in.readString();
        this.highlight = in.createTypedArrayList(HighLight.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoomBombCatEmitterBean> CREATOR = new Parcelable.Creator<ChatRoomBombCatEmitterBean>() {
        @Override
        public ChatRoomBombCatEmitterBean createFromParcel(Parcel source) {
            return new ChatRoomBombCatEmitterBean(source);
        }

        @Override
        public ChatRoomBombCatEmitterBean[] newArray(int size) {
            return new ChatRoomBombCatEmitterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
