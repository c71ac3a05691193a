/*
 * Formats millisecond values as strings, either as dates in the default time zone and locale or as
 * durations. Date formatters are built fresh on each call.
 */
package com.evmebex.android.lib.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间都以毫秒计
 */
public class DateUtil {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String date2String(long millis, String pattern) {
        // A new SimpleDateFormat per call avoids sharing one instance of that class, which is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurrTime(String pattern) {
        return date2String(System.currentTimeMillis(), pattern);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getSystemData() {
        return getCurrTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String date2yyyyMMdd(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getTime(long millis) {
        return date2String(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 距服务器当前时间过去的秒数
     */
    public static long differTime(long millis) {
        // Uses the server clock from TimeManager, not the device clock; a millis value later than
        // the server time gives a negative result.
        return (TimeManager.getInstance().getServiceTime() - millis) / 1000;
    }

    public static boolean isSameMinute(long time1, long time2) {
        // Compares whole minutes since the epoch; e.g. 60000 and 119999 both fall in minute 1, so
        // the result is true.
        return time1 / 60000 == time2 / 60000;
    }

    public static String getDateString(long millis) {
        return getDateString(millis, 3);
    }

    /**
     * type 3：今天为 HH:mm，今年为 MM-dd HH:mm，更早为 yyyy-MM-dd HH:mm；其它 type 为 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateString(long millis, int type) {
        if (type != 3) return date2String(millis, "yyyy-MM-dd HH:mm:ss");
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // The year is compared first, because DAY_OF_YEAR alone would also match the same date in
        // another year.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) return date2String(millis, "yyyy-MM-dd HH:mm");
        if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) return date2String(millis, "MM-dd HH:mm");
        return date2String(millis, "HH:mm");
    }

    public static String getTimestampString(long millis) {
        return getDateString(millis, 3);
    }

    /**
     * 时长转 mm:ss，分钟可超过 59，如 3725000 → "62:05"
     */
    public static String formatmmss(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // Negative input is clamped to 0 and gives "00:00"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 时长转 HH:mm:ss
     */
    public static String formatHHmmss(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // e.g. 3725000 ms is 3725 s, giving 1 h, 3725 / 60 % 60 = 2 min and 5 s, so "01:02:05".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 不足一小时为 mm:ss，否则为 HH:mm:ss
     */
    public static String formatHHmmssSimple(long millis) {
        // At exactly 3600000 the long form is used, giving "01:00:00".
        return millis < 3600000 ? formatmmss(millis) : formatHHmmss(millis);
    }
}
