/*
 * Loads a room's box rank through ChatRoomModel and hands the result to the attached BoxRankView.
 * attachView builds the single LoadingObserver that every requestRank call reuses, and gives it an
 * empty loading listener. A result shows the rank, or an empty state when it is null. An API error
 * shows its message and reports the failure. Both callbacks do nothing once the view has detached.
 */
package app.chatroom.box.mvp;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxRankInfo;

import app.chatroom.api2.ChatRoomModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class BoxRankPresenterImpl extends MvpBasePresenter<BoxRankView> implements BoxRankPresenter {
    public LoadingObserver<ChatRoomBoxRankInfo> request;

    @Override
    public void attachView(BoxRankView view) {
        super.attachView(view);
        // Needs the attached view, so it can only be built here; request stays null until
        // attachView runs.
        request = new LoadingObserver<>(this.getMvpView(), new RankDataCallback(), new RankErrorCallback());
        // 排行榜请求不显示加载状态
        request.setLoadingListener(new PresenterCallbacks.LoadingListener() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHideLoading() {
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void requestRank(long roomId, int type) {
        // Cancels any earlier rank load on the shared observer before starting a new one with it.
        if (request != null) {
            request.cancel();
        }
        // roomId and type are passed to the model unchanged.
        ChatRoomModel.getInstance().getBoxRankInfo(this.getLifecycleProvider(),
                roomId, type, request);
    }

    public class RankDataCallback implements PresenterCallbacks.ResultListener<ChatRoomBoxRankInfo> {

        @Override
        public void onResult(ChatRoomBoxRankInfo info) {
            // A result arriving after detach is dropped.
            if (!isViewAttached()) {
                return;
            }
            if (info != null) {
                getMvpView().showRank(info);
            } else {
                getMvpView().showEmpty();
            }
        }
    }

    public class RankErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException e) {
            if (!isViewAttached()) {
                return;
            }
            // The error text comes from the ApiException; onRequestFailed then lets the view react
            // to the failure.
            getMvpView().showError(e.getErrorMsg());
            getMvpView().onRequestFailed();
        }
    }

}
