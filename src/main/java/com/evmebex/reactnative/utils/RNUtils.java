package com.evmebex.reactnative.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen measures for the React Native views.
 */
public class RNUtils {

    /**
     * The navigation bar's size in px: the part of the real display that the app's usable area
     * leaves out at the side (x) or at the bottom (y); 0 where there is none.
     */
    public static Point getNavigationBarSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        return new Point(Math.max(0, real.x - usable.x), Math.max(0, real.y - usable.y));
    }
}
