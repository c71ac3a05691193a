/*
 * Identifies the device maker for vendor-specific code paths.
 */
package com.evmebex.android.lib.utils;

import android.os.Build;

/**
 * 按厂商判断系统
 */
public class Rom {

    public static boolean is(String... names) {
        for (String name : names) {
            // A match on either MANUFACTURER or BRAND is enough, and case is ignored. With no
            // names passed, the result is false.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) return true;
        }
        return false;
    }

    public static boolean isMiui() {
        return is("Xiaomi", "Redmi");
    }

    public static boolean isEmui() {
        return is("HUAWEI", "HONOR");
    }

    public static boolean isOppo() {
        return is("OPPO");
    }

    public static boolean isVivo() {
        return is("vivo");
    }
}
