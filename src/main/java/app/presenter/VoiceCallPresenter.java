/*
 * Connects a VoiceCallView to CallModel through two LoadingObservers built in attachView, one for
 * each kind of request. hangUp and answerCall each hand the lifecycle provider and their observer
 * to the model, and the callbacks turn the outcomes into view calls. Every callback first checks
 * that the view is still attached. attachView must run before either method, or a null observer is
 * passed.
 */
package app.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.voice.entity.VoiceCallEventBean;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.contract.VoiceCallView;
import voice.call.net.CallModel;

/**
 * @discription: 语音通话
 */
public class VoiceCallPresenter extends MvpBasePresenter<VoiceCallView> implements app.mvp.contract.VoiceCallPresenter {
    public LoadingObserver callEventRequest;
    public LoadingObserver callControlRequest;

    @Override
    public void attachView(VoiceCallView mvpView) {
        super.attachView(mvpView);
        // A bean goes to onCallEvent, while a null bean and an API error both end the call.
        callEventRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<VoiceCallEventBean>() {
            @Override
            public void onResult(VoiceCallEventBean voiceCallEventBean) {
                if (!isViewAttached()) return;
                if (voiceCallEventBean != null) {
                    getMvpView().onCallEvent(voiceCallEventBean);
                } else {
                    getMvpView().onCallEnded();
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                getMvpView().onCallEnded();
                ToastUtil.s(e.getErrorMsg());
            }
        });
        // Success marks the call as started and any API error ends it; the Object payload is
        // ignored.
        callControlRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                if (!isViewAttached()) return;
                getMvpView().onCallStarted();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                getMvpView().onCallEnded();
                ToastUtil.s(e.getErrorMsg());
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        // Both observers are cancelled on destroy, and callbacks that still arrive also meet the
        // isViewAttached guard.
        if (callEventRequest != null) callEventRequest.cancel();
        if (callControlRequest != null) callControlRequest.cancel();
    }

    @Override
    public void hangUp() {
        CallModel.getInstance().getCallSettings(getLifecycleProvider(), callEventRequest);
    }

    @Override
    public void answerCall(int availableNum) {
        // availableNum is forwarded unchanged to modifyCallSettings.
        CallModel.getInstance().modifyCallSettings(getLifecycleProvider(), availableNum, callControlRequest);
    }
}
