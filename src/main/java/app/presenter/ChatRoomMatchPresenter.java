/*
 * Requests a user match for a chosen level and reports it to a MatchView. attachView builds one
 * LoadingObserver that every request reuses. setLevel cancels that observer and hands it to
 * ChatRoomModel.getUserMatch along with the lifecycle provider, and cancelRequestOnDestroy cancels
 * it on destroy. attachView must run before setLevel, or the model is given a null observer.
 */
package app.presenter;

import com.evmebex.android.chatroom.entity.UserMatchEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;

import app.chatroom.api2.ChatRoomModel;
import app.mvp.contract.MatchPresenter;
import app.mvp.contract.MatchView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * @discription: 聊天室匹配
 */
public class ChatRoomMatchPresenter extends MvpBasePresenter<MatchView> implements MatchPresenter {

    /**
     * The field is raw-typed, carries UserMatchEntity results and stays null until attachView
     * runs.
     */
    public LoadingObserver matchRequest;

    @Override
    public void attachView(MatchView mvpView) {
        super.attachView(mvpView);
        matchRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<UserMatchEntity>() {
            @Override
            public void onResult(UserMatchEntity entity) {
                if (!isViewAttached()) return;
                getMvpView().showMatch(entity);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                // With a null exception, neither the toast nor the empty state is shown.
                if (e != null) {
                    ToastUtil.s(e.getErrorMsg());
                    getMvpView().showMatchEmpty();
                }
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (matchRequest != null) matchRequest.cancel();
    }

    @Override
    public void setLevel(int level) {
        if (matchRequest != null) matchRequest.cancel();
        ChatRoomModel.getInstance().getUserMatch(getLifecycleProvider(), level, matchRequest);
    }
}
