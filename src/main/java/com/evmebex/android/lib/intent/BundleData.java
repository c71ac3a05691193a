package com.evmebex.android.lib.intent;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 在进程内传递的一组对象（不经过序列化，值可以是任意对象）
 */
public class BundleData implements Serializable {

    public final HashMap<String, Object> map = new HashMap<>();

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
