/*
 * Pairs a version string with a URL for gift data, mapped by Gson from the keys v and url and
 * parcelable for Android. Equality and hashing look only at the version, so two instances with the
 * same version but different URLs compare equal and share a hash code.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftSyncEntity implements Parcelable {


    @SerializedName(value = "v")
    public String version;
    @SerializedName(value = "url")
    public String cdnUrl;

    public GiftSyncEntity(String version, String cdnUrl) {
        this.version = version;
        this.cdnUrl = cdnUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // GiftSyncEntity.
        if (o == null || GiftSyncEntity.class != o.getClass()) return false;

        GiftSyncEntity that = (GiftSyncEntity) o;

        // Two null versions count as equal; cdnUrl takes no part in the comparison.
        return version != null ? version.equals(that.version) : that.version == null;
    }

    @Override
    public int hashCode() {
        // A null version hashes to 0, consistent with equals treating null versions as equal.
        int result = version != null ? version.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "GiftSyncEntity{" +
                "version='" + version + '\'' +
                ", cdnUrl='" + cdnUrl + '\'' +
                '}';
    }

    public GiftSyncEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Version is written before cdnUrl, and the Parcel constructor reads them in the same
        // order.
        dest.writeString(this.version);
        dest.writeString(this.cdnUrl);
    }

    public GiftSyncEntity(Parcel in) {
        this.version = in.readString();
        this.cdnUrl = in.readString();
    }

    public static final Parcelable.Creator<GiftSyncEntity> CREATOR = new Parcelable.Creator<GiftSyncEntity>() {
        @Override
        public GiftSyncEntity createFromParcel(Parcel source) {
            return new GiftSyncEntity(source);
        }

        @Override
        public GiftSyncEntity[] newArray(int size) {
            return new GiftSyncEntity[size];
        }
    };
}
