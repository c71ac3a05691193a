/*
 * Response envelope filled by GsonResponseBodyConverter: Gson maps errcode and errmsg by their
 * serialized names, and the converter fills the decoded data and the raw data text through the
 * setters. It parcels the code, the message and the raw text but not the decoded data.
 */
package com.evmebex.android.lib.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class RichHttpResult implements Parcelable {

    @SerializedName("errcode")
    public int errorCode;

    @SerializedName("errmsg")
    public String errorMsg;

    /**
     * Raw JSON text of the data field; the converter sets it only when AppUtils.isDebugable()
     * returns true.
     */
    public String dataJson;

    /**
     * Decoded data: the typeOfT result for array data, the raw text for string or number data, and
     * unset for object data or JSON null.
     */
    public Object realData;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDataJson() {
        return dataJson;
    }

    public Object getData() {
        return realData;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setRealData(Object realData) {
        this.realData = realData;
    }


    @Override
    public String toString() {
        return "RichHttpResult{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", dataJson='" + dataJson + '\'' +
                ", realData=" + realData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; realData is left out, so getData returns null
        // on the unparcelled copy.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.dataJson);
    }

    public RichHttpResult() {
    }

    public RichHttpResult(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.dataJson = in.readString();
    }

    public static final Creator<RichHttpResult> CREATOR = new Creator<RichHttpResult>() {
        @Override
        public RichHttpResult createFromParcel(Parcel source) {
            return new RichHttpResult(source);
        }

        @Override
        public RichHttpResult[] newArray(int size) {
            return new RichHttpResult[size];
        }
    };

    /**
     * Null here; RichHttpListResult makes subclasses override it, and the converter decodes array
     * data into the Type returned.
     */
    public Type typeOfT() {
        return null;
    }
}
