/*
 * Carries five string identifiers, source, roomId, roomOwnerId, liveRoomId and titleId, across
 * Parcels. writeToParcel and the Parcel constructor handle them in the same order. Because every
 * field is a String, a reordering on one side raises no error but quietly swaps values, for
 * example moving roomId into roomOwnerId.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RnVipSpikEntity implements Parcelable{

    /**
     * The public fields and the accessors below refer to the same storage, so either route can be
     * used.
     */
    public String source;
    public String roomId;
    public String roomOwnerId;
    public String liveRoomId;
    public String titleId;

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getSource() {
        return source;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomOwnerId(String roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }


    public static final Creator<RnVipSpikEntity> CREATOR = new Creator<RnVipSpikEntity>() {
        @Override
        public RnVipSpikEntity createFromParcel(Parcel in) {
            return new RnVipSpikEntity(in);
        }

        @Override
        public RnVipSpikEntity[] newArray(int size) {
            return new RnVipSpikEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.roomId);
        dest.writeString(this.roomOwnerId);
        dest.writeString(this.liveRoomId);
        dest.writeString(this.titleId);
    }

    /**
     * All five fields stay null until set, and a null string survives the Parcel round trip as
     * null.
     */
    public RnVipSpikEntity() {
    }

    public RnVipSpikEntity(Parcel in) {
        this.source = in.readString();
        this.roomId = in.readString();
        this.roomOwnerId = in.readString();
        this.liveRoomId = in.readString();
        this.titleId = in.readString();
    }
}
