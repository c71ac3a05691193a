/*
 * Response body that adds an error code ("EC") and an error message ("EM") to the inherited seq,
 * and keeps a shared pool of up to 10 instances for reuse. obtain() takes a pooled instance or
 * makes a new one, recycle() hands it back, and clear() resets all three fields to 0 or null.
 * Neither obtain nor recycle calls clear, so a pooled instance keeps whatever values it held when
 * it was released. Parcel data is seq, then errorCode, then errorMessage.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;

import androidx.core.util.Pools;

import com.google.gson.annotations.SerializedName;

public class ResponseMessageBody extends MessageBody {

    /**
     * SynchronizedPool locks around acquire and release, so threads can share one pool. Once 10
     * instances are held, further releases are not kept.
     */
    public static final Pools.SynchronizedPool<ResponseMessageBody> sPool =
            new Pools.SynchronizedPool<>(10);

    @SerializedName("EC")
    public int errorCode;
    @SerializedName("EM")
    public String errorMessage;

    public static ResponseMessageBody obtain() {
        ResponseMessageBody instance = sPool.acquire();
        return (instance != null) ? instance : new ResponseMessageBody();
    }

    public void clear() {
        this.errorCode = 0;
        this.errorMessage = null;
        this.setSeq(0);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Releasing an instance that is already in the pool makes Pools throw IllegalStateException.
     */
    public void recycle() {
        sPool.release(this);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResponseMessageBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
    }

    /**
     * Reads in the same order that writeToParcel writes: super(in) consumes seq before errorCode
     * and errorMessage.
     */
    public ResponseMessageBody(Parcel in) {
        super(in);
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
    }

    public static final Creator<ResponseMessageBody> CREATOR = new Creator<ResponseMessageBody>() {
        @Override
        public ResponseMessageBody createFromParcel(Parcel source) {
            return new ResponseMessageBody(source);
        }

        @Override
        public ResponseMessageBody[] newArray(int size) {
            return new ResponseMessageBody[size];
        }
    };
}
