/*
 * Carries a key-to-object map that can travel in an Intent as a Parcelable. writeToParcel writes
 * the map, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.evmebex.android.lib.intent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 在进程内传递的一组对象（值可以是任意对象）。它作为 Parcelable 放进广播里，接收方用
 * getParcelableExtra 取回；进程内的广播不经过序列化，写入 Parcel 时只能带上可写入的值。
 */
public class BundleData implements Parcelable {

    public final HashMap<String, Object> map = new HashMap<>();

    public BundleData() {
    }

    @SuppressWarnings("unchecked")
    protected BundleData(Parcel in) {
        // Reads back the map that writeMap wrote, resolving stored classes with this class's
        // loader.
        map.putAll(in.readHashMap(BundleData.class.getClassLoader()));
    }

    public BundleData put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // Unchecked cast: a wrong T fails with ClassCastException only where the caller uses the
        // value.
        return (T) map.get(key);
    }

    /**
     * 没有 key 或值为 null 时返回 defaultValue
     */
    public <T> T get(String key, T defaultValue) {
        T value = get(key);
        // A stored null also yields defaultValue, so containsKey is the way to tell a null entry
        // from a missing key.
        return value == null ? defaultValue : value;
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }

    @Override
    public int describeContents() {
        // No file descriptors are declared in the contents.
        return 0;
    }

    public static final Creator<BundleData> CREATOR = new Creator<BundleData>() {
        @Override
        public BundleData createFromParcel(Parcel in) {
            return new BundleData(in);
        }

        @Override
        public BundleData[] newArray(int size) {
            return new BundleData[size];
        }
    };
}
