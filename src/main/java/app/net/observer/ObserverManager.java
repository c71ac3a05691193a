/*
 * Keeps one lazily created shared ObserverManager, reached through getInstance, next to a
 * StubObserver field that clear looks at.
 */
package app.net.observer;

/**
 * @Description 回调接口单利
 */

public class ObserverManager {

    public static ObserverManager instance = null;
    public StubObserver observer;

    /**
     * Builds the instance on the first call; once instance is set back to null, the next call
     * builds a fresh one.
     */
    public static ObserverManager getInstance() {
        if (instance == null) {
            instance = new ObserverManager();
        }
        return instance;
    }


    public void clear() {
        if (observer != null) {
            observer.cancel();
            throw null;
        }
        instance = null;
    }


}
