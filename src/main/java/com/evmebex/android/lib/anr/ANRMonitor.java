package com.evmebex.android.lib.anr;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evmebex.android.lib.utils.LogUtils;

/**
 * Watchdog: every interval a tick is posted to the main thread; a tick still waiting after the
 * next interval means the main thread is blocked, and its stack is logged once per block
 */
public class ANRMonitor extends Thread {

    public static final long INTERVAL = 5000;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean ticked = true;
    public boolean reported;

    public static ANRMonitor newInstance() {
        ANRMonitor monitor = new ANRMonitor();
        monitor.setName("ANRMonitor");
        monitor.setDaemon(true);
        return monitor;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            if (ticked) {
                ticked = false;
                reported = false;
                mainHandler.post(() -> ticked = true);
            } else if (!reported) {
                reported = true;
                Throwable stack = new Throwable("main thread blocked over " + INTERVAL + " ms");
                stack.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
                LogUtils.e("ANRMonitor", Log.getStackTraceString(stack));
            }
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
