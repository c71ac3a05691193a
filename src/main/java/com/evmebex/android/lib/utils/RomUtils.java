package com.evmebex.android.lib.utils;

import android.os.Build;

public class RomUtils {

    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_NATIVE = 3;
    public static final int NA = 4;

    /**
     * Which way the status bar text can be made dark: MIUI, FLYME, ANDROID_NATIVE (Android 6 and up)
     * or NA
     */
    public static int getLightStatausBarAvailableRomType() {
        if (Rom.isMiui()) return MIUI;
        if (Rom.is("Meizu")) return FLYME;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return ANDROID_NATIVE;
        return NA;
    }
}
