package app.net;

import app.net.observer.StubObserver;

/**
 * The do-nothing observer (StubObserver) under the name its subclasses extend.
 */
public class BaseObserver<T> extends StubObserver<T> {
}
