/*
 * Converts between dp and pixels by multiplying or dividing by the screen density, read afresh
 * from the application context on every call. Conversion to pixels rounds to the nearest int,
 * while conversion to dp returns an unrounded float.
 */
package com.evmebex.android.lib.utils;

import com.evmebex.android.lib.app.AppMaster;

/**
 * 主要是进行屏幕dp，px(像素)之间的转换
 */

public class DensityUtil {
    /**
     * 这里尽量用applicationContext 防止内存泄露的问题
     *
     * @return 屏幕密度(density)
     */
    public static float scale() {
        return AppMaster.getInstance().getAppContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率从 dp(独立像素)的单位转成为 px(像素)
     */
    public static int dp2px(float value) {
        final float scale = scale();
        // Adding 0.5 before the int cast rounds positive results to the nearest int: density 2.75
        // and 10 dp give 27.5 + 0.5 = 28.
        return (int) (value * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素)的单位转成为 dp(独立像素)
     */
    public static float px2dp(float value) {
        final float scale = scale();
        return value / scale;
    }


    /**
     * 根据手机的分辨率从 px 的单位转成为 dp
     */
    public static float px2dip(float value) {
        final float scale = scale();
        return value / scale;
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     */
    public static int dip2px(float value) {
        final float scale = scale();
        return (int) (value * scale + 0.5f);
    }


}
