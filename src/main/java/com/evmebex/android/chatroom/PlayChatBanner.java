/*
 * Holds one banner entry, made of an image, a jump target, two text fields and a numeric id, and
 * lets it travel inside an Android Parcel such as an Intent extra or Bundle. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (img, jump, ti, id, title), because
 * a Parcel is read back strictly by position.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayChatBanner implements Parcelable {
    public String img;
    public String jump;
    public String ti;
    public int id;
    public String title;

    public PlayChatBanner() {
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getJump() {
        return jump;
    }

    public String getTi() {
        return ti;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.jump);
        dest.writeString(this.ti);
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    public PlayChatBanner(Parcel in) {
        this.img = in.readString();
        this.jump = in.readString();
        this.ti = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates the
     * array and leaves each slot null.
     */
    public static final Parcelable.Creator<PlayChatBanner> CREATOR = new Parcelable.Creator<PlayChatBanner>() {
        @Override
        public PlayChatBanner createFromParcel(Parcel source) {
            return new PlayChatBanner(source);
        }

        @Override
        public PlayChatBanner[] newArray(int size) {
            return new PlayChatBanner[size];
        }
    };
}
