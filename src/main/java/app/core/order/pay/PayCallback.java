package app.core.order.pay;

import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;

/**
 * What the order payment (pay dialog or pay screen) reports to the screen that started it: paid
 * (with the push popup to show, the pay mode or order id, and the order), the push popup of an
 * order that was not paid, or cancelled.
 */
public interface PayCallback {

    void onPaySuccess(EventPlayPushPopup event, String result, PayOrderInfo order);

    void onPayFail(EventPlayPushPopup event, String result);

    void onPayCancel();
}
