/*
 * Carries one seat's match extras (hat image, match value and its string form), keyed by seat id
 * and user id, as Gson parses them and as a Parcelable. Seat.merge(SeatExt4Match) copies only the
 * hat and the two value fields onto a Seat; id and guest are not copied there.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatExt4Match implements Parcelable {
    public static final Creator<SeatExt4Match> CREATOR = new Creator<SeatExt4Match>() {
        @Override
        public SeatExt4Match createFromParcel(Parcel in) {
            return new SeatExt4Match(in);
        }

        @Override
        public SeatExt4Match[] newArray(int size) {
            return new SeatExt4Match[size];
        }
    };
    /**
     * Gson accepts either "s_id" or "id", the same keys Seat maps to its own id.
     */
    @SerializedName(value = "s_id", alternate = {"id"})
    public String id;   //座位号

    /**
     * Accepts "u_id" or "guest", matching the way Seat maps its guest field.
     */
    @SerializedName(value = "u_id", alternate = "guest")
    public long guest;  //用户id

    @SerializedName(value = "turn_gl")
    public long turnGl;                       // 赛歪值
    @SerializedName(value = "turn_gl_str")
    public String turnGltr;                     //赛歪值字符串
    @SerializedName(value = "hat_url")
    public String hatUrl;                      //帽子图片

    public SeatExt4Match() {
    }

    /**
     * Reads the five fields in the same order writeToParcel writes them, so the two methods must
     * stay aligned.
     */
    public SeatExt4Match(Parcel in) {
        id = in.readString();
        guest = in.readLong();
        turnGl = in.readLong();
        turnGltr = in.readString();
        hatUrl = in.readString();
    }

    public long getGuest() {
        return guest;
    }

    public void setGuest(long guest) {
        this.guest = guest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHatUrl() {
        return hatUrl;
    }

    public void setHatUrl(String hatUrl) {
        this.hatUrl = hatUrl;
    }

    public long getTurnGl() {
        return turnGl;
    }

    public void setTurnGl(long turnGl) {
        this.turnGl = turnGl;
    }

    public String getTurnGltr() {
        return turnGltr;
    }

    public void setTurnGltr(String turnGltr) {
        this.turnGltr = turnGltr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(guest);
        dest.writeLong(turnGl);
        dest.writeString(turnGltr);
        dest.writeString(hatUrl);
    }
}
