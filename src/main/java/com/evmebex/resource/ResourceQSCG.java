/*
 * Holds an array of resource items, an Integer-keyed map of the same item type and a zip URL, with
 * the array read from the JSON key "resource" by Gson. The whole object can travel in a Parcel:
 * writeToParcel writes the typed array, then the map as a size followed by key and item pairs,
 * then the URL, and the Parcel constructor reads them back in exactly that order. Any change to
 * one of the two methods has to be mirrored in the other or later values are read from the wrong
 * place.
 */
package com.evmebex.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ResourceQSCG implements Parcelable {

    /**
     * The JSON key is "resource" while the field is named resources.
     */
    @SerializedName("resource")
    public ResourceQSCGItem[] resources;
    @Expose(serialize = false, deserialize = false)
    public Map<Integer, ResourceQSCGItem> resourcesMap;

    public String zipUrl;

    public ResourceQSCG(){}

    public ResourceQSCGItem[] getResources() {
        return resources;
    }

    public void setResources(ResourceQSCGItem[] resources) {
        this.resources = resources;
    }

    public Map<Integer, ResourceQSCGItem> getResourcesMap() {
        return resourcesMap;
    }

    public void setResourcesMap(Map<Integer, ResourceQSCGItem> resourcesMap) {
        this.resourcesMap = resourcesMap;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public static final Creator<ResourceQSCG> CREATOR = new Creator<ResourceQSCG>() {
        @Override
        public ResourceQSCG createFromParcel(Parcel in) {
            return new ResourceQSCG(in);
        }

        @Override
        public ResourceQSCG[] newArray(int size) {
            return new ResourceQSCG[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes the length and then each item; createTypedArray in the
        // constructor reverses it and gives null for a null array.
        dest.writeTypedArray(this.resources, flags);
        // The size of resourcesMap goes first so the reader knows how many
        // pairs follow; an empty map writes 0 and no pairs, and a null map writes -1.
        if (this.resourcesMap == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.resourcesMap.size());
            for (Map.Entry<Integer, ResourceQSCGItem> entry : this.resourcesMap.entrySet()) {
                dest.writeValue(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeString(this.zipUrl);
    }

    public ResourceQSCG(Parcel in) {
        this.resources = in.createTypedArray(ResourceQSCGItem.CREATOR);
        int resourcesMapSize = in.readInt();
        // A negative size restores null; otherwise a HashMap sized to the count is made, and a
        // size of 0 gives an empty map with the loop skipped.
        this.resourcesMap = resourcesMapSize < 0 ? null : new HashMap<Integer, ResourceQSCGItem>(resourcesMapSize);
        for (int i = 0; i < resourcesMapSize; i++) {
            // Keys are read with readValue because they were written with writeValue, which tags
            // the value type.
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            ResourceQSCGItem value = in.readParcelable(ResourceQSCGItem.class.getClassLoader());
            this.resourcesMap.put(key, value);
        }
        // The URL is read last, matching its place after the map in writeToParcel.
        this.zipUrl = in.readString();
    }
}
