/*
 * Parcelable record tying a room to two user IDs, userId and r_userId, together with an int like
 * value and a bigEmojiUrl string. Unlike the field declaration order, the parcel layout puts
 * bigEmojiUrl last: three longs, an int, then the string.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonSheer implements Parcelable {


    /**
     * Declared first but written and read last in the parcel; the order of fields in the class has
     * no effect on the layout.
     */
    public String bigEmojiUrl;
    public long roomId;
    public long userId;
    public long r_userId;

    public int like;

    public String getBigEmojiUrl() {
        return bigEmojiUrl;
    }

    public int getLike() {
        return like;
    }

    public long getR_userId() {
        return r_userId;
    }
    public long getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setBigEmojiUrl(String bigEmojiUrl) {
        this.bigEmojiUrl = bigEmojiUrl;
    }

    public void setLike(int like) {
        this.like = like;
    }


    public void setR_userId(long r_userId) {
        this.r_userId = r_userId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes roomId, userId, r_userId, like, bigEmojiUrl in that order. The Parcel constructor depends on this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeLong(userId);
        dest.writeLong(r_userId);
        dest.writeInt(like);
        dest.writeString(bigEmojiUrl);

    }

    public static final Creator<ChatRoomPersonSheer> CREATOR = new Creator<ChatRoomPersonSheer>() {
        @Override
        public ChatRoomPersonSheer createFromParcel(Parcel in) {
            return new ChatRoomPersonSheer(in);
        }

        @Override
        public ChatRoomPersonSheer[] newArray(int size) {
            return new ChatRoomPersonSheer[size];
        }
    };

    public ChatRoomPersonSheer() {
    }

    /**
     * Reads userId before r_userId. Both are longs, so a swapped order would silently exchange the
     * two IDs rather than fail.
     */
    public ChatRoomPersonSheer(Parcel in) {
        roomId = in.readLong();
        userId = in.readLong();
        r_userId = in.readLong();
        like = in.readInt();
        bigEmojiUrl = in.readString();
    }
}
