/*
 * Parcelable record of one user: an int userID, user_name and avatar strings, and two ints, gouhao
 * and relation. ChatRoomPersonResult reads and writes lists of these through CREATOR, so this
 * class's parcel order (userID, user_name, avatar, gouhao, relation) is also part of that class's
 * layout.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendUserInfo implements Parcelable {

        public String avatar;
        public int relation;
        public String user_name;
        public int gouhao;
        /**
         * Stored as an int and written with writeInt, not writeLong, so values range up to
         * Integer.MAX_VALUE, 2147483647.
         */
        public int userID;

    /**
     * The read order differs from the field declaration order; it follows writeToParcel: userID,
     * user_name, avatar, gouhao, relation.
     */
    public RecommendUserInfo(Parcel in) {
        userID = in.readInt();
        user_name = in.readString();
        avatar = in.readString();
        gouhao = in.readInt();
        relation = in.readInt();
    }

    public static final Creator<RecommendUserInfo> CREATOR = new Creator<RecommendUserInfo>() {
        @Override
        public RecommendUserInfo createFromParcel(Parcel in) {
            return new RecommendUserInfo(in);
        }

        @Override
        public RecommendUserInfo[] newArray(int size) {
            return new RecommendUserInfo[size];
        }
    };

    public String getAvatar() {
            return avatar;
        }

        public int getGouhao() {
            return gouhao;
        }

        public int getRelation() {
            return relation;
        }

        public int getUserID() {
            return userID;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGouhao(int gouhao) {
            this.gouhao = gouhao;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userID);
        dest.writeString(user_name);
        dest.writeString(avatar);
        dest.writeInt(gouhao);
        dest.writeInt(relation);
    }
}
