/*
 * Response body for an access-token request, holding an error code, an error message and a nested
 * data object that carries the token. Gson maps the JSON keys errcode, errmsg, data and
 * access_token onto these fields. The outer and nested classes are both Parcelable, so the whole
 * response can pass through a Bundle. The outer parcel embeds TokenData with writeParcelable,
 * which records the class so that readParcelable can rebuild it.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMToken implements Parcelable {
    @SerializedName("errcode")
    public int errorCode;
    @SerializedName("errmsg")
    public String errorMessage;
    @SerializedName("data")
    public TokenData data;

    public TokenData getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(TokenData data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        // writeParcelable accepts null, and readParcelable then returns null, so a response
        // without data survives parceling.
        dest.writeParcelable(this.data, flags);
    }

    public IMToken() {
    }

    public IMToken(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        // TokenData is nested inside IMToken, so IMToken's class loader can load it.
        this.data = in.readParcelable(IMToken.class.getClassLoader());
    }

    public static final Parcelable.Creator<IMToken> CREATOR = new Parcelable.Creator<IMToken>() {
        @Override
        public IMToken createFromParcel(Parcel source) {
            return new IMToken(source);
        }

        @Override
        public IMToken[] newArray(int size) {
            return new IMToken[size];
        }
    };

    /**
     * Holds only the access token string, which stays null when the access_token key is absent.
     */
    public static class TokenData implements Parcelable {
        @SerializedName("access_token")
        public String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accessToken);
        }

        public TokenData() {
        }

        public TokenData(Parcel in) {
            this.accessToken = in.readString();
        }

        public static final Creator<TokenData> CREATOR = new Creator<TokenData>() {
            @Override
            public TokenData createFromParcel(Parcel source) {
                return new TokenData(source);
            }

            @Override
            public TokenData[] newArray(int size) {
                return new TokenData[size];
            }
        };
    }
}
