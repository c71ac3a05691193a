/*
 * Bridges an RxJava Observer to a RequestListener2 and tags every result with the request type
 * (and optionally a tag) given at bind time. The stream feeds onSubscribe, onNext, onError and
 * onComplete into this class. Each of these forwards to the listener only while one is bound.
 * onError sorts each failure into a fixed code with a localized message, or into an API error.
 * cancel disposes the subscription and drops the listener.
 */
package app.net.observer;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.play.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * @Description 请求观察模式（挂载tag）
 */

public class RequestObserver<T> implements Observer<T> {

    /**
     * Set by bind or bindWithTag before subscribing; cancel sets it back to null, after which
     * every callback is ignored.
     */
    public RequestListener2<T> listener;
    public int requestType;
    public String tag;

    public Disposable disposable;

    public interface RequestListener2<T> {
        void onSuccess(T t, int requestType);

        void onError(int code, String message);

        void onApiError(int code, String message, int requestType, String tag);

        void onComplete();
    }


    /**
     * Leaves tag as it was, so a later onApiError passes null unless bindWithTag was used before.
     */
    public void bind(RequestListener2<T> listener, int requestType) {
        this.listener = listener;
        this.requestType = requestType;
    }

    public void bindWithTag(RequestListener2<T> listener, int requestType, String tag) {
        this.listener = listener;
        this.requestType = requestType;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onSuccess(t, requestType);
            LogUtils.i("接口请求类型:" + requestType);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A NullPointerException is reported as a success with a null value rather than as an
        // error.
        if (e instanceof NullPointerException) {
            if (listener != null) {
                listener.onSuccess(null, requestType);
            }
        } else if (e instanceof SocketTimeoutException) {
            // A timeout maps to code -10001 with the localized a_0977 string.
            String netError = AppMaster.getInstance().getAppContext().getString(R.string.a_0977);
            if (listener != null) {
                listener.onError(-10001, netError);
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            // Refused connections and unresolved hosts share code -10002.
            String netError = AppMaster.getInstance().getAppContext().getString(R.string.a_1439);
            if (listener != null) {
                listener.onError(-10002, netError);
            }
        } else if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            if (listener != null) {
                if (ex.getErrorCode() == 102) {
                    listener.onApiError(ex.getErrorCode(), ex.getMessage(), requestType, tag);
                } else {
                    listener.onApiError(ex.getErrorCode(), ex.getMessage(), requestType, tag);
                }
            }
        } else {
            // Any other failure uses -11000; the message may be null.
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
     * Removing the listener as well as disposing means events still in flight reach nobody.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (listener != null) {
            listener = null;
        }
    }
}
