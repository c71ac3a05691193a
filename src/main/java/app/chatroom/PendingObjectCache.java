/*
 * Keeps one shared list of arbitrary objects behind a lazily created singleton; reset empties the
 * list and drops the singleton, so the next getInstance returns a fresh empty instance.
 */
package app.chatroom;

import java.util.ArrayList;

public class PendingObjectCache {

    public static volatile PendingObjectCache instance;

    public static PendingObjectCache getInstance() {
        if (null == instance) {
            synchronized (PendingObjectCache.class) {
                if (null == instance) {
                    instance = new PendingObjectCache();
                }
            }
        }
        return instance;
    }


    public void reset() {
        items.clear();
        instance = null;
    }

    public ArrayList<Object> items = new ArrayList<>();

}
