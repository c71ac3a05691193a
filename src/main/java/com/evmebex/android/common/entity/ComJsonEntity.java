/*
 * Pairs a routeName with a free-form key/value map, offers the map as JSON text through the GSON
 * helper, and passes both through a Parcel. The map travels by Java serialization rather than
 * field by field.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.utils.GSON;

import java.util.HashMap;

public class ComJsonEntity implements Parcelable {
    public HashMap<String, Object> json;
    public String routeName;

    public ComJsonEntity() {
    }

    public HashMap<String, Object> getJson() {
        return this.json;
    }

    /**
     * Serializes the current map on each call and caches nothing, so later changes to the map show
     * up in the next result.
     */
    public String getJsonStr() {
        return GSON.create().json(this.json);
    }

    public String getRouteName() {
        return this.routeName;
    }

    public void setJson(HashMap<String, Object> json) {
        this.json = json;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable requires every key and value in the map to be Serializable; otherwise
        // it throws at write time.
        dest.writeSerializable(this.json);
        dest.writeString(this.routeName);
    }

    public ComJsonEntity(Parcel in) {
        this.json = (HashMap) in.readSerializable();
        this.routeName = in.readString();
    }

    public static final Parcelable.Creator<ComJsonEntity> CREATOR = new Parcelable.Creator<ComJsonEntity>() {
        public ComJsonEntity createFromParcel(Parcel source) {
            return new ComJsonEntity(source);
        }

        public ComJsonEntity[] newArray(int size) {
            return new ComJsonEntity[size];
        }
    };
}
