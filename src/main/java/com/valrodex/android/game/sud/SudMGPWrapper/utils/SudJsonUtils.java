/*
 * Wraps one shared Gson, built on first use through the holder class, that writes null fields and
 * skips HTML escaping.
 */
package com.valrodex.android.game.sud.SudMGPWrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SudJsonUtils {

    public static class InnerClass {
        public static Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    }

    public static Gson getGson() {
        return InnerClass.gson;
    }

    /**
     * Swallows parse errors: prints the stack trace and returns null, so callers must check the
     * result.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        try {
            return getGson().fromJson(json, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

}
