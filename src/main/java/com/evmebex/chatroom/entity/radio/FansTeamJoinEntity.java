/*
 * Holds the reply to a fan team join request, an integer code and an integer type, on top of
 * RichHttpResult, and moves it between components as a Parcelable.
 */
package com.evmebex.chatroom.entity.radio;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class FansTeamJoinEntity extends RichHttpResult implements Parcelable {

    public int code;
    public int type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FansTeamJoinEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before type, and the Parcel constructor reads them in that same order.
        // Only these two ints travel in the parcel.
        dest.writeInt(this.code);
        dest.writeInt(this.type);
    }

    public FansTeamJoinEntity(Parcel in) {
        this.code = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor.
     */
    public static final Creator<FansTeamJoinEntity> CREATOR = new Creator<FansTeamJoinEntity>() {
        @Override
        public FansTeamJoinEntity createFromParcel(Parcel source) {
            return new FansTeamJoinEntity(source);
        }

        @Override
        public FansTeamJoinEntity[] newArray(int size) {
            return new FansTeamJoinEntity[size];
        }
    };
}
