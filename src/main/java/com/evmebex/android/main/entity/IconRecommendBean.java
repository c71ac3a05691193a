/*
 * Holds a server response, mapped by Gson through the SerializedName keys, telling the app whether
 * a new icon recommendation set is available. It also carries where the zip lives, its version, a
 * begin and end time, and a nested per-section config. Instances can pass through a Parcel:
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, starting
 * with the state of RichHttpResult.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

    public class IconRecommendBean extends RichHttpResult implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<IconRecommendBean> CREATOR = new Creator<IconRecommendBean>() {
        @Override
        public IconRecommendBean createFromParcel(Parcel in) {
            return new IconRecommendBean(in);
        }

        @Override
        public IconRecommendBean[] newArray(int size) {
            return new IconRecommendBean[size];
        }
    };

    public IconRecommendBean() {
    }
    @SerializedName(value = "need_update")
    public boolean needUpdate;
    @SerializedName(value = "zip_path")
    public String zipPath;
    public IconRecommendConfig config;
    public String version;
    @SerializedName(value = "begin_time")
    public long beginTime;
    @SerializedName(value = "end_time")
    public long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public IconRecommendConfig getConfig() {
        return config;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getVersion() {
        return version;
    }

    public String getZipPath() {
        return zipPath;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setConfig(IconRecommendConfig config) {
        this.config = config;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor calls super(in) first for the
        // same reason, so a new field added here needs its matching read at the same position
        // there.
        super.writeToParcel(dest, flags);
        // Parcel is written here without a boolean writer, so true becomes 1 and false 0; the
        // reader treats any nonzero byte as true.
        dest.writeByte(this.needUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.zipPath);
        // A null config is allowed; readParcelable then returns null on the other side.
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.version);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
    }

    public IconRecommendBean(Parcel in) {
        super(in);
        this.needUpdate = in.readByte() != 0;
        this.zipPath = in.readString();
        this.config = in.readParcelable(IconRecommendConfig.class.getClassLoader());
        this.version = in.readString();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
