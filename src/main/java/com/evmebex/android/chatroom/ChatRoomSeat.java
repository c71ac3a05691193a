/*
 * Describes a seat in a chat room as received from JSON. Gson maps u_id, s_id, s_num and boss_pic
 * onto the Java fields, and it maps team and pk by name. Instances travel through Parcel, where
 * writeToParcel and the Parcel constructor must keep one shared field order.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomSeat  implements Parcelable {

    @SerializedName("u_id")
    public long userId;
    @SerializedName("s_id")
    public String sId;
    @SerializedName("s_num")
    public int sNum;
    public String team;
    public long pk;
    @SerializedName("boss_pic")
    public String bossPic;

    public String getBossPic() {
        return bossPic;
    }

    public long getPk() {
        return pk;
    }

    public String getTeam() {
        return team;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Getter and setter names follow the field sId with its lower-case s, giving getsId and setsId
     * rather than getSId.
     */
    public String getsId() {
        return sId;
    }

    public int getsNum() {
        return sNum;
    }

    public void setBossPic(String bossPic) {
        this.bossPic = bossPic;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public void setsNum(int sNum) {
        this.sNum = sNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, string, int, string, long, string. The Parcel constructor reads the
        // same sequence, and userId and pk need readLong because they were written as longs.
        dest.writeLong(this.userId);
        dest.writeString(this.sId);
        dest.writeInt(this.sNum);
        dest.writeString(this.team);
        dest.writeLong(this.pk);
        dest.writeString(this.bossPic);
    }

    /**
     * An empty seat whose fields keep their Java defaults until Gson or a caller fills them.
     */
    public ChatRoomSeat() {
    }

    public ChatRoomSeat(Parcel in) {
        this.userId = in.readLong();
        this.sId = in.readString();
        this.sNum = in.readInt();
        this.team = in.readString();
        this.pk = in.readLong();
        this.bossPic = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomSeat> CREATOR = new Parcelable.Creator<ChatRoomSeat>() {
        @Override
        public ChatRoomSeat createFromParcel(Parcel source) {
            return new ChatRoomSeat(source);
        }

        @Override
        public ChatRoomSeat[] newArray(int size) {
            return new ChatRoomSeat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
