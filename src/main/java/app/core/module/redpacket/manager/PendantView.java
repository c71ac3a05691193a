/*
 * Callback through which RedPacketPendantManager announces a newly added push and an opened push.
 */
package app.core.module.redpacket.manager;

import com.evmebex.android.redpacket.RedPacketPushBean;

public interface PendantView {

    void notifyAddRedPacketView();

    void notifyOpenPendantView(RedPacketPushBean pushBean);
}
