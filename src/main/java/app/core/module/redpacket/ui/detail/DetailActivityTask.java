/*
 * Runnable that asks RedPacketDetailActivity to refresh the given activity when run, keeping a
 * reference to it until then.
 */
package app.core.module.redpacket.ui.detail;

import com.evmebex.android.redpacket.activity.v2.RedPacketDetailActivity;

public class DetailActivityTask implements Runnable {

    public final RedPacketDetailActivity activity;

    public DetailActivityTask(final RedPacketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedPacketDetailActivity.triggerRefresh(activity);
    }
}
