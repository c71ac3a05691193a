package com.evmebex.android.lib.intent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 在进程内传递的一组对象（不经过序列化，值可以是任意对象）。
 * 广播里按 Parcelable 放入和取出（getParcelableExtra）；只有跨进程时才写入 Parcel，那时值须是 Parcel 能写的类型。
 */
public class BundleData implements Parcelable {

    public final HashMap<String, Object> map = new HashMap<>();

    public BundleData() {
    }

    protected BundleData(Parcel in) {
        in.readMap(map, BundleData.class.getClassLoader());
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }

    public BundleData put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) map.get(key);
    }

    /**
     * 没有 key 或值为 null 时返回 defaultValue
     */
    public <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }
}
