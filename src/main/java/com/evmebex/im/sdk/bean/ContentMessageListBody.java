/*
 * Carries a list of content messages decoded from key M, together with an offline flag from key
 * OFF, and travels in a Parcel after the MessageBody fields.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentMessageListBody extends MessageBody {

    @SerializedName("M")
    public List<ContentMessage> messages;
    @SerializedName("OFF")
    public int offline;

    public ContentMessageListBody() {
    }

    /**
     * Each call stamps every message with the flag. OFF equal to 1 marks them offline, and any
     * other value, such as 0 or 2, marks them online; a null or empty list is returned as it is.
     */
    public List<ContentMessage> getMessages() {
        if (messages != null && !messages.isEmpty()) {
            boolean isOffline = offline == 1;
            for (ContentMessage message : messages) {
                message.setOffline(isOffline);
            }
        }

        return messages;
    }

    public int getOffline() {
        return offline;
    }

    public void setMessages(List<ContentMessage> messages) {
        this.messages = messages;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.offline);
        dest.writeTypedList(this.messages);
    }

    public ContentMessageListBody(Parcel in) {
        super(in);
        this.offline = in.readInt();
        this.messages = in.createTypedArrayList(ContentMessage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentMessageListBody> CREATOR = new Parcelable.Creator<ContentMessageListBody>() {
        @Override
        public ContentMessageListBody createFromParcel(Parcel source) {
            return new ContentMessageListBody(source);
        }

        @Override
        public ContentMessageListBody[] newArray(int size) {
            return new ContentMessageListBody[size];
        }
    };
}
