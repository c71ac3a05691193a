package com.evmebex.reactnative.view.Modal;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The size a translucent modal takes: the whole display, status bar included.
 */
public class TranslucentModalHostHelper {

    public static Point getModalHostSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
