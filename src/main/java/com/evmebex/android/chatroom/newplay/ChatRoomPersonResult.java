/*
 * Parcelable record of a room: its ID, a start_time string, three int values (num, active_num,
 * like) and two lists, of RecommendUserInfo and PersonResultBanners entries. writeToParcel writes
 * the scalars first and then the two typed lists. The Parcel constructor rebuilds each list
 * through the element type's CREATOR, in the same order.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomPersonResult implements Parcelable{

    public long roomId;
    /**
     * Kept as the string it arrived as; nothing in this class parses it.
     */
    public String start_time;
    public int num;
    public int active_num;
    public int like;
    public List<RecommendUserInfo> recommend_user;
    public List<PersonResultBanners> banners;

    /**
     * Reads in the exact order writeToParcel writes: a long, a string, three ints, then
     * recommend_user before banners. A list that was null on the write side comes back as null
     * here rather than as an empty list.
     */
    public ChatRoomPersonResult(Parcel in) {
        roomId = in.readLong();
        start_time = in.readString();
        num = in.readInt();
        active_num = in.readInt();
        like = in.readInt();
        // Each element is rebuilt by RecommendUserInfo's Parcel constructor, which reads userID,
        // user_name, avatar, gouhao and relation.
        recommend_user = in.createTypedArrayList(RecommendUserInfo.CREATOR);
        banners = in.createTypedArrayList(PersonResultBanners.CREATOR);
    }

    public static final Creator<ChatRoomPersonResult> CREATOR = new Creator<ChatRoomPersonResult>() {
        @Override
        public ChatRoomPersonResult createFromParcel(Parcel in) {
            return new ChatRoomPersonResult(in);
        }

        @Override
        public ChatRoomPersonResult[] newArray(int size) {
            return new ChatRoomPersonResult[size];
        }
    };

    public int getActive_num() {
        return active_num;
    }

    public List<PersonResultBanners> getBanners() {
        return banners;
    }

    public int getLike() {
        return like;
    }

    public int getNum() {
        return num;
    }

    public List<RecommendUserInfo> getRecommend_user() {
        return recommend_user;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setActive_num(int active_num) {
        this.active_num = active_num;
    }

    public void setBanners(List<PersonResultBanners> banners) {
        this.banners = banners;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecommend_user(List<RecommendUserInfo> recommend_user) {
        this.recommend_user = recommend_user;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeString(start_time);
        dest.writeInt(num);
        dest.writeInt(active_num);
        dest.writeInt(like);
        // writeTypedList writes a count and then each element through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(recommend_user);
        dest.writeTypedList(banners);
    }
}
