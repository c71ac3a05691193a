/*
 * Observer that ignores subscription, values and errors, and only tells an optional
 * CompleteListener when the stream completes.
 */
package app.net.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description 最简的观察模式
 */
public class SimpleObserver<T> implements Observer<T> {

    /**
     * May stay null, in which case completion is ignored too.
     */
    public CompleteListener<T> listener;

    public interface CompleteListener<T> {
        void onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Called only on normal completion; a stream ending in onError never reaches the listener.
     */
    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
