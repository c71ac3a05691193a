/*
 * Forwards an RxJava stream to one ResponseListener and turns every failure into an error code
 * plus a message. onSubscribe stores the Disposable, which cancel later uses.
 * NullPointerExceptions become onNext(null), and network failures become fixed negative codes with
 * localized text. Unlike cancel in the request and result observers, cancel here keeps the
 * listener, so later callbacks still reach it.
 */
package app.net.observer;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.play.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * @Description 整体返回数据观察模式
 */

public class ResponseObserver<T> implements Observer<T> {

    public ResponseListener<T> listener;

    public Disposable disposable;

    public ResponseObserver() {
    }

    /**
     * May be called before or after subscribing; each callback checks for null, so events arriving
     * without a listener are dropped.
     */
    public void setListener(ResponseListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A NullPointerException is handed on as data with a null value, so listeners must accept
        // null in onNext.
        if (e instanceof NullPointerException) {
            if (listener != null) {
                listener.onNext(null);
            }
        } else if (e instanceof SocketTimeoutException) {
            // Timeout becomes -10001; connect or DNS failures below become -10002, each with a
            // localized message.
            String netError = AppMaster.getInstance().getAppContext().getString(R.string.a_0977);
            if (listener != null) {
                listener.onError(-10001, netError);
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            String netError = AppMaster.getInstance().getAppContext().getString(R.string.a_1439);
            if (listener != null) {
                listener.onError(-10002, netError);
            }
        } else if (e instanceof ApiException) {
            // The API exception's own error code and message go through unchanged.
            ApiException ex = (ApiException) e;
            if (listener != null) {
                listener.onError(ex.getErrorCode(), ex.getMessage());
            }
        } else {
            // Everything else falls back to -11000 with the throwable's message, which can be
            // null.
            if (listener != null) {
                listener.onError(-11000, e.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Disposes only if subscribed and not already disposed; the listener stays attached.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    public interface ResponseListener<T> {

        void onNext(T data);

        void onComplete();

        void onError(int errorCode, String errorMsg);

    }
}
