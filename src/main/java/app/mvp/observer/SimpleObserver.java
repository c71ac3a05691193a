/*
 * RxJava Observer with no view that delivers each value to a result callback and sends errors to
 * ErrorHandler. When the network is down at subscription time, it disposes silently without
 * calling either callback. Completion does nothing.
 */
package app.mvp.observer;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;

import app.net.device.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SimpleObserver<T> extends PresenterCallbacks<T> implements Observer<T> {

    public Disposable disposable;

    public ResultListener<T> resultCallback;

    public InfoListener infoCallback;

    public ErrorListener errorCallback;

    /**
     * Keeps only the two callbacks; infoCallback stays null, so ErrorHandler receives no info
     * listener.
     */
    public SimpleObserver(lifecycle.LifecycleProvider lifecycleProvider, ResultListener<T> resultCallback, ErrorListener errorCallback) {
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // Uses the application context from AppMaster because this observer holds no view.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T t) {
       if (resultCallback != null) {
            resultCallback.onResult(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message that ErrorHandler returns is ignored, since there is no view to show it on.
        ErrorHandler.handleError(e, resultCallback, infoCallback, errorCallback);
    }

    @Override
    public void onComplete() {

    }
}
