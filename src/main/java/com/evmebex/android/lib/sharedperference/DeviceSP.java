/*
 * Wraps one private SharedPreferences file named "device_sp" behind static typed read and write
 * helpers, opened through the application context held by AppMaster. Every helper reaches the file
 * through the lazily built singleton's sp(), so the only setup needed is for AppMaster to already
 * have a context. The apply overloads queue asynchronous writes, while write and delete use commit
 * and block until the change is stored.
 */
package com.evmebex.android.lib.sharedperference;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmebex.android.lib.app.AppMaster;

import java.util.Set;

public class DeviceSP {

    /**
     * Written only by getInstance's double-checked lock; volatile so other threads never see a
     * half-built instance.
     */
    public static volatile DeviceSP mInstance;

    public static DeviceSP getInstance() {
        if (mInstance == null) {
            synchronized (DeviceSP.class) {
                if (mInstance == null) {
                    mInstance = new DeviceSP();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks the file up on every call rather than caching it; the platform hands back the same
     * SharedPreferences object for a given name within a process.
     */
    public SharedPreferences sp() {
        return AppMaster.getInstance().getAppContext().getSharedPreferences("device_sp", Context.MODE_PRIVATE);
    }

    /**
     * The context argument is ignored; the file always comes from the application context.
     */
    @Deprecated
    public static boolean contains(Context context, final String key) {
        return getInstance().sp().contains(key);
    }

    public static boolean contains(final String key) {
        return contains(null, key);
    }

    public static void apply(final String key, final String value) {
        SharedPreferences.Editor editor = getInstance().sp().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, and the same
     * holds for the other typed readers here.
     */
    public static String readString(final String key, final String defaultValue) {
        return getInstance().sp().getString(key, defaultValue);
    }

    public static void apply(final String key, final int value) {
        SharedPreferences.Editor editor = getInstance().sp().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int readInt(final String key, final int defaultValue) {
        return getInstance().sp().getInt(key, defaultValue);
    }

    public static void apply(final String key, final float value) {
        SharedPreferences.Editor editor = getInstance().sp().edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static float readFloat(final String key, final float defaultValue) {
        return getInstance().sp().getFloat(key, defaultValue);
    }

    public static void apply(final String key, final long value) {
        SharedPreferences.Editor editor = getInstance().sp().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long readLong(final String key, final long defaultValue) {
        return getInstance().sp().getLong(key, defaultValue);
    }


    /**
     * A null b fails when it is unboxed for putBoolean.
     */
    public static void apply(final String key, final Boolean b) {
        SharedPreferences.Editor editor = getInstance().sp().edit();
        editor.putBoolean(key, b);
        editor.apply();
    }

    /**
     * defaultValue is unboxed before the lookup, so it must not be null even when the key exists.
     */
    public static boolean readBoolean(final String key, final Boolean defaultValue) {
        return getInstance().sp().getBoolean(key, defaultValue);
    }


    public static void apply(final String key, final Set<String> v) {
        SharedPreferences.Editor editor = getInstance().sp().edit();
        editor.putStringSet(key, v);
        editor.apply();
    }

    public static Set<String> readStringSet(final String key, final Set<String> defaultValue) {
        return getInstance().sp().getStringSet(key, defaultValue);
    }

    // commit
    @Deprecated
    public static void write(Context context, String Key, long value) {
        // commit runs synchronously on the calling thread and its success flag is dropped; the
        // context parameter is unused.
        SharedPreferences.Editor edit = getInstance().sp().edit();
        edit.putLong(Key, value);
        edit.commit();
    }

    @Deprecated
    public static void write(String Key, int value) {
        SharedPreferences.Editor edit = getInstance().sp().edit();
        edit.putInt(Key, value);
        edit.commit();
    }

    /**
     * The removal is committed at once, so a read right after sees the key gone; removing an
     * absent key does nothing.
     */
    public static void delete(String Key) {
        SharedPreferences.Editor edit = getInstance().sp().edit();
        edit.remove(Key);
        edit.commit();
    }

}
