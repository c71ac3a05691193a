package app.core.config.observer;

import app.mvp.observer.QuietObserver;

/**
 * Subscribes to a request whose answer nobody needs: no view, no callbacks, errors are dropped.
 */
public class EmptyObserver<T> extends QuietObserver<T> {

    public EmptyObserver() {
        super(null, null, null);
    }
}
