/*
 * Passes an RxJava stream on to one ResultListener and maps each kind of failure to an error code
 * and message. The Disposable saved in onSubscribe lets cancel stop the stream. cancel also drops
 * the listener, so after it nothing else is delivered. A NullPointerException counts as a null
 * result, not as an error.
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

public class ResultObserver<T> implements Observer<T> {

    public ResultListener<T> listener;

    public Disposable disposable;

    public ResultObserver() {
    }

    /**
     * Bind before subscribing; a null listener makes every callback a no-op.
     */
    public void setListener(ResultListener<T> listener) {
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
        // Listeners see this case as onNext(null) with no onError, so they must handle a null
        // result.
        if (e instanceof NullPointerException) {
            if (listener != null) {
                listener.onNext(null);
            }
        } else if (e instanceof SocketTimeoutException) {
            // Code -10001 marks a timeout; code -10002 below covers refused connections and
            // unknown hosts.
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
            // Server errors keep their own code and message.
            ApiException ex = (ApiException) e;
            if (listener != null) {
                listener.onError(ex.getErrorCode(), ex.getMessage());
            }
        } else {
            // Remaining throwables fall back to -11000 and e.getMessage(), which may be null.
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
     * The guard skips a missing or already disposed subscription; clearing the listener means
     * events that race with cancel are ignored.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (listener != null) {
            listener = null;
        }
    }


    public interface ResultListener<T> {

        void onNext(T data);

        void onComplete();

        void onError(int errorCode, String errorMsg);

    }
}
