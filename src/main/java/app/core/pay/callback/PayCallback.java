package app.core.pay.callback;

/**
 * The outcome of a payment handed to a pay app (WeChat, Alipay): paid, pending with the app's
 * message and result code, failed, cancelled, or an error message.
 */
public interface PayCallback {

    void onSuccess();

    void onPending(String message, String resultCode);

    void onFail();

    void onCancel();

    void onError(String message);
}
