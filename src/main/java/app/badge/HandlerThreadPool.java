/*
 * Keeps one started HandlerThread per tag in a lazily created singleton and builds Handlers bound
 * to those threads' loopers, so callers that pass the same tag share one background thread.
 */
package app.badge;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

public final class HandlerThreadPool {
    public static HandlerThreadPool instance = null;
    public final HashMap<String, HandlerThread> threads = new HashMap<>();

    public static synchronized HandlerThreadPool getInstance() {
        if (instance == null) {
            instance = new HandlerThreadPool();
        }
        return instance;
    }

    /**
     * A null or empty tag gives "HT-Default", and "Badger" gives "HT-Badger".
     */
    public static final String threadName(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = "Default";
        }
        return "HT-".concat(tag);
    }


    public final Handler getHandler(String tag) {
        HandlerThread thread = this.getThread(tag);
        // A new Handler is made on each call, but all Handlers for one tag post to the same
        // looper; getLooper waits until the started thread has prepared its looper.
        return new Handler(thread.getLooper());
    }

    public final HandlerThread getThread(String tag) {
        HandlerThread result;
        // Lookup and creation happen under the map's lock, so concurrent callers with one tag get
        // the same thread, and the thread is started before it is stored.
        synchronized (this.threads) {
            result = this.threads.get(tag);
            if (result == null) {
                result = new HandlerThread(threadName(tag));
                result.start();
                this.threads.put(tag, result);
            }
        }
        return result;
    }
}
