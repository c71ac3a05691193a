/*
 * A PopupWindow subclass that owns a PopupController bound to itself and reports its size from the
 * measured content view. Builder fills PopupParams, and build() creates the window, wraps the
 * caller's listener, applies the params and reports inflation for layout-based content. It then
 * measures the content without bounds, so getWidth and getHeight return its natural size before
 * the popup is shown. Dismissing restores the host window's alpha and notifies the listener before
 * the window closes.
 */
package com.evmebex.chatroom.view.popwindows;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.evmebex.android.lib.utils.LogUtils;

public class PopupWindowHelper extends PopupWindow {

    public final PopupController controller;
    public PopupEventListener listener;

    public void setListener(PopupEventListener listener) {
        this.listener = listener;
    }

    public PopupWindowHelper(Context context) {
        // Passes itself as the window to control, so controller calls change this popup.
        this.controller = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        // Resets the Activity window alpha to fully opaque, undoing any dimming applied through
        // the params.
        controller.setBackgroundAlpha(1f);

        if (listener != null) {
            listener.dismiss();
        }

        // The listener is notified before the window is actually dismissed.
        super.dismiss();
        LogUtils.e("[personInviteTip]------->dismiss");
    }

    @Override
    public int getHeight() {
        // Returns the measured content height, not the height set on the window, so the value
        // comes from the measurement done in build().
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    public static class Builder {

        public final PopupController.PopupParams params;
        public PopupEventListener listener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        /**
         * Clears the layout ID so that apply uses this view.
         */
        public Builder setCustomView(View customView) {
            this.params.customView = customView;
            this.params.layoutResId = 0;
            return this;
        }

        public Builder setListener(PopupEventListener listener) {

            this.listener = listener;
            return this;
        }

        /**
         * Zero in either value makes the popup wrap content in both directions.
         */
        public Builder setSize(int w, int h) {
            this.params.width = w;
            this.params.height = h;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.params.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.params.useAnimationStyle = true;
            this.params.animationStyle = animationStyle;
            return this;
        }

        /**
         * Measures in UNSPECIFIED mode in both directions, so the view reports its desired size
         * with no limit imposed.
         */
        public void measureView(View view) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED));
        }

        public PopupWindowHelper build() {
            PopupWindowHelper helper = new PopupWindowHelper(params.context);
            // The helper gets a wrapper rather than the caller's listener. The wrapper forwards
            // dismiss, while onViewInflated is called by the builder itself below.
            helper.setListener(new PopupEventListener() {
                @Override
                public void onViewInflated(View rootView, int layoutResId) {
                }

                @Override
                public void dismiss() {
                    if (listener != null) {
                        listener.dismiss();
                    }
                }
            });

            // Throws IllegalArgumentException if neither a custom view nor a layout ID is set.
            params.apply(helper.controller);
            if (listener != null) {
                // onViewInflated is called only for layout-based content, since a caller using a
                // custom view already holds it.
                if (params.layoutResId != 0) {
                    listener.onViewInflated(helper.controller.contentView, params.layoutResId);
                }
            }
            // Measured after apply so that contentView has been set.
            measureView(helper.controller.contentView);
            return helper;
        }
    }

    public interface PopupEventListener {
        void onViewInflated(View rootView, int layoutResId);

        void dismiss();
    }
}
