/*
 * Login request body sent as JSON, with version, auth type and the auth payload under the short
 * keys V, AT and AP. The payload travels as a JSON string in payloadStr, and the parsed
 * LoginPayload object is kept next to it. setPayload and setPayloadStr each refresh the other
 * field, which keeps the two in step only when callers go through these setters. Parceling writes
 * the parent's fields first and then this class's fields, and the constructor reads them back in
 * that order.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 登录消息体。
 * "V": 版本号，"AT": 鉴权类型，"AP": 鉴权载荷（LoginPayload 即 ID+CT+COOKIE 的 JSON 序列化字符串）。
 */
public class LoginMessageBody extends MessageBody {
    public LoginMessageBody() {
    }

    @SerializedName("V")
    public String version;
    @SerializedName("AT")
    public int authType;
    @SerializedName("AP")
    public String payloadStr;
    /**
     * Has no SerializedName; Gson fills fields by reflection, so a body parsed from JSON has
     * payloadStr set but this field null until setPayloadStr is called.
     */
    public LoginPayload payload;

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public LoginPayload getPayload() {
        return payload;
    }

    public String getPayloadStr() {
        return payloadStr;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Serializes the object into payloadStr, for example {"ID":42,"CT":"…","COOKIE":"…"}; passing
     * null clears payload but leaves the old payloadStr in place.
     */
    public void setPayload(LoginPayload payload) {
        this.payload = payload;
        if (this.payload != null)
            this.payloadStr = new Gson().toJson(this.payload);
    }

    /**
     * Keeps the string even when it does not parse; a parse failure leaves payload null and prints
     * the stack trace.
     */
    public void setPayloadStr(String payloadStr) {
        this.payloadStr = payloadStr;
        try {
            this.payload = new Gson().fromJson(this.payloadStr, LoginPayload.class);
        } catch (Exception e) {
            this.payload = null;
            e.printStackTrace();
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Credentials that get serialized into the AP string: the user id as ID, a timestamp kept as a
     * string under CT, and the cookie as COOKIE.
     */
    public static class LoginPayload implements Parcelable {

        @SerializedName("ID")
        public long userId;
        @SerializedName("CT")
        public String timestamp;
        @SerializedName("COOKIE")
        public String cookie;

        public LoginPayload() {
        }

        public String getCookie() {
            return cookie;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public long getUserId() {
            return userId;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order must match the LoginPayload Parcel constructor below.
            dest.writeLong(this.userId);
            dest.writeString(this.timestamp);
            dest.writeString(this.cookie);
        }

        public LoginPayload(Parcel in) {
            this.userId = in.readLong();
            this.timestamp = in.readString();
            this.cookie = in.readString();
        }

        public static final Creator<LoginPayload> CREATOR = new Creator<LoginPayload>() {
            @Override
            public LoginPayload createFromParcel(Parcel source) {
                return new LoginPayload(source);
            }

            @Override
            public LoginPayload[] newArray(int size) {
                return new LoginPayload[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first, which is why the constructor below calls super(in)
        // before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeInt(this.authType);
        dest.writeString(this.payloadStr);
        // Both the string and the object are parceled, so the two survive the trip even if they
        // were out of step.
        dest.writeParcelable(this.payload, flags);
    }

    public LoginMessageBody(Parcel in) {
        super(in);
        this.version = in.readString();
        this.authType = in.readInt();
        this.payloadStr = in.readString();
        this.payload = in.readParcelable(LoginPayload.class.getClassLoader());
    }

    public static final Creator<LoginMessageBody> CREATOR = new Creator<LoginMessageBody>() {
        @Override
        public LoginMessageBody createFromParcel(Parcel source) {
            return new LoginMessageBody(source);
        }

        @Override
        public LoginMessageBody[] newArray(int size) {
            return new LoginMessageBody[size];
        }
    };
}
