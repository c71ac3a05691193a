/*
 * Callback contract with five no-argument notifications: start, complete, retry, cancel and
 * dismiss.
 */
package app.privacy2;

public interface PrivacyListener {

    void onStart();
    void onComplete();
    void onRetry();
    void cancel();
    void onDismiss();
}
