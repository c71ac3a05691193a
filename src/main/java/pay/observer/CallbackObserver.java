/*
 * Keeps the subscription handle of an RxJava stream so the stream can be cancelled later, and
 * reports only completion to an optional listener; emitted items and errors are received and
 * dropped.
 */
package pay.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CallbackObserver<T> implements Observer<T> {

    public Disposable disposable;
    public OnCompleteListener<T> listener;

    /**
     * Can be called before onSubscribe or repeatedly: it does nothing when there is no handle or
     * the handle is already disposed.
     */
    public void dispose() {
        if (disposable != null ) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {

    }

    /**
     * Errors are swallowed and the listener is not told, since a stream that errors never reaches
     * onComplete.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }

    }

    public interface OnCompleteListener<T> {
        /**
         * 任务完成了...
         */
        void onComplete();
    }
}
