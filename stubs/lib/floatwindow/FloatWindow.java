// Stands in for the floating-window library (lib.floatwindow) that the room code uses, which no registry serves:
// a small working replacement (see FloatWindowManager).
package lib.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/** One floating window: a view placed over other apps at a position. */
public class FloatWindow {

    private final FloatWindowManager.FloatWindowBuilder builder;
    private final WindowManager.LayoutParams params;
    private boolean added;

    FloatWindow(FloatWindowManager.FloatWindowBuilder builder) {
        this.builder = builder;
        params = new WindowManager.LayoutParams(builder.width, builder.height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = builder.x;
        params.y = builder.y;
    }

    private WindowManager windowManager() {
        return (WindowManager) builder.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /** Puts the view on the screen, when the permission check (if any) allows it. */
    public void show() {
        if (builder.view == null || (builder.permission != null && !builder.permission.hasPermission())) {
            return;
        }
        if (!added) {
            windowManager().addView(builder.view, params);
            added = true;
        }
        builder.view.setVisibility(View.VISIBLE);
        if (builder.listener != null) {
            builder.listener.onShow(builder.view);
        }
    }

    /** Keeps the window but hides its view. */
    public void hide() {
        if (builder.view != null && added) {
            builder.view.setVisibility(View.GONE);
            if (builder.listener != null) {
                builder.listener.onHide(builder.view);
            }
        }
    }

    /** Takes the window off the screen and forgets its tag. */
    public void dismiss() {
        if (FloatWindowManager.windows.get(builder.tag) == this) {
            FloatWindowManager.windows.remove(builder.tag);
        }
        if (added) {
            windowManager().removeViewImmediate(builder.view);
            added = false;
        }
        if (builder.listener != null) {
            builder.listener.onDismiss(builder.view);
        }
    }

    public View getView() {
        return builder.view;
    }

    public boolean isShowing() {
        return added && builder.view.getVisibility() == View.VISIBLE;
    }

    /** Whether the window may show over this activity (null: over the desktop), as the filter says. */
    public boolean canShowOn(Activity activity) {
        if (activity == null) {
            return builder.desktopShow;
        }
        boolean listed = false;
        for (String name : builder.filter) {
            if (name.equals(activity.getClass().getName())) {
                listed = true;
                break;
            }
        }
        return listed == builder.showOnFiltered;
    }

    public int getX() {
        return params.x;
    }

    public int getY() {
        return params.y;
    }
}
