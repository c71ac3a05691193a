/*
 * Resets the last-shown times of OrderPushController and OrderPushManager to zero each time the
 * tab refreshes.
 */
package app.bridge;

import app.comment.popup.OrderPushController;
import app.homepage.godfall.push.OrderPushManager;
import app.social.control.TabModule;

public class CounterReset extends TabModule {
    @Override
    public void refreshTab() {
        OrderPushController.lastShowTime = 0;
        OrderPushManager.lastShowTime = 0;
    }
}
