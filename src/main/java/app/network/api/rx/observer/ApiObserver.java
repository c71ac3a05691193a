package app.network.api.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an API request; subclasses handle the result, and may handle the error and
 * completion, which it otherwise ignores.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
