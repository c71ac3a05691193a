/*
 * Holds at most one IMPushService2 callback target behind a lazily created singleton: addListener
 * replaces whatever was registered, getListener returns it or null, and release() empties the
 * list, then drops both the list and the instance so the next getInstance() builds a fresh
 * manager. Every list change locks on the list object itself and is logged both to IMLogger under
 * PROCESS_CALLBACK_PREFIX and to the IM_SERVER file log.
 */
package listener;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.im.sdk.util.log.IMLogger;

import java.util.ArrayList;
import java.util.List;

import app.im.IMPushService2;

/**
 * 回调处理
 */
public class CallbackManager {

    public static CallbackManager instance;
    public List<IMPushService2> listeners = new ArrayList<>(3);

    public static synchronized CallbackManager getInstance() {

        if (instance == null) {
            instance = new CallbackManager();
        }
        return instance;
    }

    /**
     * Keeps only the given listener: the list is cleared before adding.
     */
    public void addListener(IMPushService2 listener) {
        synchronized (listeners) {
            listeners.clear();
            if (!listeners.contains(listener)) {
                String prefix = "IMCallback addListener, hashcode";
                IMLogger.d(PROCESS_CALLBACK_PREFIX, prefix + (listener != null ? listener.hashCode() : "null"));
                FileLogUtils.add("IM_SERVER", prefix + (listener != null ? listener.hashCode() : "null"));
                listeners.add(listener);
            }
        }
    }

    public void removeListener(IMPushService2 listener) {
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                // Matches by reference, not equals(), and the backward scan with break removes
                // only the last occurrence of the listener.
                if (listener == listeners.get(i)) {
                    listeners.remove(i);
                    String prefix = "IMCallback removeListener, hashcode";
                    IMLogger.d(PROCESS_CALLBACK_PREFIX, prefix + (listener != null ? listener.hashCode() : "null"));
                    FileLogUtils.add("IM_SERVER", prefix + (listener != null ? listener.hashCode() : "null"));
                    break;
                }
            }
        }
    }

    public void removeAllListeners(){
        synchronized (listeners) {
            listeners.clear();
            IMLogger.d(PROCESS_CALLBACK_PREFIX, "IMCallback removeAllListeners");
            FileLogUtils.add("IM_SERVER", "IMCallback removeAllListeners");
        }
    }

    private static final String PROCESS_CALLBACK_PREFIX = "PROCESS_CALLBACK_PREFIX: ";

    public void release() {
        removeAllListeners();
        // Nulling both fields after clearing detaches this object; getListener then logs and
        // returns null, while getInstance() creates a new manager.
        listeners = null;
        instance = null;
    }

    public IMPushService2 getListener() {
        // Reading the field once into a local keeps the null check and the lock on the same list
        // even if release() nulls the field meanwhile.
        List<IMPushService2> current = listeners;
        if (current != null) {
            synchronized (current) {
                if (!current.isEmpty()) {
                    return current.get(0);
                }
            }
        }
        String prefix = "IMCallback getListener";
        IMLogger.e(PROCESS_CALLBACK_PREFIX, prefix + ", callback == null");
        FileLogUtils.add("IM_SERVER", prefix + ", callback == null");
        return null;
    }

}
