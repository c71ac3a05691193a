/*
 * Applies settings to a PopupWindow that it is given rather than creating one. It sets the content
 * from a layout resource or a ready view, the size, outside-touch and focus behaviour, the
 * animation style, and the dimming of the host Activity window. PopupParams collects these values,
 * and apply() pushes them onto a controller with the content first. The resulting view is kept in
 * contentView so callers can read and measure it.
 */
package com.evmebex.chatroom.view.popwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {

    public PopupWindow popupWindow;
    public int layoutResId;
    /**
     * Used to inflate layouts and, when it is an Activity, to reach the window that
     * setBackgroundAlpha dims.
     */
    public Context context;
    public Window window;
    /**
     * The view last handed to the popup. It keeps its previous value if neither a layout ID nor a
     * custom view is set.
     */
    public View contentView;
    public View customView;


    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /**
     * Each setter clears the other source, so only one is active. This matters because
     * updateContentView checks the layout ID first.
     */
    public void setContentLayout(int layoutId) {
        this.customView = null;
        this.layoutResId = layoutId;
        updateContentView();
    }

    public void setContentView(View contentView) {
        this.customView = contentView;
        this.layoutResId = 0;
        updateContentView();
    }

    public final void setSize(int w, int h) {
        // Zero in either dimension makes both wrap content. For example, setSize(300, 0) gives
        // WRAP_CONTENT for both width and height, not a width of 300.
        if (w == 0 || h == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(w);
            popupWindow.setHeight(h);
        }
    }

    /**
     * Changes the alpha of the whole Activity window, and passing 1 restores it. A context that is
     * not an Activity does nothing.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if (context != null && context instanceof Activity) {
            window = ((Activity) context).getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = bgAlpha;
                window.setAttributes(params);
            }
        }
    }

    public final void setAnimationStyle(int resId) {
        popupWindow.setAnimationStyle(resId);
    }

    public final void setFocusable(boolean isFocusable) {
        // Sets a transparent background drawable, then uses the single flag value for both outside
        // touch and focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(isFocusable);
        popupWindow.setFocusable(isFocusable);
    }

    public final void updateContentView() {
        if (layoutResId != 0) {
            // Inflated with a null parent, and a new view is created on every call while a layout
            // ID is set.
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    public static class PopupParams {

        public int width, height;
        public int layoutResId;

        public int animationStyle;
        public boolean useAnimationStyle;

        public View customView;

        /**
         * Defaults to true. apply passes it to setFocusable, which uses it for both outside touch
         * and focus.
         */
        public boolean outsideTouchable = true;
        /**
         * Read only when useAlpha is true.
         */
        public float alpha;
        public boolean useAlpha;
        public Context context;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController controller) {
            // A custom view takes priority over a layout ID. With neither set, apply throws before
            // any other setting is applied.
            if (customView != null) {
                controller.setContentView(customView);
            } else if (layoutResId != 0) {
                controller.setContentLayout(layoutResId);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }

            controller.setSize(width, height);
            controller.setFocusable(outsideTouchable);
            if (useAlpha) {
                controller.setBackgroundAlpha(alpha);
            }
            if (useAnimationStyle)
                controller.setAnimationStyle(animationStyle);
        }
    }
}
