package com.evmebex.reactnative.view.SkeletonView;

import android.content.Context;

/**
 * Unit conversion for the skeleton views, whose sizes and offsets come from JS in dp.
 */
public class ViewUtil {

    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
