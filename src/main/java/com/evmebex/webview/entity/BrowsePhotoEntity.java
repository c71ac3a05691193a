/*
 * Carries one photo-browse result, with a success code, a total count, the current index, an image
 * URL and an error message. It can cross Android process or component boundaries as a Parcel
 * through writeToParcel, the Parcel constructor and CREATOR, which must keep the same field order.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BrowsePhotoEntity implements Parcelable {
    public static final long serialVersionUID = -6863174808802404452L;
    /**
     * Defaults of 0 and "" hold only for the no-arg constructor; the Parcel constructor overwrites
     * every field.
     */
    public int success = 0;
    public int totals = 0;
    public int currentIdx = 0;
    public String imageUrl = "";
    public String errorMsg = "";

    public int getCurrentIdx() {
        return currentIdx;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSuccess() {
        return success;
    }

    public int getTotals() {
        return totals;
    }

    public void setCurrentIdx(int currentIdx) {
        this.currentIdx = currentIdx;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is three ints, then two strings. If totals and currentIdx swapped places on
        // one side only, a written total of 5 would be read back as index 5.
        dest.writeInt(this.success);
        dest.writeInt(this.totals);
        dest.writeInt(this.currentIdx);
        dest.writeString(this.imageUrl);
        dest.writeString(this.errorMsg);
    }

    public BrowsePhotoEntity() {
    }

    /**
     * Reads fields strictly in writeToParcel's order, because a Parcel carries no field names.
     */
    public BrowsePhotoEntity(Parcel in) {
        this.success = in.readInt();
        this.totals = in.readInt();
        this.currentIdx = in.readInt();
        this.imageUrl = in.readString();
        this.errorMsg = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and to allocate
     * typed arrays.
     */
    public static final Creator<BrowsePhotoEntity> CREATOR = new Creator<BrowsePhotoEntity>() {
        @Override
        public BrowsePhotoEntity createFromParcel(Parcel source) {
            return new BrowsePhotoEntity(source);
        }

        @Override
        public BrowsePhotoEntity[] newArray(int size) {
            return new BrowsePhotoEntity[size];
        }
    };
}
