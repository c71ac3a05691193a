/*
 * Sets a view's margins when its layout params support them.
 */
package com.evmebex.android.lib.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            // Changing the params in place does not trigger a new layout by itself; views without
            // margin params are left untouched.
            view.requestLayout();
        }
    }
}
