/*
 * Groups players under a side label: a side string plus a list of SideUser records. Each record
 * holds an avatar, a nickname, micro_id and user_id longs, a ygb string, and is_out and is_owner
 * ints. writeToParcel stores the side, then writes the list with writeTypedList, which calls each
 * SideUser's writeToParcel. The Parcel constructor rebuilds the list with SideUser.CREATOR.
 * UnderCoverResult reads its result list through this class's CREATOR, so the layout here is also
 * part of that class's Parcel layout.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnderCoverResultSide implements Parcelable {

    public String side;
    public List<SideUser> list;

    public UnderCoverResultSide() {
    }

    public List<SideUser> getList() {
        return list;
    }

    public String getSide() {
        return side;
    }

    public void setList(List<SideUser> list) {
        this.list = list;
    }

    public void setSide(String side) {
        this.side = side;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(side);
        // A null list is stored as a -1 count, and createTypedArrayList in the constructor turns
        // that back into null.
        dest.writeTypedList(list);
    }

    /**
     * Reads side first, then the list, as writeToParcel writes them.
     */
    public UnderCoverResultSide(Parcel in) {
        side = in.readString();
        list = in.createTypedArrayList(SideUser.CREATOR);

    }

    public static final Creator<UnderCoverResultSide> CREATOR = new Creator<UnderCoverResultSide>() {
        @Override
        public UnderCoverResultSide createFromParcel(Parcel in) {
            return new UnderCoverResultSide(in);
        }

        @Override
        public UnderCoverResultSide[] newArray(int size) {
            return new UnderCoverResultSide[size];
        }
    };

    /**
     * The Parcel order is micro_id, user_id, nickname, avatar, ygb, is_out, is_owner, which
     * differs from the field declaration order. A new field must be placed at the same position in
     * both the constructor and writeToParcel.
     */
    public static class SideUser implements Parcelable {
        public String avatar;
        public String nickname;
        public long micro_id;
        public long user_id;
        public String ygb;
        public int is_out;
        public int is_owner;

        public SideUser() {
        }

        /**
         * Reads two longs, then three strings, then two ints. Swapping nickname and avatar here
         * would raise no error, since both are strings, but would exchange them on every copy.
         */
        public SideUser(Parcel in) {
            micro_id = in.readLong();
            user_id = in.readLong();
            nickname = in.readString();
            avatar = in.readString();
            ygb = in.readString();
            is_out = in.readInt();
            is_owner = in.readInt();
        }

        public static final Creator<SideUser> CREATOR = new Creator<SideUser>() {
            @Override
            public SideUser createFromParcel(Parcel in) {
                return new SideUser(in);
            }

            @Override
            public SideUser[] newArray(int size) {
                return new SideUser[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public int getIs_out() {
            return is_out;
        }

        public int getIs_owner() {
            return is_owner;
        }

        public long getMicro_id() {
            return micro_id;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getYgb() {
            return ygb;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIs_out(int is_out) {
            this.is_out = is_out;
        }

        public void setIs_owner(int is_owner) {
            this.is_owner = is_owner;
        }

        public void setMicro_id(long micro_id) {
            this.micro_id = micro_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setYgb(String ygb) {
            this.ygb = ygb;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is unused here because every field is a primitive or a string with no nested
            // Parcelable.
            dest.writeLong(micro_id);
            dest.writeLong(user_id);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(ygb);
            dest.writeInt(is_out);
            dest.writeInt(is_owner);
        }
    }

}
