/*
 * One shared instance computes metrics on each call and caches nothing, so every result reflects
 * the window at that moment.
 */
package window;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;

/**
 * 计算 Activity 当前窗口的大小：Android 11 起取窗口的 bounds，之前取屏幕可用区域。
 */
public class WindowMetricsCalculator {
    public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();

    public static WindowMetricsCalculator getInstance() {
        return INSTANCE;
    }

    public WindowMetrics computeMetrics(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new WindowMetrics(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
        }
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // On this path the rect starts at 0,0, so left and top are 0, while the bounds from the
        // newer path can be offset from the screen's origin.
        return new WindowMetrics(new Rect(0, 0, size.x, size.y));
    }
}
