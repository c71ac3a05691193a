package app.core.pay.callback;

import android.app.Activity;

import com.evmebex.android.lib.utils.LogUtils;

/**
 * Holds the callback of the screen that pays now and hands an order to Alipay.
 * Stand-in for the Alipay SDK's launch: the SDK is not served to this build and no Alipay app is
 * here, so an order is never paid; the callback hears that the payment was cancelled.
 */
public class PayCallbackHub {

    public static final PayCallbackHub INSTANCE = new PayCallbackHub();

    public PayCallback callback;

    public static PayCallbackHub getInstance() {
        return INSTANCE;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void pay(Activity activity, String orderInfo, String orderId) {
        LogUtils.e("PayCallbackHub", "no Alipay app for order " + orderId);
        PayCallback current = callback;
        if (current != null && activity != null) {
            activity.runOnUiThread(current::onCancel);
        }
    }
}
