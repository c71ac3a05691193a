/*
 * Picks the top inset to pad content by, preferring the display cutout's safe inset and otherwise
 * using DeviceUtils.getStatusBarHeight.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏
 */
public class NotchScreenUtil {

    /**
     * 顶部要让开的高度（像素）：刘海的安全区高度，没有刘海时为状态栏高度
     */
    public static int getNotchSizeHeight(Context context) {
        if (context == null) return 0;
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Insets are null until the decor view is attached. Only an Activity on Android 9 or
            // later is checked, so other contexts, unattached views and a zero safe inset all fall
            // back to the status bar height.
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null && cutout.getSafeInsetTop() > 0) return cutout.getSafeInsetTop();
        }
        return DeviceUtils.getStatusBarHeight(context);
    }
}
