// Stands in for the Shumei anti-fraud SDK's helpers (com.ishumei.smantifraud.util), which no registry serves:
// small working replacements.
package com.ishumei.smantifraud.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Session ids and request time stamps. */
public class TimeUtil {
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    /** One id for the life of the process. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /** yyyyMMddHHmmssSSS, the carriers' time stamp form. */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(millis));
    }
}
