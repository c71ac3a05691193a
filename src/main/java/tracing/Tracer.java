/*
 * Forwards each call to android.os.Trace: beginSection and endSection pair up on one thread in
 * nested order, while async sections match by name and cookie and may end elsewhere.
 */
package tracing;

import android.os.Trace;

/**
 * The system trace sections that app.util.TraceSection opens and ends.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }

    public static void beginAsyncSection(String name, int cookie) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void endAsyncSection(String name, int cookie) {
        Trace.endAsyncSection(name, cookie);
    }
}
