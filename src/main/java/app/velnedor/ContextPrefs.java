package app.velnedor;

import android.content.Context;

/**
 * The Context-taking form of the app preferences, kept in the same "evmebex" store as SharedPrefs.
 */
public class ContextPrefs {

    public static String getString(Context context, String key, String defaultValue) {
        return SharedPrefs.getString4(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPrefs.putStringCommit(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return SharedPrefs.getInt3(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPrefs.putIntCommit(context, key, value);
    }

    public static void remove(Context context, String key) {
        SharedPrefs.remove(key);
    }
}
