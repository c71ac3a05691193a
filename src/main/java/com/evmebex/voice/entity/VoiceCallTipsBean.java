/*
 * Holds fourteen tip strings for call states named calling, success, failed, timeouts, busy, no
 * money, refuse and end call. Gson fills them, and they pass between components as a Parcelable.
 * Most fields map from the JSON keys in their annotations. calling, success and failed carry none,
 * so their keys follow the Gson field naming in use. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoiceCallTipsBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout: calling, success and failed first, then the title and
     * description pairs, ending with endCallTitle, which has no description field. A new field
     * must be added at the same position here and in the Parcel constructor, or every later string
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(calling);
        dest.writeString(success);
        dest.writeString(failed);
        dest.writeString(timeoutCallerTitle);
        dest.writeString(timeoutCallerDesc);
        dest.writeString(timeoutBeCallerTitle);
        dest.writeString(timeoutBeCallerDesc);
        dest.writeString(busyTitle);
        dest.writeString(busyDesc);
        dest.writeString(noMoneyTitle);
        dest.writeString(noMoneyDesc);
        dest.writeString(refuseTitle);
        dest.writeString(refuseDesc);
        dest.writeString(endCallTitle);
    }

    /**
     * Reads strings strictly in writeToParcel's order. Null strings written there come back as
     * null.
     */
    public VoiceCallTipsBean(Parcel in) {
        calling = in.readString();
        success = in.readString();
        failed = in.readString();
        timeoutCallerTitle = in.readString();
        timeoutCallerDesc = in.readString();
        timeoutBeCallerTitle = in.readString();
        timeoutBeCallerDesc = in.readString();
        busyTitle = in.readString();
        busyDesc = in.readString();
        noMoneyTitle = in.readString();
        noMoneyDesc = in.readString();
        refuseTitle = in.readString();
        refuseDesc = in.readString();
        endCallTitle = in.readString();
    }

    public static final Creator<VoiceCallTipsBean> CREATOR = new Creator<VoiceCallTipsBean>() {
        @Override
        public VoiceCallTipsBean createFromParcel(Parcel in) {
            return new VoiceCallTipsBean(in);
        }

        @Override
        public VoiceCallTipsBean[] newArray(int size) {
            return new VoiceCallTipsBean[size];
        }
    };

    /**
     * Used when objects are built in code or by Gson. Every field starts null until set.
     */
    public VoiceCallTipsBean() {
        super();
    }

    /**
     * These three have no annotation, so a JSON response fills them only under keys that match the
     * field names.
     */
    public String calling;
    public String success;
    public String failed;

    public String getTimeoutCallerTitle() {
        return timeoutCallerTitle;
    }

    public void setTimeoutCallerTitle(String timeoutCallerTitle) {
        this.timeoutCallerTitle = timeoutCallerTitle;
    }

    public String getTimeoutCallerDesc() {
        return timeoutCallerDesc;
    }

    public void setTimeoutCallerDesc(String timeoutCallerDesc) {
        this.timeoutCallerDesc = timeoutCallerDesc;
    }

    public String getTimeoutBeCallerTitle() {
        return timeoutBeCallerTitle;
    }

    public void setTimeoutBeCallerTitle(String timeoutBeCallerTitle) {
        this.timeoutBeCallerTitle = timeoutBeCallerTitle;
    }

    public String getTimeoutBeCallerDesc() {
        return timeoutBeCallerDesc;
    }

    public void setTimeoutBeCallerDesc(String timeoutBeCallerDesc) {
        this.timeoutBeCallerDesc = timeoutBeCallerDesc;
    }

    public String getBusyTitle() {
        return busyTitle;
    }

    public void setBusyTitle(String busyTitle) {
        this.busyTitle = busyTitle;
    }

    public String getBusyDesc() {
        return busyDesc;
    }

    public void setBusyDesc(String busyDesc) {
        this.busyDesc = busyDesc;
    }

    public String getNoMoneyTitle() {
        return noMoneyTitle;
    }

    public void setNoMoneyTitle(String noMoneyTitle) {
        this.noMoneyTitle = noMoneyTitle;
    }

    public String getNoMoneyDesc() {
        return noMoneyDesc;
    }

    public void setNoMoneyDesc(String noMoneyDesc) {
        this.noMoneyDesc = noMoneyDesc;
    }

    public String getRefuseTitle() {
        return refuseTitle;
    }

    public void setRefuseTitle(String refuseTitle) {
        this.refuseTitle = refuseTitle;
    }

    public String getRefuseDesc() {
        return refuseDesc;
    }

    public void setRefuseDesc(String refuseDesc) {
        this.refuseDesc = refuseDesc;
    }

    public String getEndCallTitle() {
        return endCallTitle;
    }

    public void setEndCallTitle(String endCallTitle) {
        this.endCallTitle = endCallTitle;
    }

    /**
     * The timeout_ keys fill the caller pair, and the jietong_timeout_ keys fill the BeCaller
     * pair.
     */
    @SerializedName("timeout_title")
    public String timeoutCallerTitle;
    @SerializedName("timeout_desc")
    public String timeoutCallerDesc;
    @SerializedName("jietong_timeout_title")
    public String timeoutBeCallerTitle;
    @SerializedName("jietong_timeout_desc")
    public String timeoutBeCallerDesc;
    /**
     * Each remaining pair shares one key stem with _title and _desc suffixes: for example,
     * mangxian_title fills busyTitle and mangxian_desc fills busyDesc.
     */
    @SerializedName("mangxian_title")
    public String busyTitle;
    @SerializedName("mangxian_desc")
    public String busyDesc;
    @SerializedName("money_title")
    public String noMoneyTitle;
    @SerializedName("money_desc")
    public String noMoneyDesc;
    @SerializedName("beiguaduan_title")
    public String refuseTitle;
    @SerializedName("beiguaduan_desc")
    public String refuseDesc;
    /**
     * A single key with no suffix fills the only end-call text; there is no end-call description
     * field.
     */
    @SerializedName("guaduan")
    public String endCallTitle;

    public String getCalling() {
        return calling;
    }

    public void setCalling(String calling) {
        this.calling = calling;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }
}
