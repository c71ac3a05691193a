/*
 * A message body whose content arrives as a JSON string in payloadStr, under key "P", and is
 * turned into a Payload holding a command type, error code and error message under keys CMD, EC
 * and EM. getPayload parses on first use and caches the result in payload. getCMDType reads that
 * cached field directly, so it gives CMDType.Other until getPayload has run or a Payload has been
 * set or read from a Parcel. Both the string and the parsed object are parcelled after the
 * superclass's fields.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.evmebex.im.sdk.constant.CMDType;

public class CMDMessageBody extends MessageBody {
    @SerializedName("P")
    public String payloadStr;
    /**
     * Carries no SerializedName, so Gson's default naming uses the field name itself.
     */
    public Payload payload;

    public CMDMessageBody() {
    }

    public CMDType getCMDType() {
        Payload payload = this.payload;
        // The numeric type goes through CMDType.fromValue; a payload parsed from a CMD value of 5
        // passes 5.
        return (null == payload) ? CMDType.Other: CMDType.fromValue(payload.getType());
    }

    public Payload getPayload() {
        // Parsing runs once, and later calls return the cached object even if payloadStr changes;
        // a null payloadStr makes Gson return null, so the parse is tried again on every call.
        if (payload == null) {
            Gson gson = new GsonBuilder()
                    .create();
            payload = gson.fromJson(payloadStr, Payload.class);
        }
        return payload;
    }

    public static class Payload implements Parcelable {

        @SerializedName("CMD")
        public int type;

        @SerializedName("EC")
        public int errorCode;

        @SerializedName("EM")
        public String errorMessage;

        public Payload() {
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public int getType() {
            return type;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Payload's field order here must match its Parcel constructor: type, errorCode,
            // errorMessage.
            dest.writeInt(this.type);
            dest.writeInt(this.errorCode);
            dest.writeString(this.errorMessage);
        }

        public Payload(Parcel in) {
            this.type = in.readInt();
            this.errorCode = in.readInt();
            this.errorMessage = in.readString();
        }

        public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
            @Override
            public Payload createFromParcel(Parcel source) {
                return new Payload(source);
            }

            @Override
            public Payload[] newArray(int size) {
                return new Payload[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) before
        // reading payloadStr and payload.
        super.writeToParcel(dest, flags);
        dest.writeString(this.payloadStr);
        // A null payload is written as a null marker and comes back as null.
        dest.writeParcelable(this.payload, flags);
    }

    public CMDMessageBody(Parcel in) {
        super(in);
        this.payloadStr = in.readString();
        // Payload's class loader is passed so readParcelable can locate its CREATOR.
        this.payload = in.readParcelable(Payload.class.getClassLoader());
    }

    public static final Parcelable.Creator<CMDMessageBody> CREATOR = new Parcelable.Creator<CMDMessageBody>() {
        @Override
        public CMDMessageBody createFromParcel(Parcel source) {
            return new CMDMessageBody(source);
        }

        @Override
        public CMDMessageBody[] newArray(int size) {
            return new CMDMessageBody[size];
        }
    };

}
