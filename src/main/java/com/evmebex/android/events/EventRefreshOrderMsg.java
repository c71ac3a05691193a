/*
 * Carries an int code plus an optional PlayExt and ChatContentMessage, and implements Parcelable
 * so it can be flattened into an Android Parcel and rebuilt. writeToParcel writes the three fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.evmebex.android.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.im.sdk.bean.ChatContentMessage;

public class EventRefreshOrderMsg implements Parcelable {


    /**
     * Defaults to -1, and the empty constructor leaves it at that value.
     */
    public int what = -1;
    public PlayExt ext;
    public ChatContentMessage message;


    public EventRefreshOrderMsg() {

    }


    public EventRefreshOrderMsg(int what) {
        this.what = what;
    }


    public EventRefreshOrderMsg(int what, PlayExt ext) {
        this.what = what;
        this.ext = ext;
    }

    public EventRefreshOrderMsg(int what, PlayExt ext, ChatContentMessage message) {
        this.what = what;
        this.ext = ext;
        this.message = message;
    }


    /**
     * The reads must match writeToParcel exactly: the int first, then ext, then message.
     * Reordering either side corrupts the restored object.
     */
    public EventRefreshOrderMsg(Parcel in) {
        what = in.readInt();
        // Each read uses the class loader of the expected type so that the nested object can be
        // instantiated.
        ext = in.readParcelable(PlayExt.class.getClassLoader());
        message = in.readParcelable(ChatContentMessage.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(what);
        // Both nested objects go through writeParcelable, so PlayExt and ChatContentMessage must
        // implement Parcelable for this to compile.
        dest.writeParcelable(ext, flags);
        dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; newArray returns an array of null slots of the
     * requested size.
     */
    public static final Creator<EventRefreshOrderMsg> CREATOR = new Creator<EventRefreshOrderMsg>() {
        @Override
        public EventRefreshOrderMsg createFromParcel(Parcel in) {
            return new EventRefreshOrderMsg(in);
        }

        @Override
        public EventRefreshOrderMsg[] newArray(int size) {
            return new EventRefreshOrderMsg[size];
        }
    };


}
