/*
 * Message body that carries a string payload and an int offline field on top of seq. Gson maps the
 * fields through the annotated keys. The Parcel constructor reads them back in the order
 * writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * payloadStr ("P") and offline ("OFF") follow seq in JSON and in a Parcel.
 */
public class SimpleMessageBody extends MessageBody {
    
    @SerializedName("P")
    public String payloadStr;
    @SerializedName("OFF")
    public int offline;
    
    public SimpleMessageBody() {
    }
    
    public int getOffline() {
        return offline;
    }
    
    public String getPayloadStr() {
        return payloadStr;
    }
    
    public void setOffline(int offline) {
        this.offline = offline;
    }
    
    public void setPayloadStr(String payloadStr) {
        this.payloadStr = payloadStr;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: seq, then payloadStr, then offline.
        super.writeToParcel(dest, flags);
        dest.writeString(this.payloadStr);
        dest.writeInt(this.offline);
    }
    
    /**
     * writeString and readString preserve null, so a null payloadStr comes back as null. An empty
     * string comes back as an empty string.
     */
    public SimpleMessageBody(Parcel in) {
        super(in);
        this.payloadStr = in.readString();
        this.offline = in.readInt();
    }
    
    public static final Parcelable.Creator<SimpleMessageBody> CREATOR = new Parcelable.Creator<SimpleMessageBody>() {
        @Override
        public SimpleMessageBody createFromParcel(Parcel source) {
            return new SimpleMessageBody(source);
        }
        
        @Override
        public SimpleMessageBody[] newArray(int size) {
            return new SimpleMessageBody[size];
        }
    };
}
