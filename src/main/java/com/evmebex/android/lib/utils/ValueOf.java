/*
 * Lenient conversions from arbitrary objects to boolean, numbers and strings, each working on the
 * trimmed toString() of the input. The numeric converters return the caller's default for null or
 * unparsable text, and 0 when StringUtils.isEmptyOrNullStr rejects the text. Failures are caught,
 * sometimes logged through LogUtils, and never rethrown.
 */
package com.evmebex.android.lib.utils;

public class ValueOf {

    public static boolean toBoolean(Object o) {
        return toBoolean(o, false);
    }

    /**
     * Any text other than exactly "false" yields true, so "0", "no" and "FALSE" all give true. The
     * default survives only if toString() throws.
     */
    public static boolean toBoolean(Object o, boolean defaultValue) {
        boolean result = defaultValue;
        if (null == o) {
            return false;
        }
        try {
            String s = o.toString().trim();
            if (StringUtils.isEmptyOrNullStr(s)) return false;
            result = !"false".equals(s.trim());
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return result;
    }

    public static double toDouble(Object o) {
        return toDouble(o, 0);
    }

    /**
     * Parse failures are swallowed without logging and leave the default. For example, "12.5"
     * gives 12.5 and "abc" gives defaultValue.
     */
    public static double toDouble(Object o, int defaultValue) {
        double result = defaultValue;
        if (null == o) {
            return result;
        }
        try {
            String s = o.toString().trim();
            if (StringUtils.isEmptyOrNullStr(s)) return 0;
            result = Double.valueOf(s);
        } catch (Exception e) {
        }
        return result;
    }

    public static float toFloat(Object o) {
        return toFloat(o, 0);
    }

    public static float toFloat(Object o, long defaultValue) {
        float result = defaultValue;
        if (null == o) {
            return result;
        }
        try {
            String s = o.toString().trim();
            if (StringUtils.isEmptyOrNullStr(s)) return 0;
            result = Float.valueOf(s);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return result;
    }

    public static int toInt(Object o) {
        return toInt(o, 0);
    }

    public static int toInt(Object o, int defaultValue) {
        int result = defaultValue;
        if (null == o) {
            return result;
        }
        try {
            String s = o.toString().trim();
            if (StringUtils.isEmptyOrNullStr(s)) return 0;
            // Text is cut at the last dot, which truncates toward zero: "3.99" gives 3 and "-2.5"
            // gives -2. "1.2.3" becomes "1.2", fails to parse and keeps the default, as do "1e3"
            // and values beyond the int range.
            if (s.contains(".")) {
                result = Integer.valueOf(s.substring(0, s.lastIndexOf(".")));
            } else {
                result = Integer.valueOf(s);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static long toLong(Object o) {
        return toLong(o, 0);
    }

    public static long toLong(Object o, long defaultValue) {
        long result = defaultValue;
        if (null == o) {
            return result;
        }
        try {
            String s = o.toString().trim();
            if (StringUtils.isEmptyOrNullStr(s)) return 0;
            // Same truncation rule as toInt, except that parse failures are logged before the
            // default is returned.
            if (s.contains(".")) {
                result = Long.valueOf(s.substring(0, s.lastIndexOf(".")));
            } else {
                result = Long.valueOf(s);
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return result;
    }

    public static String toString(Object o) {
        String result = "";
        try {
            // A null input throws here and is caught, so null yields "".
            result = o.toString();
        } catch (Exception e) {
        }
        return result;
    }

    public static <T> T to(Object o, T def) {
        if (o == null) {
            return def;
        }
        // The cast is unchecked because of erasure. A value of the wrong type passes through here
        // and throws ClassCastException where the caller uses it as T.
        return (T) o;
    }
}
