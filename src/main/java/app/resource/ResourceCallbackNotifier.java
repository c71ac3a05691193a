/*
 * Static helpers whose parameters mirror the ResourceCache.ResourceCallback events: each takes the
 * callback plus a key, and then a source, state and description, error text, or a flag. Their
 * bodies contain no statements, so a call leaves the callback untouched.
 */
package app.resource;

public final class ResourceCallbackNotifier {

    public static void notifyNone(final ResourceCache.ResourceCallback callback) {
    }

    public static void notifyReady(
            final ResourceCache.ResourceCallback callback,
            final String key,
            final String source) {
    }

    public static void notifyProgress(
            final ResourceCache.ResourceCallback callback,
            final int state,
            final String key,
            final String desc) {
    }

    public static void notifyError(
            final ResourceCache.ResourceCallback callback,
            final String key,
            final String desc,
            final String err) {
    }


    public static void notifyChecked(
            final ResourceCache.ResourceCallback callback,
            final String key,
            final String desc,
            final boolean downloadStart) {
    }

}
