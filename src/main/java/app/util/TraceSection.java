/*
 * Wraps the tracing Tracer so that section names are shortened before they are passed on.
 * Constructing an instance opens a synchronous section and close() ends it, which suits
 * try-with-resources. Begin and end calls must pair up, and async sections are matched by name and
 * cookie; both ends truncate the same way, so long names still match.
 */
package app.util;

import androidx.annotation.NonNull;

import tracing.Tracer;

public final class TraceSection implements AutoCloseable {
    public TraceSection(String tag) {
        beginSection(tag);
    }

    public static void beginSection(@NonNull String string) {
        Tracer.beginSection(truncateName(string));
    }

    public static void beginAsyncSection(String string, int cookie) {
        Tracer.beginAsyncSection(truncateName(string), cookie);
    }

    public static void endAsyncSection(String string, int cookie) {
        Tracer.endAsyncSection(truncateName(string), cookie);
    }

    public static TraceSection create(String tag) {
        return new TraceSection(tag);
    }

    // Section names of 124 characters or more are cut and marked with "..."
    public static String truncateName(@NonNull String in) {
        if (in.length() < 124) {
            return in;
        }
        // For example, a 200-character name becomes its first 124 characters plus "...", 127 in
        // all.
        return in.substring(0, 124) + "...";
    }

    public static void endSection() throws RuntimeException {
        Tracer.endSection();
    }

    @Override
    public void close() {
        endSection();
    }

}
