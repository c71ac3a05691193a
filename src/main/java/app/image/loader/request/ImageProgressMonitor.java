package app.image.loader.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Progress listeners of image downloads, one per URL: a page showing a picture adds one while it
 * loads and removes it when the load ends.
 */
public final class ImageProgressMonitor {

    public interface OnProgressListener {
        void onProgress(int bytesRead, int totalBytes);
    }

    private static final Map<String, OnProgressListener> listeners = new ConcurrentHashMap<>();

    public static void addProgressListener(String url, OnProgressListener listener) {
        if (url != null && listener != null) {
            listeners.put(url, listener);
        }
    }

    public static void removeProgressListener(String url) {
        if (url != null) {
            listeners.remove(url);
        }
    }
}
