/*
 * Small helpers for time differences and time-stamped names.
 */
package com.evmebex.android.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 两个毫秒时间相差的秒数（end - start）
     */
    public static long cdLongTime(long start, long end) {
        return (end - start) / 1000;
    }

    /**
     * 秒级时间戳距现在的秒数
     */
    public static int dateDiffer(long seconds) {
        // Converts millis to seconds first; abs treats past and future timestamps alike.
        return (int) Math.abs(System.currentTimeMillis() / 1000 - seconds);
    }

    /**
     * 以当前时间命名，如 "IMG_20240101_120000"
     */
    public static String getCreateFileName(String prefix) {
        // The time part follows yyyyMMdd_HHmmssSSS in Locale.US, so it ends with milliseconds.
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
