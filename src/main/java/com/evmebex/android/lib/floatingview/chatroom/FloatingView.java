/*
 * Keeps one floating view per process and places it in a FrameLayout. That layout is usually an
 * activity's content root, and the view is anchored bottom-right 60dp above the edge. The
 * container is held weakly and set by attach. showFloatview then adds the view to it, or attach
 * moves an already held view in. hiddenFloatview removes the view on the main thread and forgets
 * it, so a later showFloatview can install a new one.
 */
package com.evmebex.android.lib.floatingview.chatroom;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;

import java.lang.ref.WeakReference;

public class FloatingView implements IFloatingView {

    /**
     * volatile so the double-checked locking in get() never hands out a half-built instance.
     */
    public static volatile FloatingView mInstance;
    public FloatingMagnetView mEnFloatingView;
    /**
     * Default params built when the instance is created; layoutParams() replaces them.
     */
    public ViewGroup.LayoutParams mLayoutParams = getParams();
    /**
     * Weak so this singleton does not keep an activity's view tree alive.
     */
    public WeakReference<FrameLayout> mContainer;


    /**
     * 获取单例
     */
    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only the first view is kept; later calls while one is held return early, which is why
     * showFloatview may be called repeatedly. With no container yet the view is held but not added
     * until attach.
     */
    private void ensureFloatingView(FloatingMagnetView view) {
        synchronized (this) {
            if (null != mEnFloatingView) {
                return;
            }
            mEnFloatingView = view;
            mEnFloatingView.setLayoutParams(mLayoutParams);
            addViewToWindow(mEnFloatingView);
        }
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams result = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        result.gravity = Gravity.BOTTOM | Gravity.RIGHT;
       // New params start with zero margins, so only the bottom one changes: 60dp converted to
       // pixels.
       result.setMargins(0, result.topMargin, result.rightMargin, DensityUtil.dip2px(60.0F));
        return result;
    }

    private void addViewToWindow(View view) {
        if (getContainer() == null) return;
        getContainer().addView(view);
    }


    @Override
    public FloatingView showFloatview(FloatingMagnetView floatingMagnetView) {
        ensureFloatingView(floatingMagnetView);
        return this;
    }


    @Override
    public FloatingView hiddenFloatview() {
        // The removal runs later on the main thread, so right after this returns getView() and
        // isShowFloatView() may still report the old view.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEnFloatingView == null) return;
                LogUtils.e("FloatingView============>hiddenFloatview() ");
                if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                    if (getContainer() != null)
                        getContainer().removeView(mEnFloatingView);
                }
                // Cleared even when it was never attached, so the next showFloatview is not
                // ignored.
                mEnFloatingView = null;
            }
        });

        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // Only swaps the reference; nothing is added or given params here, and attach() is what
        // places it in a container.
        mEnFloatingView = view;
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {

        // Applied to the current view at once so the change takes effect without re-adding it.
        mLayoutParams = params;
        if (null != mEnFloatingView) {
            mEnFloatingView.setLayoutParams(mLayoutParams);
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public boolean isShowFloatView() {
        if (mEnFloatingView == null) {
            return false;
        }
        // True only when attached to a window, a container is still referenced and the view and
        // its ancestors are visible.
        return ViewCompat.isAttachedToWindow(mEnFloatingView) && getContainer() != null && mEnFloatingView.isShown();
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        // With no view yet, only the container is remembered, or forgotten when null, for a later
        // showFloatview.
        if (null == container || null == mEnFloatingView) {
            mContainer = new WeakReference<>(container);
            return this;
        }
        if (mEnFloatingView.getParent() == container) {
            return this;
        }
        // addView throws IllegalStateException for a child that already has a parent, so it is
        // removed from the old one first.
        if (mEnFloatingView.getParent() != null) {
            LogUtils.e("FloatingView============>attach() ");
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        container.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        LogUtils.e("FloatingView============>detach() ");
        // Removes the view only when attached, and forgets the stored container only when it is
        // the one passed in, so detaching another activity keeps the current one.
        if (null != mEnFloatingView && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    /**
     * Returns the android.R.id.content root, or null for a null activity or any failure, which
     * attach treats as clearing the container.
     */
    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) return null;
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }


}
