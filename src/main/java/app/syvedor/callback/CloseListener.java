/*
 * Single-method callback signalling that something was closed.
 */
package app.syvedor.callback;

public interface CloseListener {
    void onClose();
}
