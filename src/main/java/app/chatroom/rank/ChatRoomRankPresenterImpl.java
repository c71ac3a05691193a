/*
 * Fetches rank users through ChatRoomModel and passes the outcome to the attached
 * ChatRoomRankView. attachView builds one LoadingObserver that connects the success and error
 * callbacks to the view. Both request methods cancel that observer and then hand the same observer
 * to the model again. Results reach the inner callbacks, which drop them once the view has
 * detached.
 */
package app.chatroom.rank;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

public class ChatRoomRankPresenterImpl extends MvpBasePresenter<ChatRoomRankView> implements ChatRoomRankPresenter {

    public LoadingObserver requestCall;

    @Override
    public void attachView(ChatRoomRankView view) {
        super.attachView(view);
        // Created here rather than at construction because it needs the view from getMvpView();
        // until attachView runs, requestCall stays null.
        requestCall = new LoadingObserver(getMvpView(), new RankDataCallback(), new RankErrorCallback());
    }

    @Override
    public void cancelRequestOnDestroy() {

        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    @Override
    public void followUser(long otherId) {
        if (requestCall != null) {
            requestCall.cancel();
        }
        ChatRoomModel.getInstance().getShrbUsers(getLifecycleProvider(),otherId,requestCall);
    }

    @Override
    public void unfollowUser(long otherId) {
        if (requestCall != null) {
            requestCall.cancel();
        }
        ChatRoomModel.getInstance().getUsersByChatRoom(getLifecycleProvider(),otherId,requestCall);
    }

    public class RankDataCallback implements PresenterCallbacks.ResultListener<List<ChatRoomUserEntity>> {

        @Override
        public void onResult(List<ChatRoomUserEntity> data) {

            if (!isViewAttached()) {
                return;
            }

            // A null or empty list shows the empty state instead of an empty ranking.
            if (data != null && data.size() > 0) {
                getMvpView().showRankUsers(data);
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

            getMvpView().showError(e.getErrorMsg());
        }
    }
}
