/*
 * Attaches a global-layout listener to the activity's decor view and compares each new visible
 * frame height with the last accepted one. The first layout only records a baseline. Later changes
 * larger than 200 pixels replace the baseline and are reported.
 */
package com.evmebex.android.lib.inputmethod;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 通过 Activity 可见区域高度的变化判断软键盘弹出、收起（变化超过 200 像素才算）
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void onKeyBoardShow(int height);

        void onKeyBoardHide(int height);
    }

    public OnSoftKeyBoardChangeListener listener;
    public int visibleHeight;

    public SoftKeyBoardListener(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            int diff = visibleHeight - height;
            // Small changes are ignored and keep the old baseline; e.g. baseline 1800 and new
            // height 1000 give diff 800, which is reported as a show of 800.
            if (Math.abs(diff) <= 200) return;
            // The baseline moves even when no listener is set, so later comparisons start from the
            // new height.
            visibleHeight = height;
            if (listener == null) return;
            if (diff > 0) {
                listener.onKeyBoardShow(diff);
            } else {
                listener.onKeyBoardHide(-diff);
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
