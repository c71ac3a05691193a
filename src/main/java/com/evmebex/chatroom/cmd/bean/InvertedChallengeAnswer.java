/*
 * Carries one int that Gson binds to the JSON key is_right, and passes it between components as a
 * Parcelable by writing and reading just that int.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public  class InvertedChallengeAnswer implements Parcelable {

    /**
     * is_right : 判断正确与否
     */

    public int is_right;

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public InvertedChallengeAnswer() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_right);
    }

    public InvertedChallengeAnswer(Parcel in) {
        this.is_right = in.readInt();
    }

    public static final Creator<InvertedChallengeAnswer> CREATOR = new Creator<InvertedChallengeAnswer>() {
        @Override
        public InvertedChallengeAnswer createFromParcel(Parcel source) {
            return new InvertedChallengeAnswer(source);
        }

        @Override
        public InvertedChallengeAnswer[] newArray(int size) {
            return new InvertedChallengeAnswer[size];
        }
    };
}
