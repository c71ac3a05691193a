/*
 * RedPacketManager's pendant listener: push added, head consumed by updateReceiveStatus, and one
 * push left after a removal.
 */
package app.syvedor.callback;

import com.evmebex.android.redpacket.RedPacketPushBean;

public interface RocketPacketListener {
    void notifyRocketPacketReceive();

    void notifyRocketPacketOpen(RedPacketPushBean pushBean);

    void notifyRocketPacketOne();
}
