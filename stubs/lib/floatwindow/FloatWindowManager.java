// Stands in for the floating-window library (lib.floatwindow) that the room code uses, which no registry serves:
// a small working replacement; windows are kept by tag and shown over other apps through WindowManager.
package lib.floatwindow;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Builds floating windows and keeps them by tag. */
public class FloatWindowManager {

    static final Map<String, FloatWindow> windows = new HashMap<>();

    /** The window built under the tag, or null. */
    public static FloatWindow get(String tag) {
        return windows.get(tag);
    }

    /** Takes the window of the tag off the screen and forgets it. */
    public static void destroy(String tag) {
        FloatWindow window = windows.get(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static FloatWindowBuilder newBuilder(Context context) {
        return new FloatWindowBuilder(context);
    }

    /** Told when the window's view is shown, hidden or taken off the screen. */
    public interface FloatWindowListener {
        void onShow(View view);

        void onHide(View view);

        void onDismiss(View view);
    }

    /** Asked before the window is shown over other apps. */
    public interface PermissionChecker {
        boolean hasPermission();
    }

    /** Told when the user closes the window. */
    public interface CloseListener {
        void onClose(View view);
    }

    public static class FloatWindowBuilder {
        final Context context;
        View view;
        String tag = "default";
        boolean showOnFiltered = true;
        String[] filter = new String[0];
        PermissionChecker permission;
        boolean desktopShow;
        int x;
        int y;
        int moveType;
        int width = -2;
        int height = -2;
        CloseListener closeListener;
        FloatWindowListener listener;

        FloatWindowBuilder(Context context) {
            this.context = context;
        }

        public FloatWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public FloatWindowBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** show true: shown only on the named activities; false: shown on all others. */
        public FloatWindowBuilder setFilter(boolean show, String... activities) {
            this.showOnFiltered = show;
            this.filter = activities;
            return this;
        }

        public FloatWindowBuilder setPermission(PermissionChecker permission) {
            this.permission = permission;
            return this;
        }

        public FloatWindowBuilder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public FloatWindowBuilder setX(int x) {
            this.x = x;
            return this;
        }

        public FloatWindowBuilder setY(int y) {
            this.y = y;
            return this;
        }

        public FloatWindowBuilder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public FloatWindowBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public FloatWindowBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public FloatWindowBuilder setCloseListener(CloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public FloatWindowBuilder setViewStateListener(FloatWindowListener listener) {
            this.listener = listener;
            return this;
        }

        /** Makes the window and keeps it under its tag, replacing an earlier one; it is not shown yet. */
        public FloatWindow build() {
            FloatWindowManager.destroy(tag);
            FloatWindow window = new FloatWindow(this);
            windows.put(tag, window);
            return window;
        }
    }
}
