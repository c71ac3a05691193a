/*
 * Thin switchable wrapper over android.util.Log. Every method checks the static logSwitch first,
 * the forms without a tag log under TAG, and showException logs a throwable together with its
 * stack trace.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.util.Log;

import java.util.function.Supplier;

/**
 * 日志开关由 Builder.setLogSwitch 设置；关闭时不输出，Supplier 形式的消息也不会被求值
 */
public class LogUtils {

    public static final String TAG = "LogUtils";
    /**
     * Static, so one switch serves the whole process. It starts as true, so logging is on until a
     * Builder turns it off.
     */
    public static boolean logSwitch = true;

    public static class Builder {
        /**
         * The context is not stored; a Builder only has an effect through setLogSwitch.
         */
        public Builder(Context context) {
        }

        public Builder setLogSwitch(boolean logSwitch) {
            LogUtils.logSwitch = logSwitch;
            return this;
        }
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        if (logSwitch) Log.d(tag, String.valueOf(msg));
    }

    public static void d(Supplier<String> msg) {
        if (logSwitch) d(msg.get());
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (logSwitch) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        if (logSwitch) Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (logSwitch) Log.e(tag, String.valueOf(msg));
    }

    public static void e(Supplier<String> msg) {
        if (logSwitch) e(msg.get());
    }

    /**
     * 输出到标准输出
     */
    public static void s(Object msg) {
        if (logSwitch) System.out.println(msg);
    }

    public static void showException(Throwable t) {
        if (logSwitch && t != null) Log.e(TAG, t.toString(), t);
    }
}
