/*
 * Carries the result of one guess in the word-guessing game as an int flag, and parcels that
 * single int.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPlayGuessWordEntity implements Parcelable{
    public int getRight() {
        return right;
    }
    /**
     *      正确回答
     */

    public boolean isGuessWordSucceed() {
        // Only the value 1 counts as a correct guess; 0, 2 or any other number returns false.
        return right == 1;
    }

    public void setRight(int right) {
        this.right = right;
    }

    /**
     * Defaults to 0, so a newly built entity reports an unsuccessful guess until right is set.
     */
    public int right;

    public ChatRoomPlayGuessWordEntity() {
    }

    public ChatRoomPlayGuessWordEntity(Parcel in) {
        // Reads the one int that writeToParcel writes, so the flag keeps its exact value across
        // the Parcel.
        right = in.readInt();
    }

    public static final Creator<ChatRoomPlayGuessWordEntity> CREATOR = new Creator<ChatRoomPlayGuessWordEntity>() {
        @Override
        public ChatRoomPlayGuessWordEntity createFromParcel(Parcel in) {
            return new ChatRoomPlayGuessWordEntity(in);
        }

        @Override
        public ChatRoomPlayGuessWordEntity[] newArray(int size) {
            return new ChatRoomPlayGuessWordEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(right);
    }
}
