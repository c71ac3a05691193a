/*
 * Holds the fields of a captcha challenge response, namely msg, result, version, challenge, gt,
 * success and new_captcha, on top of RichHttpResult, with getters and setters for each. As a
 * Parcelable it writes only the seven fields declared in this class, in declaration order, and the
 * Parcel constructor reads them back in that order through CREATOR. The boolean travels as a
 * single byte because Parcel here is written with ints, strings and bytes only. toString prints
 * all seven fields.
 */
package com.evmebex.android.relogins.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class GeeResultEntity extends RichHttpResult implements Parcelable {

    public String msg;
    public String result;
    public String version;
    public String challenge;
    public String gt;
    /**
     * An int rather than a boolean; the shown code gives no meaning to particular values.
     */
    public int success;
    public boolean new_captcha;


    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public int getSuccess() {
        return success;
    }

    public boolean isNew_captcha() {
        return new_captcha;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setNew_captcha(boolean new_captcha) {
        this.new_captcha = new_captcha;
    }

    @Override
    public String toString() {
        return "GeeResultEntity{" +
                "msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                ", version='" + version + '\'' +
                ", challenge='" + challenge + '\'' +
                ", gt='" + gt + '\'' +
                ", success=" + success +
                ", new_captcha=" + new_captcha +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.result);
        dest.writeString(this.version);
        dest.writeString(this.challenge);
        dest.writeString(this.gt);
        dest.writeInt(this.success);
        // Encodes true as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.new_captcha ? (byte) 1 : (byte) 0);
    }

    /**
     * The read order mirrors writeToParcel: five strings, one int, one byte.
     */
    public GeeResultEntity(Parcel in) {
        this.msg = in.readString();
        this.result = in.readString();
        this.version = in.readString();
        this.challenge = in.readString();
        this.gt = in.readString();
        this.success = in.readInt();
        // Byte 1 gives true, byte 0 gives false.
        this.new_captcha = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GeeResultEntity> CREATOR = new Parcelable.Creator<GeeResultEntity>() {
        @Override
        public GeeResultEntity createFromParcel(Parcel source) {
            return new GeeResultEntity(source);
        }

        @Override
        public GeeResultEntity[] newArray(int size) {
            return new GeeResultEntity[size];
        }
    };
}
