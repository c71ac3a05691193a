/*
 * Orders pushes by remaining time, soonest-ending first. Every comparison is measured against one
 * reference time taken when the comparator is created, so a sort sees consistent values.
 */
package app.core.module.redpacket.sort;

import com.evmebex.android.redpacket.RedPacketPushBean;

import app.core.module.redpacket.manager.RedPacketPendantManager;

import java.util.Comparator;

public class RedPacketTimeComparator implements Comparator<RedPacketPushBean> {

    public long createTime = System.currentTimeMillis();

    @Override
    public int compare(RedPacketPushBean first, RedPacketPushBean second) {
        if (first == null || second == null) {
            return 0;
        }
        // Remaining time comes from RedPacketPendantManager's singleton, which is created if
        // needed. Null pushes compare as equal.
        long diff = RedPacketPendantManager.getInstance().getRemainingMillis(first, createTime) - RedPacketPendantManager.getInstance().getRemainingMillis(second, createTime);
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        }
        return 0;
    }
}
