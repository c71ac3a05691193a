/*
 * Holds a window's bounds; getBounds returns a new Rect on each call, so callers may change it.
 */
package window;

import android.graphics.Rect;

/**
 * 窗口的位置和大小（像素）
 */
public class WindowMetrics {
    public final Rect bounds;

    public WindowMetrics(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return new Rect(bounds);
    }
}
