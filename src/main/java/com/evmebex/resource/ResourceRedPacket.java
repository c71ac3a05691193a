/*
 * Describes red-packet animation resources read from JSON by Gson: coloured, open, coloured rocket
 * and rain animations, an update time, a created time and a zip URL. Most fields are renamed from
 * their JSON keys with @SerializedName, while zipUrl has no annotation and uses its field name.
 * The object implements Parcelable; writeToParcel and the Parcel constructor share one order, with
 * the six strings first and the int update time last, which differs from the declaration order.
 */
package com.evmebex.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResourceRedPacket implements Parcelable {

    @SerializedName(value = "coloured_anim")
    public String colouredAnim;
    @SerializedName(value = "open")
    public String openAnim;
    @SerializedName(value = "coloured_rocket_anim")
    public String colouredRocketAnim;
    /**
     * Read from update_time as an int, so a JSON value that is not a number makes Gson parsing
     * fail.
     */
    @SerializedName(value = "update_time")
    public int updateTime;
    @SerializedName(value = "rain")
    public String rainAnim;
    /**
     * The JSON key is createdtime, with no underscore, unlike update_time.
     */
    @SerializedName(value = "createdtime")
    public String createdTime;

    /**
     * zip包的地址
     */
    public String zipUrl;

    public ResourceRedPacket(){}

    public String getColouredAnim() {
        return colouredAnim;
    }

    public void setColouredAnim(String colouredAnim) {
        this.colouredAnim = colouredAnim;
    }

    public String getOpenAnim() {
        return openAnim;
    }

    public void setOpenAnim(String openAnim) {
        this.openAnim = openAnim;
    }

    public String getColouredRocketAnim() {
        return colouredRocketAnim;
    }

    public void setColouredRocketAnim(String colouredRocketAnim) {
        this.colouredRocketAnim = colouredRocketAnim;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getRainAnim() {
        return rainAnim;
    }

    public void setRainAnim(String rainAnim) {
        this.rainAnim = rainAnim;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public static final Creator<ResourceRedPacket> CREATOR = new Creator<ResourceRedPacket>() {
        @Override
        public ResourceRedPacket createFromParcel(Parcel in) {
            return new ResourceRedPacket(in);
        }

        @Override
        public ResourceRedPacket[] newArray(int size) {
            return new ResourceRedPacket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is zipUrl, createdTime, colouredAnim, colouredRocketAnim, openAnim, rainAnim, then
     * updateTime; the constructor must follow it field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zipUrl);
        dest.writeString(this.createdTime);
        dest.writeString(this.colouredAnim);
        dest.writeString(this.colouredRocketAnim);
        dest.writeString(this.openAnim);
        dest.writeString(this.rainAnim);
        dest.writeInt(this.updateTime);
    }

    /**
     * Reads the strings in the written order and the int last; putting readInt anywhere else would
     * shift every later read onto the wrong bytes.
     */
    public ResourceRedPacket(Parcel in) {
        this.zipUrl = in.readString();
        this.createdTime = in.readString();
        this.colouredAnim = in.readString();
        this.colouredRocketAnim = in.readString();
        this.openAnim = in.readString();
        this.rainAnim = in.readString();
        this.updateTime = in.readInt();
    }
}
