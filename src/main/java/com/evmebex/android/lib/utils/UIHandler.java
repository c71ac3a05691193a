/*
 * Provides Handlers bound to the main Looper, so posted work always runs on the UI thread whatever
 * thread posts it.
 */
package com.evmebex.android.lib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler：get() 为共用的一个，create() 新建一个（可单独 removeCallbacksAndMessages）
 */
public class UIHandler {

    public static Handler handler;

    public static Handler get() {
        // Created on the first call under the class lock; every later call returns that same
        // Handler.
        if (handler == null) {
            synchronized (UIHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public static Handler create() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * 总是 post 到主线程，即使当前就在主线程
     */
    public static void run(Runnable runnable) {
        get().post(runnable);
    }
}
