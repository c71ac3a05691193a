/*
 * Presenter contract that requests receiving one red packet for a ReceiveView.
 */
package app.core.module.redpacket.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ReceivePresenter extends MvpPresenter<ReceiveView> {
    void receiveRedPacket(long packetId, int isShow, String userNames);
}
