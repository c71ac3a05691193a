// Stands in for the log helper of the Tencent GDT action Flutter plugin (not served), under its obfuscated name: lines go to android.util.Log.
package jo;

import android.util.Log;

/**
 * Log lines of the Flutter plugins: a for the course of a call, d for a failure with its cause.
 */
public class d_2 {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
