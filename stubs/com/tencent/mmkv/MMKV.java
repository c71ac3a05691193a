/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose key-value store runs on a native library built
 * for Android devices only, so it cannot load on the JVM under Robolectric. This keeps the members
 * that app.cache.MmkvStore calls and stores every instance in a SharedPreferences file of the same id.
 * The crypt key and the process mode are accepted and not used.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode);
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return mmkvWithID(mmapID, mode);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            }
        }
        editor.commit();
        return all.size();
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    // MMKV keeps no type: a value put as a long reads as an int, and the other way round
    public int getInt(String key, int defValue) {
        Object value = store.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    public long getLong(String key, long defValue) {
        Object value = store.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    public MMKV putString(String key, String value) {
        store.edit().putString(key, value).commit();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).commit();
        return this;
    }

    public MMKV putInt(String key, int value) {
        store.edit().putInt(key, value).commit();
        return this;
    }

    public MMKV putLong(String key, long value) {
        store.edit().putLong(key, value).commit();
        return this;
    }

    public MMKV remove(String key) {
        store.edit().remove(key).commit();
        return this;
    }
}
