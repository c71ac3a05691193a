/*
 * Wall-clock helpers over epoch milliseconds and caller-supplied DateFormat instances.
 */
package com.evmebex.android.lib.utils;

import java.text.DateFormat;
import java.util.Date;

public class TimeUtils {

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis, DateFormat format) {
        // DateFormat is not thread-safe, so a shared format must not be used from several threads
        // at once.
        return format.format(new Date(millis));
    }

    /**
     * (millis2 - millis1) / unit，unit 为毫秒数，如一天为 86400000
     */
    public static long getTimeSpan(long millis1, long millis2, long unit) {
        // Integer division truncates toward zero; e.g. 36 hours with a one-day unit gives 1, and
        // millis2 before millis1 gives a negative span.
        return (millis2 - millis1) / unit;
    }

    /**
     * time 按 format 格式化后与今天按同一格式格式化的结果相同
     */
    public static boolean isToday(String time, DateFormat format) {
        // The format decides what counts as today: a format that includes the time matches only
        // the same minute or second.
        return time != null && time.equals(millis2String(getNowMills(), format));
    }
}
