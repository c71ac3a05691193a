/*
 * Resizes a view's existing layout params from design units into pixels, using the shared
 * ScreenScale factors. Widths and horizontal margins scale by the screen's short side over 360,
 * and heights and vertical margins by its height over 640 less the status bar. applyLayoutParams
 * also sets margins and needs RelativeLayout params, while applySize sets only width and height
 * and accepts any ViewGroup params. Both leave a view without params unchanged and end by setting
 * the params back on the view, which requests a new layout.
 */
package app.chatroom.launch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LayoutHelper {

    public static void applyLayoutParams(Context activityRef, View view, int width, int height, int marginTop, int marginBottom, int marginLeft, int marginRight) {
        // The cast assumes the view sits in a RelativeLayout; any other params type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        if (layoutParams != null) {
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unscaled, and any other value
            // is a design size: for example 100 on a 1080-pixel-wide screen becomes round(100 *
            // 1080 / 360) = 300.
            if (width == RelativeLayout.LayoutParams.MATCH_PARENT || width == RelativeLayout.LayoutParams.WRAP_CONTENT) {
                layoutParams.width = width;
            } else {
                layoutParams.width = ScreenScale.getInstance(activityRef).scaleWidth(width);
            }
            if (height == RelativeLayout.LayoutParams.MATCH_PARENT || height == RelativeLayout.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = height;
            } else {
                layoutParams.height = ScreenScale.getInstance(activityRef).scaleHeight(height);
            }
            // Only positive margins are applied; a zero or negative value keeps whatever margin
            // the params already had.
            if (marginTop > 0) {
                layoutParams.topMargin = ScreenScale.getInstance(activityRef).scaleHeight(marginTop);
            }
            if (marginBottom > 0) {
                layoutParams.bottomMargin = ScreenScale.getInstance(activityRef).scaleHeight(marginBottom);
            }
            if (marginLeft > 0) {
                layoutParams.leftMargin = ScreenScale.getInstance(activityRef).scaleWidth(marginLeft);
            }
            if (marginRight > 0) {
                layoutParams.rightMargin = ScreenScale.getInstance(activityRef).scaleWidth(marginRight);
            }
            view.setLayoutParams(layoutParams);
        }

    }

    public static void applySize(Context activityRef, View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (width == RelativeLayout.LayoutParams.MATCH_PARENT || width == RelativeLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = width;
        } else {
            layoutParams.width = ScreenScale.getInstance(activityRef).scaleWidth(width);
        }
        if (height == RelativeLayout.LayoutParams.MATCH_PARENT || height == RelativeLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = height;
        } else {
            layoutParams.height = ScreenScale.getInstance(activityRef).scaleHeight(height);
        }

        view.setLayoutParams(layoutParams);
    }
}
