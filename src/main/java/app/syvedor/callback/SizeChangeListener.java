/*
 * Notified whenever RedPacketManager's packet, push or raffle state changes.
 */
package app.syvedor.callback;

public interface SizeChangeListener {
    void redPacketSizeChange();
}
