/*
 * Sends a warning request about a seat user and shows the response or an error in a WarningView,
 * on top of the base seat requests. A single observer, warningCallback, is reused for every
 * warnPerson call, and any request still pending on it is cancelled first.
 */
package app.chatroom.warning;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonWarningResponse;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.seat.presenter.base.BaseSeatPresenter;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * description：麦位用户警告框
 */

public class WarningPresenterImpl extends BaseSeatPresenter<WarningView> implements WarningActions {

    /**
     * Built during field initialization after super(view) returns; its listeners call getView()
     * without a null check and test only isViewActive.
     */
    public LoadingObserver warningCallback = new LoadingObserver<>(getView(), new PresenterCallbacks.ResultListener<ChatRoomPersonWarningResponse>() {
        @Override
        public void onResult(ChatRoomPersonWarningResponse response) {
            if (!getView().isViewActive()) {
                return;
            }
            getView().showWarningResult(response);
        }
    }, new PresenterCallbacks.InfoListener() {
        @Override
        public void onInfo(InfoCaller caller) {
            if (!getView().isViewActive()) {
                return;
            }
            // The toast and the loading dismissal both need a non-null caller and message;
            // otherwise the loading state is left as it is.
            if (caller != null && caller.getErrorMsg() != null) {
                ToastUtil.s(caller.getErrorMsg());
                getView().dismissWarningLoading();
            }
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException e) {
            if (!getView().isViewActive()) {
                return;
            }
            // Unlike the info path, every error dismisses the loading state when the view is
            // active.
            ToastUtil.s(e.getErrorMsg());
            getView().dismissWarningLoading();
        }
    });

    public WarningPresenterImpl(WarningView view) {
        super(view);
    }

    @Override
    public void warnPerson(long toUserId, int gender, Object fromUid) {
        if (warningCallback != null) {
            warningCallback.cancel();
        }
        ChatRoomModel.getInstance().getPersonWarning(getView().getChatSession(), toUserId, gender, fromUid, warningCallback);
    }
}
