/*
 * Carries a room id, title, avatar and template number, mapped from JSON by Gson through the
 * annotated keys and passed between components as a Parcelable whose write and read orders must
 * match.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomBean implements Parcelable{

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("title")
    public String title;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("template")
    public int template;

    public ChatRoomBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // roomId is a long, so it goes through writeLong; writing it as an int would drop the high
        // 32 bits and misalign every later read.
        dest.writeLong(this.roomId);
        dest.writeString(this.title);
        dest.writeString(this.avatar);
        dest.writeInt(this.template);
    }

    /**
     * Reads long, string, string, int in the order writeToParcel wrote them.
     */
    public ChatRoomBean(Parcel in) {
        this.roomId = in.readLong();
        this.title = in.readString();
        this.avatar = in.readString();
        this.template = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomBean> CREATOR = new Parcelable.Creator<ChatRoomBean>() {
        @Override
        public ChatRoomBean createFromParcel(Parcel source) {
            return new ChatRoomBean(source);
        }

        @Override
        public ChatRoomBean[] newArray(int size) {
            return new ChatRoomBean[size];
        }
    };
}
