/*
 * View callbacks for the receive flow: success and failure both carry the response bean, and the
 * empty-list and refreshed states are signalled separately.
 */
package app.core.module.redpacket.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;

public interface ReceiveView extends MvpView {

    void onReceiveSuccess(RedPacketReceiveNetBean receiveNetBean);

    void onReceiveFailure(RedPacketReceiveNetBean receiveNetBean);

    void onListEmpty();

    void onRefreshed();
}
