package app.order.contract;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.bean.PayOrderInfoBean;

/**
 * The pay page: the balance, the created order with its pay parameters, and the outcome of the
 * payment.
 */
public interface PayOrderStateView extends MvpView {

    void updateBalance(BalanceEntity balance);

    void onOrderCreated(PayOrderInfo payOrderInfo, PayOrderInfoBean orderInfoBean, String orderId, String paymentTransNo);

    void ensureOrderInfo();

    void onPaySuccess();

    void onPayError();

    void onDispatchError();

    void closeActivity();

    void sendMasterChatMessage(int userId, String userName);
}
