/*
 * Single-method callback that hands one int result back to a caller.
 */
package app.velnedor;

public interface IntCallback {
    void onResult(int result);
}
