/*
 * A swipe-to-refresh layout that tells React Native when it takes over a touch, through
 * NativeGestureUtil, so JS touch handling hands the gesture to the native view. If the parent
 * class throws IllegalArgumentException while intercepting, the error is logged and the touch is
 * left to the children.
 */
package com.evmebex.reactnative.view.SkeletonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.logging.FLog;
import com.facebook.react.common.ReactConstants;
import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;

public class ReactEvmeBexSwipeRefreshLayout extends EvmeBexSwipeRefreshLayout {
    public ReactEvmeBexSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The exception ends up returning false, so the event goes on to the children.
        try {
            if (super.onInterceptTouchEvent(e)) {
                NativeGestureUtil.notifyNativeGestureStarted(this, e);
                return true;
            }
            return false;
        } catch (IllegalArgumentException ex) {
            FLog.w(ReactConstants.TAG, "Error intercepting touch event.", ex);
        }
        return false;
    }

    public ReactEvmeBexSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
