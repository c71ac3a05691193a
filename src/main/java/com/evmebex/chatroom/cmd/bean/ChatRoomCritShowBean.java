/*
 * Carries the data for the burst screen shown after a crit: a title, the user ID as an int, the
 * string list from the key h and an isEmpty flag, on top of the fields of ChatRoomCMDBannerBase.
 * The parent's data is parcelled first, then these four fields in the order sUser, title, hight,
 * isEmpty, which the Parcel constructor follows exactly.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc : 惊喜炸开信息
 * 用户暴击后给用户展示炸开画面的信息
 */
public class ChatRoomCritShowBean extends ChatRoomCMDBannerBase implements Parcelable {
    /**
     * 标题
     */
    @SerializedName(value = "t")
    public String title;
    /**
     * 暴击用户的userId
     */
    @SerializedName(value = "s")
    public int sUser;
    @SerializedName(value = "h")
    public List<String> hight;

    /**
     * With no SerializedName, Gson reads this from the key isEmpty. In a Parcel it travels as one
     * byte, 1 for true and 0 for false.
     */
    public boolean isEmpty;

    public List<String> getHight() {
        return hight;
    }

    public int getSUser() {
        return sUser;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setHight(List<String> hight) {
        this.hight = hight;
    }

    public void setSUser(int sUser) {
        this.sUser = sUser;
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
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sUser);
        dest.writeString(this.title);
        // writeStringList pairs with createStringArrayList in the constructor. A null list is
        // written as a length of -1 and rebuilt as null.
        dest.writeStringList(this.hight);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
    }

    public ChatRoomCritShowBean() {
    }

    public ChatRoomCritShowBean(Parcel in) {
        super(in);
        this.sUser = in.readInt();
        this.title = in.readString();
        this.hight = in.createStringArrayList();
        this.isEmpty = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChatRoomCritShowBean> CREATOR = new Parcelable.Creator<ChatRoomCritShowBean>() {
        @Override
        public ChatRoomCritShowBean createFromParcel(Parcel source) {
            return new ChatRoomCritShowBean(source);
        }

        @Override
        public ChatRoomCritShowBean[] newArray(int size) {
            return new ChatRoomCritShowBean[size];
        }
    };
}
