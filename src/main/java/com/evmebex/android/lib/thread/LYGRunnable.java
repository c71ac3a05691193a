/*
 * Runnable base that runs runInThread on whatever thread executes it, then posts the result to the
 * Callback through UIHandler when both callback and callbackInUI are set; with callbackInUI unset
 * the callback is never invoked.
 */
package com.evmebex.android.lib.thread;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.UIHandler;

public abstract class LYGRunnable<T> implements Runnable {

    public abstract T runInThread();

    public Callback<T> callback;
    public boolean callbackInUI;

    public LYGRunnable callback(Callback<T> callable) {
        callback = callable;
        return this;
    }

    public LYGRunnable callbackInUI() {
        callbackInUI = true;
        return this;
    }

    @Override
    public void run() {
        T result = null;
        // Only Exception is caught: a failing runInThread is logged and the callback receives
        // null.
        try {
            result = runInThread();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        if (callbackInUI && callback!=null) {
            final T finalResult = result;
            UIHandler.get().post(() -> {
                if (callback != null) {
                    callback.call(finalResult);
                }
            });
        }
    }
}
