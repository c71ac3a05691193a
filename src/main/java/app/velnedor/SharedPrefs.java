/*
 * Values are read and written through a lazily created singleton whose getPrefs fetches the file
 * from the app context on every call. The put methods differ in whether the editor uses apply,
 * which queues the disk write and returns at once, or commit, which writes before returning. The
 * deprecated variants that take a Context ignore that argument, and the OrDefault and Sync
 * wrappers pass null for it.
 */
package app.velnedor;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmebex.android.lib.app.AppMaster;

/**
 * Static access to the private SharedPreferences file "evmebex", obtained through the app
 * context.
 */
public class SharedPrefs {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SharedPrefs instance;

    public static void putBoolean(String key, Boolean value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        // The Boolean is unboxed, so a null value throws NullPointerException.
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putBooleanSync(String key, Boolean value) {
        putBooleanCommit(null, key, value);
    }

    /**
     * Any exception from the underlying write is printed and swallowed rather than thrown.
     */
    public static void putStringSync(String key, String value) {
        putStringCommit(null, key, value);
    }

    public static void putIntSync(String key, int value) {
        putIntCommit(null, key, value);
    }

    public static void putString(String key, String value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putLongSync(String key, long value) {
        putLongCommit(null, key, value);
    }

    public static void putInt(String key, int value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public SharedPreferences getPrefs() {
        // Requires AppMaster to hold an app context; Android returns the same SharedPreferences
        // object for a file name within a process, so repeated calls do not reload the file.
        return AppMaster.getInstance().getAppContext().getSharedPreferences("evmebex", Context.MODE_PRIVATE);
    }

    @Deprecated
    public static boolean getBoolean3(Context context, String key, Boolean defaultValue) {
        SharedPrefs ins = getInstance();
        // A null defaultValue is unboxed and throws NullPointerException.
        return ins.getPrefs().getBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(String key, Boolean defaultValue) {
        return getBoolean3(null, key, defaultValue);
    }

    @Deprecated
    public static void putBooleanCommit(Context context, String key, Boolean value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Deprecated
    public static void putStringCommit(Context context, String key, String value) {
        try {
            SharedPrefs ins = getInstance();
            SharedPreferences.Editor editor = ins.getPrefs().edit();
            editor.putString(key, value);
            // commit blocks until the write finishes; its boolean result is ignored.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void putLongCommit(Context context, String key, long value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.putLong(key, value);
        // Writes synchronously, so the caller waits for disk I/O.
        editor.commit();
    }

    @Deprecated
    public static int getInt3(Context context, String key, int defaultValue) {
        SharedPrefs ins = getInstance();
        return ins.getPrefs().getInt(key, defaultValue);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return getInt3(null, key, defaultValue);
    }

    @Deprecated
    public static long getLong3(Context context, String key, long defaultValue) {
        SharedPrefs ins = getInstance();
        return ins.getPrefs().getLong(key, defaultValue);
    }

    public static long getLongOrDefault(String key, long defaultValue) {
        return getLong3(null, key, defaultValue);
    }

    @Deprecated
    public static String getString4(Context context, String key, String defaultValue) {
        SharedPrefs ins = getInstance();
        // Returns defaultValue, which may be null, when the key is absent.
        return ins.getPrefs().getString(key, defaultValue);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getString4(null, key, defaultValue);
    }

    @Deprecated
    public static void putIntCommit(Context context, String key, int value) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void remove(final String key) {
        SharedPrefs ins = getInstance();
        SharedPreferences.Editor editor = ins.getPrefs().edit();
        editor.remove(key);
        // Removal is committed synchronously, unlike the apply-based puts.
        editor.commit();
    }

    /**
     * The first check skips locking once the instance exists; the second stops two threads from
     * both creating one.
     */
    public static SharedPrefs getInstance() {

        if (instance == null) {

            synchronized (SharedPrefs.class) {

                if (instance == null) {

                    instance = new SharedPrefs();
                }
            }
        }

        return instance;
    }

}
