/*
 * Listens to every global layout pass while attached and compares the window's visible bottom with
 * the root view's height to decide whether the soft keyboard is up. When the gap passes the
 * threshold, a new height is saved through KeyboardUtils2 and reported, and the pop hook runs once
 * per opening. A pass under the threshold after a pop runs the close hook. The height starts from
 * the saved value, so a change is reported only when the keyboard differs from the last known
 * height.
 */
package com.evmebex.widgets.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.keyboard.KeyboardUtils2;

/**
 * 监听软键盘弹出和收起的布局：窗口可见区域的底部比根布局短出屏幕高度的五分之一以上时视为软键盘弹出，
 * 高度即短出的部分。子类重写 OnSoftPop / OnSoftClose / onSoftKeyboardHeightChanged。
 */
public class AutoHeightLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public int mSoftKeyboardHeight;
    public boolean mSoftKeyboardPop;
    public final Rect mVisibleRect = new Rect();

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSoftKeyboardHeight = KeyboardUtils2.getKeyboardHeight(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so passes are only heard while the view is
        // in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        int rootHeight = getRootView().getHeight();
        // Skipped until the root has been laid out.
        if (rootHeight <= 0) {
            return;
        }
        getWindowVisibleDisplayFrame(mVisibleRect);
        int height = rootHeight - mVisibleRect.bottom;
        // One fifth of the root screens out smaller gaps. For example, a root of 2000 with a
        // visible bottom of 1200 gives 800, which is above 400 and counts as a keyboard.
        if (height > rootHeight / 5) {
            // The height change is reported before the pop, so a subclass already has the new
            // height when OnSoftPop runs.
            if (height != mSoftKeyboardHeight) {
                mSoftKeyboardHeight = height;
                KeyboardUtils2.saveKeyboardHeight(getContext(), height);
                onSoftKeyboardHeightChanged(height);
            }
            // The flag makes the pop hook run once per opening, even though layout passes repeat
            // while the keyboard stays up.
            if (!mSoftKeyboardPop) {
                mSoftKeyboardPop = true;
                OnSoftPop(height);
            }
        } else if (mSoftKeyboardPop) {
            mSoftKeyboardPop = false;
            OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return mSoftKeyboardPop;
    }

    public void OnSoftPop(int height) {
    }

    public void OnSoftClose() {
    }

    public void onSoftKeyboardHeightChanged(int height) {
    }
}
