/*
 * Writes booleans into the MMKV store named by UserSession.getHxUserId(), keeping values apart per
 * returned id.
 */
package app.cache;

import app.config.UserSession;

public class CacheUtils {

    public static String getChannel(){
        return UserSession.getHxUserId();
    }

    public static void putBoolean(String key, boolean value) {
        MmkvStore.getInstance().putBoolean2(getChannel(), key, value);
    }

}
