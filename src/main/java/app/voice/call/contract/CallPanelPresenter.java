/*
 * Call panel presenter contract: loads card info, accepts or refuses a call by type, and sends an
 * emoji by channel and index.
 */
package app.voice.call.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface CallPanelPresenter extends MvpPresenter<CallPanelView> {
    void loadCardInfo();
    void acceptCall(int type);
    void refuseCall(int type);
    void sendEmoji(String channel,int index);
}
