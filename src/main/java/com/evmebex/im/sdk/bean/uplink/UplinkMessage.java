/*
 * Holds an outgoing message made of a content type, a subtype and a Parcelable body, and turns it
 * into a key map or moves it through an Android Parcel. The map keys and Gson names CTT, ST and M
 * match keys that PayloadTypeAdapter reads. writeToParcel writes contentType, subType, the body's
 * class name and then the body, and the Parcel constructor reads them back in that same order.
 */
package com.evmebex.im.sdk.bean.uplink;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.GSON;

import java.util.HashMap;
import java.util.Map;

public class UplinkMessage<T extends Parcelable> implements Parcelable {

    @SerializedName("CTT")
    public int contentType;

    @SerializedName("ST")
    public int subType;

    @SerializedName("M")
    public T message;

    public UplinkMessage() {
    }

    public UplinkMessage(int contentType, int subType, T message) {
        this.contentType = contentType;
        this.subType = subType;
        this.message = message;
    }

    /**
     * The two numbers go in as boxed ints, and the body goes under M as whatever
     * GSON.create().json returns for it. With capacity 4 and the default load factor of 0.75, the
     * resize threshold is 3, so the three entries fit without a resize.
     */
    public Map<String, Object> buildPayload() {
        Map<String, Object> payload = new HashMap<>(4);
        payload.put("CTT", this.contentType);
        payload.put("ST", this.subType);
        payload.put("M", GSON.create().json(this.message));
        return payload;
    }

    public int getContentType() {
        return contentType;
    }

    public T getMessage() {
        return message;
    }

    public int getSubType() {
        return subType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel source, int flags) {
        source.writeInt(this.contentType);
        source.writeInt(this.subType);
        // class name is written so the reader can resolve the right class loader
        source.writeString(this.message.getClass().getName());
        source.writeParcelable(this.message, flags);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The class name is passed to
     * Class.forName so that readParcelable gets that class's loader. If the lookup or the read
     * throws, the trace is printed and message stays null.
     */
    public UplinkMessage(android.os.Parcel in) {
        this.contentType = in.readInt();
        this.subType = in.readInt();
        String className = in.readString();
        try {
            this.message = in.readParcelable(Class.forName(className).getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds instances through the Parcel constructor; the raw UplinkMessage type carries no type
     * argument for the body.
     */
    public static final Creator<UplinkMessage> CREATOR = new Creator<UplinkMessage>() {
        @Override
        public UplinkMessage createFromParcel(android.os.Parcel source) {
            return new UplinkMessage(source);
        }

        @Override
        public UplinkMessage[] newArray(int size) {
            return new UplinkMessage[size];
        }
    };
}
