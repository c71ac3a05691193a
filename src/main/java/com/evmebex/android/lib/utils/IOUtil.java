/*
 * Closes any Closeable without letting a failure escape; null is skipped, and a failed close is
 * only logged.
 */
package com.evmebex.android.lib.utils;

import java.io.Closeable;

public class IOUtil {

    /**
     * 关闭，忽略异常
     */
    public static void closeQuality(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception e) {
            LogUtils.showException(e);
        }
    }
}
