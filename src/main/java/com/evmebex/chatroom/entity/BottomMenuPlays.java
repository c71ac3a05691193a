/*
 * Holds one play entry (an id, name, image, url and a status int) and moves it through a Parcel.
 * writeToParcel and the Parcel constructor use the same order, and CREATOR routes unparcelling to
 * that constructor. The class has no other constructor.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomMenuPlays implements Parcelable {

    /**
     * "play_id": 100,
     * "play_name": "猜图",
     * "play_image": "DefaultHead",
     * "play_url": "http: //xxx/aabbcc",
     * "play_status": 0 //状态 0：未开始 1:已经开始
     */

    public int play_id;
    public String play_name;
    public String play_image;
    public String play_url;
    /**
     * Per the sample above, 0 means not started and 1 means started. The value is stored as an int
     * with no range check.
     */
    public int play_status;

    public BottomMenuPlays(Parcel in) {
        // Reads id, name, image, url, status, the exact order writeToParcel writes, because Parcel
        // values are positional and a mismatch would shift every later field.
        this.play_id = in.readInt();
        this.play_name = in.readString();
        this.play_image = in.readString();
        this.play_url = in.readString();
        this.play_status = in.readInt();
    }

    public int getPlay_id() {
        return play_id;
    }

    public void setPlay_id(int play_id) {
        this.play_id = play_id;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    public String getPlay_image() {
        return play_image;
    }

    public void setPlay_image(String play_image) {
        this.play_image = play_image;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public int getPlay_status() {
        return play_status;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.play_id);
        dest.writeString(this.play_name);
        dest.writeString(this.play_image);
        dest.writeString(this.play_url);
        dest.writeInt(this.play_status);
    }

    public static final Parcelable.Creator<BottomMenuPlays> CREATOR = new Parcelable.Creator<BottomMenuPlays>() {
        @Override
        public BottomMenuPlays createFromParcel(Parcel source) {
            return new BottomMenuPlays(source);
        }

        @Override
        public BottomMenuPlays[] newArray(int size) {
            return new BottomMenuPlays[size];
        }
    };
}
