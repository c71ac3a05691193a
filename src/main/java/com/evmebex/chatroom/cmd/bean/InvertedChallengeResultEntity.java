/*
 * Wraps a list of InvertedChallengeResult entries under the JSON key result. It parcels the whole
 * list in one writeTypedList call, which writes each element with that element's own
 * writeToParcel.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public  class  InvertedChallengeResultEntity implements Parcelable {




    public List<InvertedChallengeResult> result;

    public List<InvertedChallengeResult> getResult() {
        return result;
    }

    public void setResult(List<InvertedChallengeResult> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1 and an empty list as 0. createTypedArrayList turns these
        // back into null and an empty list, so the two cases stay distinct.
        dest.writeTypedList(this.result);
    }

    public InvertedChallengeResultEntity() {
    }

    public InvertedChallengeResultEntity(Parcel in) {
        this.result = in.createTypedArrayList(InvertedChallengeResult.CREATOR);
    }

    public static final Creator<InvertedChallengeResultEntity> CREATOR = new Creator<InvertedChallengeResultEntity>() {
        @Override
        public InvertedChallengeResultEntity createFromParcel(Parcel source) {
            return new InvertedChallengeResultEntity(source);
        }

        @Override
        public InvertedChallengeResultEntity[] newArray(int size) {
            return new InvertedChallengeResultEntity[size];
        }
    };
}
