/*
 * Countdown callback: ticks with the remaining milliseconds, then a finish call.
 */
package app.syvedor.callback;

public interface CountDownCallback {
    void onTick(long millisUntilFinished);

    void finish();
}
