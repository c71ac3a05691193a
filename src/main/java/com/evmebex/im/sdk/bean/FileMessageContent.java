/*
 * Base state for message contents that point at a file: a file name, remote and local locations,
 * an AAC variant's name and locations, and a download status kept as a string. The status is
 * exposed through the DownloadStatus enum by converting to and from the constant's name.
 * getLocalJSONFields reports the JSON key of that status. Seven strings form the Parcel layout,
 * written and read in the same order.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

public abstract class FileMessageContent extends IMMessageContent{
    /**
     * Static, so one set is shared by every instance of every subclass. It is built on the first
     * call to getLocalJSONFields.
     */
    public static Set<String> localJSONFields;

    public String fileAACName;

    public String localAACUrl;

    @SerializedName("remoteAacUrl")
    public String remoteAACUrl;

    public String fileName;

    public String remoteUrl;
    public String localUrl;
    /**
     * Stored as the enum constant's name under the JSON key "downloadStatus", so the JSON holds
     * plain text such as "Fail".
     */
    @SerializedName("downloadStatus")
    public String downloadStatusValue;


    public FileMessageContent() {
    }

    public enum DownloadStatus {
        Success,
        Fail,
        Inprogress,
        Wating,
    }

    @Override
    public Set<String> getLocalJSONFields() {
        if (localJSONFields == null) {
            localJSONFields = new HashSet<>();
            // The entry equals the @SerializedName of downloadStatusValue, tying the status field
            // to this set.
            localJSONFields.add("downloadStatus");
        }
        return localJSONFields;
    }

    /**
     * Returns localAACUrl, not localUrl.
     */
    public String getLocalFile() {
        return localAACUrl;
    }

    public String getLocalAACUrl() {
        return localAACUrl;
    }

    public void setLocalAACUrl(String localAACUrl) {
        this.localAACUrl = localAACUrl;
    }

    public String getRemoteAACUrl() {
        return remoteAACUrl;
    }

    public void setRemoteAACUrl(String remoteAACUrl) {
        this.remoteAACUrl = remoteAACUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileAACName() {
        return fileAACName;
    }

    public void setFileAACName(String fileAACName) {
        this.fileAACName = fileAACName;
    }


    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }


    public DownloadStatus getDownloadStatus() {
        // A null value yields null. Otherwise valueOf needs the exact constant name: "Success"
        // gives Success, while "success" throws IllegalArgumentException.
        return downloadStatusValue == null ? null : DownloadStatus.valueOf(downloadStatusValue);
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        // Round trip example: setDownloadStatus(Inprogress) stores "Inprogress", and
        // getDownloadStatus() then returns Inprogress.
        this.downloadStatusValue = downloadStatus == null ? null : downloadStatus.name();
    }

    @Deprecated
    public String getDownloadStatusValue() {
        return downloadStatusValue;
    }

    @Deprecated
    public void setDownloadStatusValue(String downloadStatusValue) {
        this.downloadStatusValue = downloadStatusValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no parent state. The Parcel constructor likewise reads just these seven strings, in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileAACName);
        dest.writeString(this.localAACUrl);
        dest.writeString(this.remoteAACUrl);
        dest.writeString(this.fileName );
        dest.writeString(this.remoteUrl );
        dest.writeString(this.localUrl );
        dest.writeString(this.downloadStatusValue);
    }

    public FileMessageContent(Parcel in) {
        this.fileAACName = in.readString();
        this.localAACUrl = in.readString();
        this.remoteAACUrl = in.readString();
        this.fileName  = in.readString();
        this.remoteUrl  = in.readString();
        this.localUrl  = in.readString();
        this.downloadStatusValue = in.readString();
    }
}
