/*
 * Observer whose stream callbacks all do nothing, so subscribing it takes in events without
 * reacting to them.
 */
package app.net.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StubObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }

    public void cancel() {
        throw null;
    }
}
