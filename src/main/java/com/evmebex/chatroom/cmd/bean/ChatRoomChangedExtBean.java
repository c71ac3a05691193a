/*
 * Carries the seat layout that goes with a seat change: a list of Seat objects, the ready and
 * seated counts, a MeetExtBean and a list of manager IDs. Gson reads these from the keys seats,
 * ready_num, seated_num, nmf_ext and managers. The class extends ChatRoomCMDBean, so its parcel
 * starts with roomId and timestamp, and ChatRoomChangeSeatBean embeds it through writeParcelable.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.meet.MeetExtBean;

import java.util.List;

/**
 * 位置信息
 */
public class ChatRoomChangedExtBean extends ChatRoomCMDBean implements Parcelable {
    @SerializedName("seats")
    public List<Seat> seatList;
    @SerializedName("ready_num")
    public int readyNum;
    @SerializedName("seated_num")
    public int seatNum;
    @SerializedName("nmf_ext")
    public MeetExtBean nmfExt;
    public List<Long> managers;

    public List<Long> getManagers() {
        return managers;
    }

    public MeetExtBean getNmfExt() {
        return nmfExt;
    }

    public int getReadyNum() {
        return readyNum;
    }

    public List<Seat> getSeatList() {
        return seatList;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setManagers(List<Long> managers) {
        this.managers = managers;
    }

    public void setNmfExt(MeetExtBean nmfExt) {
        this.nmfExt = nmfExt;
    }

    public void setReadyNum(int readyNum) {
        this.readyNum = readyNum;
    }

    public void setSeatList(List<Seat> seatList) {
        this.seatList = seatList;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public ChatRoomChangedExtBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's roomId and timestamp come before the list. After them the order must match
        // the constructor: seat list, readyNum, seatNum, nmfExt, then managers.
        super.writeToParcel(dest, flags);
        // writeTypedList stores a length and then each Seat without a class name, so the
        // constructor must rebuild the list with Seat.CREATOR. A null list is stored as a length
        // of -1 and is read back as null.
        dest.writeTypedList(this.seatList);
        dest.writeInt(this.readyNum);
        dest.writeInt(this.seatNum);
        dest.writeParcelable(this.nmfExt, flags);
        // writeList tags each element with its type, so readArrayList returns the IDs as Long
        // values. A null list stays null here as well.
        dest.writeList(this.managers);
    }

    public ChatRoomChangedExtBean(Parcel in) {
        super(in);
        this.seatList = in.createTypedArrayList(Seat.CREATOR);
        this.readyNum = in.readInt();
        this.seatNum = in.readInt();
        this.nmfExt = in.readParcelable(MeetExtBean.class.getClassLoader());
        // The Long class loader is passed to resolve the element types that writeList recorded.
        this.managers = in.readArrayList(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomChangedExtBean> CREATOR = new Parcelable.Creator<ChatRoomChangedExtBean>() {
        @Override
        public ChatRoomChangedExtBean createFromParcel(Parcel source) {
            return new ChatRoomChangedExtBean(source);
        }

        @Override
        public ChatRoomChangedExtBean[] newArray(int size) {
            return new ChatRoomChangedExtBean[size];
        }
    };
}
