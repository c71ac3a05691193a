/*
 * Typed key/value settings kept as IMConfig rows in the database from DatabaseManager.getDb(true),
 * keyed by ConfigKey.getName(). Every value is stored as text: the put methods convert with
 * String.valueOf and funnel into putString. The get methods read through getString and parse back,
 * returning the supplied default when the row is missing or its value is empty. Errors are printed
 * and swallowed, so a failed read gives null or the default and a failed write does nothing.
 */
package com.evmebex.im.sdk.util;

import app.im.DatabaseManager;

import com.evmebex.android.lib.utils.StringUtils;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.WhereBuilder;

public class IMConfigToolkit {
    public static boolean getBoolean(ConfigKey key, boolean defaultValue) {
        String value = getString(key);
        if (null == value || value.isEmpty()) {
            return defaultValue;
        }
        // Boolean.parseBoolean yields true only for "true" in any case, so any other non-empty
        // stored text reads as false, not as the default.
        return Boolean.parseBoolean(value);
    }

    public static String getCookie() {
        return getString(IMConfigKey.Cookie);
    }

    public static String getDeviceId() {
        return getString(IMConfigKey.DeviceId);
    }

    /**
     * Reads the SERVICE_TIME key, returning 0 when it is unset.
     */
    public static long getDifferenceTime(){
        return getLong(IMConfigKey.SERVICE_TIME,0);
    }

    public static int getInteger(ConfigKey key, int defaultValue) {
        String value = getString(key);
        if (null == value || value.isEmpty()) {
            return defaultValue;
        }
        // Any non-empty text goes to IMUtil.parseInt; the default covers only missing or empty
        // values, not text that fails to parse.
        return IMUtil.parseInt(value);

    }

    public static long getLong(ConfigKey key, long defaultValue) {
        String value = getString(key);
        if (null == value || value.isEmpty()) {
            return defaultValue;
        }
        return IMUtil.parseLong(value);
    }

    public static String getString(ConfigKey key) {
        // A null key or a blank name returns null without opening the database.
        if (null == key || StringUtils.isEmptyOrNullStr(key.getName())) {
            return null;
        }
        try {
            DataBase db = DatabaseManager.getInstance().getDb(true);
            if (null != db) {
                // The key name is used as the row id for the lookup.
                IMConfig config = db.queryById(key.getName(), IMConfig.class);
                if (null != config) {
                    return config.getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getToken() {
        return getString(IMConfigKey.Token);
    }

    public static String getUserDeviceBindValue() {
        return getString(IMConfigKey.UserDeviceBindValue);
    }

    public static String getUserId() {
        return getString(IMConfigKey.UserId);
    }

    public static void putBoolean(ConfigKey key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public static void putCookie(String value) {
        putString(IMConfigKey.Cookie, value);
    }


    public static void putDifferenceTime(long time){
        putLong(IMConfigKey.SERVICE_TIME,time);
    }

    public static void putInteger(ConfigKey key, int value) {
        putString(key, String.valueOf(value));
    }

    public static void putLong(ConfigKey key, long value) {
        putString(key, String.valueOf(value));
    }

    public static void putString(ConfigKey key, String value) {
        if (null == key || StringUtils.isEmptyOrNullStr(key.getName())) {
            return;
        }

        try {
            DataBase db = DatabaseManager.getInstance().getDb(true);
            if (null != db) {
                IMConfig config = new IMConfig();
                config.setKey(key.getName());
                config.setValue(value);
                // save inserts or updates by key, so a later put of the same key replaces the
                // earlier value.
                db.save(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putToken(String value) {
        putString(IMConfigKey.Token, value);
    }

    public static void putUserId(String value) {
        putString(IMConfigKey.UserId, value);
    }

    /**
     * Deletes by the key column, after which the typed getters fall back to their defaults.
     */
    public static void remove(ConfigKey key) {
        if (null == key || StringUtils.isEmpty(key.getName())) {
            return;
        }

        try {
            DataBase db = DatabaseManager.getInstance().getDb(true);
            if (null != db) {
                WhereBuilder where = WhereBuilder.create(IMConfig.class);
                where.equals("key", key.getName());
                db.delete(where);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
