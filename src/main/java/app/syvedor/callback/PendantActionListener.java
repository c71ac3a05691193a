/*
 * Callback pair for starting and stopping a pendant action; PrepareRedPacketManager stores one.
 */
package app.syvedor.callback;

public interface PendantActionListener {
    void onStart();
    void onStop();
}
