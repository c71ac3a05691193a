/*
 * init installs a default uncaught-exception handler. The handler builds a text with the thread
 * name, device maker and model, SDK level and stack trace, passes it to the listener, and then
 * chains to whatever handler was installed before.
 */
package com.evmebex.android.lib.utils;

import android.os.Build;

/**
 * Reports uncaught exceptions to a listener, then hands them on to the handler that was installed
 * before
 */
public class CrashUtils {

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    public static void init(final OnCrashListener listener) {
        // Captured before the replacement so that the earlier handler still runs after the
        // listener.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            try {
                if (listener != null) {
                    listener.onCrash("thread: " + thread.getName() + ", device: " + Build.MANUFACTURER + " " + Build.MODEL
                            + ", sdk: " + Build.VERSION.SDK_INT + ", " + android.util.Log.getStackTraceString(e), e);
                }
            } catch (Throwable t) {
                // A listener that throws is logged, so the chain to the previous handler is still
                // reached.
                LogUtils.showException(t);
            }
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
