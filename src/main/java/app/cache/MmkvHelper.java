/*
 * Wraps MmkvStore so every read and write lands in the one MMKV store named by the fixed
 * getAppName string. The save methods only forward to the matching put methods. Getters without a
 * default return 0, an empty string or false for a missing key. put and get choose the typed
 * method from the runtime type of the value or default, so a key should be written and read back
 * with the same type.
 */
package app.cache;

public class MmkvHelper {

    /**
     * This string is the channel passed to MmkvStore.getMmkv, so it also names the
     * SharedPreferences file that is imported when MmkvStore.importSp is set.
     */
    public static String getAppName(){
        return "evmebex";
    }

    public static void saveInt(String key, int value) {
        MmkvHelper.putInt(key, value);
    }

    public static int getInt(String key) {
        return MmkvStore.getInstance().getInt2(getAppName(),key, 0);
    }

    public static void saveLong(String key, long value) {
        MmkvHelper.putLong(key, value);
    }

    public static long getLongOrDefault(String key, long defValue) {
        return MmkvStore.getInstance().getLong2(getAppName(),key, defValue);
    }

    public static void saveString(String key, String value) {
        MmkvHelper.putString(key, value);
    }

    public static String getString(String key) {
        return MmkvStore.getInstance().getString2(getAppName(),key, "");
    }

    public static void saveBoolean(String key, boolean value) {
        MmkvHelper.putBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        return MmkvStore.getInstance().getBoolean2(getAppName(),key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean def) {
        return MmkvStore.getInstance().getBoolean2(getAppName(),key, def);
    }

    public static int getIntOrDefault(String key, int def) {
        return MmkvStore.getInstance().getInt2(getAppName(),key, def);
    }

    public static String getStringOrDefault(String key, String def) {
        return MmkvStore.getInstance().getString2(getAppName(),key, def);
    }

    public static void putString(String key, String value) {
        MmkvStore.getInstance().putString2(getAppName(),key, value);
    }

    public static void putLong(String key, long value) {
        MmkvStore.getInstance().putLong2(getAppName(),key, value);
    }

    public static void putInt(String key, int value) {
        MmkvStore.getInstance().putInt2(getAppName(),key, value);
    }

    public static void putBoolean(String key, boolean value) {
        MmkvStore.getInstance().putBoolean2(getAppName(),key, value);
    }

    /**
     * Stores the value under the put method of its type: String, Boolean, Integer or Long.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            // Anything not Boolean, Integer or Long is stored as text, e.g. a Double 1.5 becomes
            // "1.5", and a null value is passed on as a null string.
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    /**
     * Reads the key with the getter that matches the type of defValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        if (defValue instanceof Boolean) {
            return (T) (Boolean) getBooleanOrDefault(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return (T) (Integer) getIntOrDefault(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return (T) (Long) getLongOrDefault(key, (Long) defValue);
        }
        // A null defValue also ends up here and reads a String. A default of any type other than
        // the four handled ones must be a String, since it is cast to String here.
        return (T) getStringOrDefault(key, (String) defValue);
    }

    public static void remove(String key){
        MmkvStore.getInstance().remove2(getAppName(), key);
    }

}
