/*
 * Shows a PopupWindow below an anchor view, doing nothing if either is null or the anchor is not
 * attached to a window yet.
 */
package com.evmebex.android.lib.utils;

import android.view.View;
import android.widget.PopupWindow;

public class PopWindowUtils {

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (popupWindow == null || anchor == null || anchor.getWindowToken() == null) return;
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
