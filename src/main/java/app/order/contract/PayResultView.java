package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

/**
 * The page that waits for the outcome of a payment.
 */
public interface PayResultView extends MvpView {

    void onPayResult(boolean isSuccess);

    void ensureOrderInfo();

    void onPayError();

    void onDispatchError();

    void sendMasterChatMessage(int userId, String userName);
}
