/*
 * RxJava Observer like LoadingObserver that never shows a loading indicator while a request runs.
 * On subscribe, a live view is checked for network. When offline, it reports an ApiException with
 * code -10001 through the error callback, or else shows the message on the view, and then
 * disposes. Values go straight to the result callback, and errors pass through ErrorHandler. The
 * view shows the error message only when no error callback was given, and messages starting with
 * "HTTP" become a generic string. onComplete and cancel still call the hide or dismiss loading
 * methods.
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

public class QuietObserver<T> extends PresenterCallbacks<T> implements Observer<T> {

    public Disposable disposable;
    public MvpView view;
    public ResultListener<T> resultCallback;
    public InfoListener infoCallback;
    public ErrorListener errorCallback;
    /**
     * This class has no setter for it, so it stays null unless it is assigned through the public
     * field.
     */
    public LoadingListener loadingListener;


    public QuietObserver(MvpView view, ResultListener<T> resultCallback, InfoListener infoCallback, ErrorListener errorCallback) {
        this.view = view;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
        this.infoCallback = infoCallback;
    }

    public QuietObserver(MvpView view, ResultListener<T> resultCallback, ErrorListener errorCallback) {
        this.view = view;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // With a dead or null view, the subscription continues without any network check.
        if(view == null || !view.isAlived()) return;
        if (!DeviceUtils.isNetWorkConnected(view.getContext().getApplicationContext())) {
            String apiMsg = ResUtil.getString(view.getContext().getApplicationContext(), R.string.labelResource0210);
            ApiException apiException = new ApiException(-10001, apiMsg, null);
            if(errorCallback != null) errorCallback.onApiError(apiException);
            else view.showError(ResUtil.getString(view.getContext().getApplicationContext(), R.string.labelResource0210));
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        // No loading state is touched on a value, unlike LoadingObserver.
        if (resultCallback != null) {
            resultCallback.onResult(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The returned message is used only when no error callback exists and the view is alive.
        String errorMsg = ErrorHandler.handleError(e, resultCallback, infoCallback, errorCallback);
        if(view != null && view.isAlived() && errorCallback == null){
            if(!StringUtils.isEmptyOrNullStr(errorMsg)){
                view.showError(errorMsg.startsWith("HTTP") ? ResUtil.getString(R.string.labelResource0014) :errorMsg);
            }else{
                view.showError(errorMsg);
            }
        }
    }

    @Override
    public void onComplete() {
        // Dismisses loading through the listener or the view, although onSubscribe here shows
        // nothing.
        if(view != null && view.isAlived()){
            if(loadingListener != null){
                loadingListener.onHideLoading();
            }else
                view.dismissLoading();
        }
    }

    public void cancel() {
        if(view != null && view.isAlived()){
            if(loadingListener != null){
                loadingListener.onHideLoading();
            }else
                view.dismissLoading();
        }
        // Disposes only an active subscription, so repeated cancels do nothing more.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
