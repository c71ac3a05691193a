// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.log;

import android.util.Log;

/** The SDK's event log: events go to the Android log. */
public class RecordService {
    public static final boolean NEED_FILE_LOG = false;
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public void recordEvent(int level, String name, String... params) {
        Log.i("RecordService", name + " " + String.join(",", params));
    }

    public void recordException(Throwable throwable) {
        Log.w("RecordService", throwable);
    }

    public void flush(boolean now) {
    }
}
