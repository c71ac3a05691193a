/*
 * Base bean for IM message bodies that carries a sequence number under the JSON key "I".
 * Subclasses add their own fields and call the base Parcel writer and reader first, so seq is
 * always the first value in their Parcel data.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MessageBody implements Parcelable {
    @SerializedName("I")
    public int seq;
    
    public int getSeq() {
        return seq;
    }
    
    public void setSeq(int seq) {
        this.seq = seq;
    }
    
    /**
     * Gson serializes the runtime class, so a subclass instance also emits its own annotated
     * fields. A new Gson is built on every call.
     */
    public String toJSONString() {
        return new Gson().toJson(this);
    }
    
    public MessageBody() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seq);
    }
    
    public MessageBody(Parcel in) {
        this.seq = in.readInt();
    }
    
    public static final Creator<MessageBody> CREATOR = new Creator<MessageBody>() {
        @Override
        public MessageBody createFromParcel(Parcel source) {
            return new MessageBody(source);
        }
        
        @Override
        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };
}
