/*
 * Callback to which RedPacketPendantManager passes pushes that have fromWhere 2 and type 1.
 */
package app.core.module.redpacket.manager;

import com.evmebex.android.redpacket.RedPacketPushBean;

public interface BigAnimListener {
    void addBigAnim(RedPacketPushBean pushBean);
}
