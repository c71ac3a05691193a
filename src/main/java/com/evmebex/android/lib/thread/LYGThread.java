/*
 * Static access points for executors from ThreadPool and for running a Callback on the main
 * looper. chatroom keeps one shared pool and rebuilds it when found shut down, and the uiThread
 * variants tell the callback whether the call came from the main thread.
 */
package com.evmebex.android.lib.thread;

import android.os.Handler;
import android.os.Looper;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.ThreadPool;
import com.evmebex.android.lib.utils.UIHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class LYGThread {

    public static ExecutorService single() {
        return ThreadPool.get();
    }

    public static ExecutorService singleDiscardOldest() {
        return ThreadPool.discardOldestSingle();
    }

    public static ExecutorService singleCallerRuns() {
        return ThreadPool.callerRunsSingle();
    }

    public static volatile ExecutorService chatroomSingleton;

    public static ExecutorService chatroom() {
        // The double check under the class lock, with the volatile field, makes concurrent callers
        // after a shutdown share one new pool, not build several.
        if (chatroomSingleton == null || chatroomSingleton.isShutdown()) {
            synchronized (LYGThread.class) {
                if (chatroomSingleton == null || chatroomSingleton.isShutdown()) {
                    // CallerRunsPolicy makes the submitting thread run any task the pool rejects
                    // instead of throwing.
                    chatroomSingleton = ThreadPool.create("chatroom", 10, 20, 60L, new ThreadPoolExecutor.CallerRunsPolicy());
                }
            }
        }
        return chatroomSingleton;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * true means the callback ran synchronously on the main thread; false means it was posted from
     * another thread and runs later.
     */
    public static void uiThread(Callback<Boolean> callback) {
        if (isMainThread()) {
            if (callback != null) {
                callback.call(true);
            }
        } else {
            UIHandler.get().post(() -> {
                if (callback != null) {
                    callback.call(false);
                }
            });
        }
    }

    public static void uiThread(Callback<Boolean> callback, long milliseconds) {
        if (isMainThread()) {
            // This path posts even on the main thread, so the boolean records only the calling
            // thread, not whether the call was immediate.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (callback != null) {
                    callback.call(true);
                }
            }, milliseconds);
        } else {
            UIHandler.get().postDelayed(() -> {
                if (callback != null) {
                    callback.call(false);
                }
            }, milliseconds);
        }
    }

}
