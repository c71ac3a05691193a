/*
 * RxJava Observer that ties one request to an MvpView and shows a loading indicator while it runs.
 * On subscribe it checks the network. When offline, it reports an ApiException through the error
 * callback or the view and disposes. Otherwise it shows loading, and the indicator is hidden again
 * on each value, on error, on completion, or on cancel. A LoadingListener, when set, takes the
 * place of the view's own loading methods. Errors go through ErrorHandler, and the view shows the
 * message itself only when no error callback was given.
 */
package app.mvp.observer;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;

import app.net.device.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoadingObserver<T> extends PresenterCallbacks<T> implements Observer<T> {

    /**
     * Kept from onSubscribe so that cancel can stop the stream later.
     */
    public Disposable disposable;
    public MvpView view;
    public ResultListener<T> resultCallback;
    public InfoListener infoCallback;
    public ErrorListener errorCallback;
    public LoadingListener loadingListener;

    /**
     * Leaves infoCallback null, so ErrorHandler receives no info listener.
     */
    public LoadingObserver(MvpView view, ResultListener<T> resultCallback, ErrorListener errorCallback) {
        this.view = view;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    public LoadingObserver(MvpView view, ResultListener<T> resultCallback, InfoListener infoCallback, ErrorListener errorCallback) {
        this.view = view;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
        this.infoCallback = infoCallback;
    }

    /**
     * Set before subscribing, since onSubscribe decides then whether the listener or the view
     * shows loading.
     */
    public void setLoadingListener(LoadingListener listener){
        this.loadingListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // With no live view, the method returns before the network check and the loading display,
        // and the stream still runs.
        if(view == null || !view.isAlived()) return;
        if (!DeviceUtils.isNetWorkConnected(view.getContext().getApplicationContext())) {
            String apiMsg = ResUtil.getString(view.getContext().getApplicationContext(), R.string.labelResource0210);
            // The offline case becomes an ApiException with code -10001 and the localized message,
            // so error callbacks handle it like a server error.
            ApiException apiException = new ApiException(-10001, apiMsg, null);
            if(errorCallback != null) errorCallback.onApiError(apiException);
            else view.showError(ResUtil.getString(view.getContext().getApplicationContext(), R.string.labelResource0210));
            // Disposing here stops the request, so no later onNext, onError or onComplete arrives
            // to hide loading.
            disposable.dispose();
        } else {

            if(loadingListener != null){
                loadingListener.onShowLoading();
            }else view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // Loading is hidden before the result is delivered, and hidden again for each further
        // value and on completion.
        if(view != null && view.isAlived()){
            if(loadingListener != null){
                loadingListener.onHideLoading();
            }else
                view.dismissLoading();
        }
        if (resultCallback != null) {
            resultCallback.onResult(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if(view != null && view.isAlived()){
            if(loadingListener != null){
                loadingListener.onHideLoading();
            }else
                view.dismissLoading();
        }
        // ErrorHandler receives all three callbacks and returns a message; it runs even when the
        // view is gone.
        String errorMsg = ErrorHandler.handleError(e, resultCallback, infoCallback, errorCallback);
        if(view != null && view.isAlived() && errorCallback == null){
            if(!StringUtils.isEmptyOrNullStr(errorMsg)){
                // Messages starting with "HTTP" are replaced by a generic localized string rather
                // than shown raw.
                view.showError(errorMsg.startsWith("HTTP")? ResUtil.getString(R.string.labelResource0014) :errorMsg);
            }else{
                // A null or empty message is still passed to showError.
                view.showError(errorMsg);
            }
        }
    }

    @Override
    public void onComplete() {
        if(view != null && view.isAlived()){
            if(loadingListener != null){
                loadingListener.onHideLoading();
            }else
                view.dismissLoading();
        }
    }

    /**
     * Hides loading first, then disposes only if the stream is still active, so calling it twice
     * is harmless.
     */
    public void cancel() {
        if(view != null && view.isAlived()){
            if(loadingListener != null){
                loadingListener.onHideLoading();
            }else
                view.dismissLoading();
        }
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
