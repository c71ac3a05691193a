/*
 * Describes a room's member figures: a numeric count, a separately supplied text form of it, and a
 * list of members, each reduced to an id and an avatar in the nested MemberTop3 class. Both the
 * outer class and MemberTop3 are Parcelable. The outer writeToParcel passes the list to
 * writeTypedList, which calls each MemberTop3's own writeToParcel, so the two formats nest.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomMember implements Parcelable {

    /**
     * count : 9
     */
    public long count;
    public List<MemberTop3> top3;
    /**
     * countFormat is set apart from count, and nothing here derives one from the other, so the two
     * can disagree.
     */
    public String countFormat;

    public RoomMember() {
    }

    public long getCount() {
        return count;
    }

    public List<MemberTop3> getTop3() {
        return top3;
    }

    public String getCountFormat() {
        return countFormat;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCountFormat(String countFormat) {
        this.countFormat = countFormat;
    }

    public void setTop3(List<MemberTop3> top3) {
        this.top3 = top3;
    }

    @Override
    public String toString() {
        // Prints count and top3 but not countFormat. top3 is shown through the list's own
        // toString, which calls MemberTop3.toString for each item.
        return "RoomMember{" +
                "count=" + count +
                ", top3=" + top3 +
                '}';
    }

    /**
     * One entry of top3: an id and an avatar string, parcelled as a long followed by a string, in
     * that order.
     */
    public static class MemberTop3 implements Parcelable {
        public long id;
        public String avatar;

        public MemberTop3() {
        }

        public String getAvatar() {
            return avatar;
        }

        public long getId() {
            return id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "MemberTop3{" +
                    "id=" + id +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.avatar);
        }

        public MemberTop3(Parcel in) {
            this.id = in.readLong();
            this.avatar = in.readString();
        }

        public static final Parcelable.Creator<MemberTop3> CREATOR = new Parcelable.Creator<MemberTop3>() {
            @Override
            public MemberTop3 createFromParcel(Parcel source) {
                return new MemberTop3(source);
            }

            @Override
            public MemberTop3[] newArray(int size) {
                return new MemberTop3[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.count);
        // writeTypedList records the list size before the items, and a null list is stored as size
        // -1. So a null top3 comes back as null, not as an empty list.
        dest.writeTypedList(this.top3);
        dest.writeString(this.countFormat);
    }

    public RoomMember(Parcel in) {
        this.count = in.readLong();
        // MemberTop3.CREATOR is needed to rebuild each entry. The result is always an ArrayList,
        // whatever List type was written.
        this.top3 = in.createTypedArrayList(MemberTop3.CREATOR);
        this.countFormat = in.readString();
    }

    public static final Parcelable.Creator<RoomMember> CREATOR = new Parcelable.Creator<RoomMember>() {
        @Override
        public RoomMember createFromParcel(Parcel source) {
            return new RoomMember(source);
        }

        @Override
        public RoomMember[] newArray(int size) {
            return new RoomMember[size];
        }
    };
}
