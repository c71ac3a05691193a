/*
 * Debounces badge-count updates onto a background thread from HandlerThreadPool. Each call cancels
 * any pending update and schedules a new one 200 ms later. That update clamps the count and passes
 * it to BadgeManager.
 */
package app.badge;

import android.os.Handler;

import com.evmebex.android.lib.app.AppMaster;

import app.badge.manager.BadgeManager;

public class BadgeUpdater {
    public static Handler handler = null;

    public static void updateBadgeCount(final int count) {

        if (handler == null) {
            handler = HandlerThreadPool.getInstance().getHandler("Badger");
        }
        // Removing every pending callback means only the last count posted within a 200 ms window
        // reaches the badge.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int cnt = count;
                // Keeps the count in 0..99; for example, -3 becomes 0 and 150 becomes 99.
                if (cnt < 0) {
                    cnt = 0;
                } else if (cnt > 99) {
                    cnt = 99;
                }
                boolean ok = BadgeManager.updateBadge(AppMaster.getInstance().getAppContext(), cnt);
                "update badger count ".concat(ok ? "success" : "failed");
            }
        }, 200);

    }
}
