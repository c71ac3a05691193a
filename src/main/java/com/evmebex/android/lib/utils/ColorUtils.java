/*
 * Parses a color string with Color.parseColor, logging any exception and falling back to white
 * instead.
 */
package com.evmebex.android.lib.utils;

import android.graphics.Color;

public class ColorUtils {

    public static int parseColor(String colorStr) {
        int color = Color.WHITE;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return color;
    }
}
