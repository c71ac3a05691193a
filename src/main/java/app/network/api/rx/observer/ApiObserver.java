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

    /**
     * A subclass that only logs or chains may call this; the result is otherwise dropped.
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
