/*
 * Thin static readers over SharedPrefs that forward a key and a fallback value, so subclasses such
 * as EsportsPrefs can read typed values.
 */
package app.esports.prefs;

import app.velnedor.SharedPrefs;

public class PrefsReader extends SharedPrefs{

    public static String getStringOrEmpty(String key){
        // Returns an empty string, not null, when the key has never been written.
        return getStringOrDefault(key,"");
    }

    public static boolean getBoolean4(String key ,Boolean defaultValue){
        return getBooleanOrDefault(key,defaultValue);
    }

    public static int getInt4(String key ,int defaultValue){
        return getIntOrDefault(key,defaultValue);
    }

    public static long getLong4(String key ,long defaultValue){
        return getLongOrDefault(key,defaultValue);
    }

    public static String getString5(String key, String defaultValue){
        return getStringOrDefault(key,defaultValue);
    }
}
