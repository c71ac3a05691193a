/*
 * Drives one floating gift widget through the shared FloatingTaskView. showGift puts a new
 * GiftFloatingView on screen, passes it the end time and installs a click handler that broadcasts
 * "limit_gift_float", destroys the view and hides the float. The remaining methods forward to
 * whatever view FloatingTaskView currently holds, and each one does nothing when no view is
 * present. release drops the singleton, so the next getInstance builds a fresh manager.
 */
package app.floating;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.floatingview.task.FloatingTaskContext;
import com.evmebex.android.lib.floatingview.task.FloatingTaskMagnetView;
import com.evmebex.android.lib.floatingview.task.FloatingTaskView;
import com.evmebex.android.lib.floatingview.task.IFloatingviewListener;
import com.evmebex.widgets.floatview.GiftFloatingView;

/**
 * 限定礼物悬浮管理器
 **/
public class GiftFloatManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built manager
     * to another thread.
     */
    public static volatile GiftFloatManager instance;

    public static GiftFloatManager getInstance() {
        if (instance == null) {
            synchronized (GiftFloatManager.class) {
                if (instance == null) {
                    instance = new GiftFloatManager();
                }
            }
        }
        return instance;
    }

    public void showGift(long endTime) {
        // A new GiftFloatingView is created on every call, so calling showGift again replaces the
        // shown view and does not reuse it.
        FloatingTaskView.get().showFloatview(new GiftFloatingView(FloatingTaskContext.get()));
        if (FloatingTaskView.get().getView() != null) {
            FloatingTaskView.get().getView().giftShow(endTime);
        }
        // Each call installs a new listener in place of the previous one, so a click always closes
        // the view set up most recently.
        FloatingTaskView.get().listener(new IFloatingviewListener() {
            @Override
            public void onClick(FloatingTaskMagnetView magnetView) {
                BroadcastCenter.getInstance().action("limit_gift_float").broadcast();
                if (FloatingTaskView.get().getView() != null) {
                    FloatingTaskView.get().getView().destroy();
                }
                FloatingTaskView.get().hiddenFloatview();
            }
        });
    }

    public void release() {
        // The singleton is cleared first, and the current view is then cleared only if one exists.
        instance = null;
        if (FloatingTaskView.get().getView() != null) {
            FloatingTaskView.get().getView().clear();
        }
    }

    public void destroyView() {
        if (FloatingTaskView.get().getView() != null) {
            FloatingTaskView.get().getView().destroy();
        }
    }

    public void resetTimer() {
        if (FloatingTaskView.get().getView() != null) {
            FloatingTaskView.get().getView().resetTime();
        }
    }

    public void toFront() {
        if (FloatingTaskView.get().getView() != null) {
            FloatingTaskView.get().getView().back2Front();
        }
    }
}
