/*
 * Holds a seat display mode and a string-to-string map. A Parcel round trip carries only mode, so
 * list comes back null after unparceling.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class SeatHotNumber implements Parcelable {
    public static final Creator<SeatHotNumber> CREATOR = new Creator<SeatHotNumber>() {
        @Override
        public SeatHotNumber createFromParcel(Parcel in) {
            return new SeatHotNumber(in);
        }

        @Override
        public SeatHotNumber[] newArray(int size) {
            return new SeatHotNumber[size];
        }
    };
    // mode 默认值 0  //0  播客  1 MV 横屏 2 MV 竖屏 3  视频
    public int mode;
    public Map<String, String> list;

    /**
     * Reads only mode, matching writeToParcel; list stays null here. This is the only constructor
     * shown.
     */
    public SeatHotNumber(Parcel in) {
        mode = in.readInt();
    }

    public Map<String, String> getList() {
        return list;
    }

    public void setList(Map<String, String> list) {
        this.list = list;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
    }
}
