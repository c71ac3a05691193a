package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates, changes or pays an order of the given type, and loads the balance.
 */
public interface PayOrderContract extends MvpPresenter<PayOrderStateView> {

    void requestOrder(boolean isHourly, int areaId, int type, HashMap<String, Object> param);

    void requestPay(String orderId, int paymentType, Map paymentParams);

    void unsubscribeBalance();
}
