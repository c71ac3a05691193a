/*
 * Receives the start, failure and success notifications that UnifyPayManager raises for a payment.
 */
package pay.channel;

public interface PayCallback {

    void onStart();

    void onError(String resultInfo);

    void onSuccess();
}
