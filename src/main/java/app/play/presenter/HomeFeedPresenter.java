/*
 * Drives two independent requests for a PlayHomeFeedView: the play feed through GodServiceModel
 * and the chat room list through ChatRoomModel. attachView builds one LoadingObserver for each.
 * Each load method cancels and reuses only its own observer, so starting one request never cancels
 * the other. Both use the same error handling, which only shows the message, and
 * cancelRequestOnDestroy stops both.
 */
package app.play.presenter;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.bean.PlayHomeFeedData;

import app.config.UserSession;
import app.homepage.godfall.contract.PlayHomeFeedPresenter;
import app.homepage.godfall.contract.PlayHomeFeedView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.ChatRoomModel;
import app.order.model.GodServiceModel;

import java.util.List;

public class HomeFeedPresenter extends MvpBasePresenter<PlayHomeFeedView> implements
        PlayHomeFeedPresenter {

    public LoadingObserver feedCallback;
    /**
     * Null before the first attachView, in which case refreshPlayHomeFeed passes null to the
     * model.
     */
    public LoadingObserver chatRoomCallback;

    @Override
    public void attachView(PlayHomeFeedView playHomeFeedView) {
        super.attachView(playHomeFeedView);
        feedCallback = new LoadingObserver<PlayHomeFeedData>(getMvpView(), new HomeFeedCallback(),
                new ErrorCallback());
        chatRoomCallback = new LoadingObserver<List<ChatRoomEntity>>(getMvpView(), new ChatRoomListCallback(),
                new ErrorCallback());
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (feedCallback != null) feedCallback.cancel();
        if (chatRoomCallback != null) chatRoomCallback.cancel();
    }

    @Override
    public void loadPlayHomeFeed(int filter) {
        // With no chat token stored, no feed request is made and the view gets neither data nor an
        // error; an earlier feed request is not cancelled either, since the return comes first.
        if (StringUtils.isEmptyOrNullStr(UserSession.getHxUserToken())) {
            return;
        }
        if (feedCallback != null) {
            feedCallback.cancel();
        }
        GodServiceModel.getInstance().getPlayHomeFeed(filter, feedCallback);
    }


    @Override
    public void refreshPlayHomeFeed() {
        // Reloads the chat room list only; the feed request is left untouched.
        if (chatRoomCallback != null) chatRoomCallback.cancel();
        ChatRoomModel.getInstance().getChatRooms(chatRoomCallback);
    }

    public class ErrorCallback implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException exception) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showError(exception.getErrorMsg());
        }
    }

    public class HomeFeedCallback implements PresenterCallbacks.ResultListener<PlayHomeFeedData> {
        @Override
        public void onResult(PlayHomeFeedData feedData) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showPlayHomeFeed(feedData);
        }
    }


    public class ChatRoomListCallback implements PresenterCallbacks.ResultListener<List<ChatRoomEntity>> {
        @Override
        public void onResult(List<ChatRoomEntity> feedData) {
            if (!isViewAttached()) {
                return;
            }
            // A null or empty list is ignored, so the view keeps its current rooms rather than
            // being cleared.
            if (feedData != null && feedData.size() > 0 ){
                getMvpView().showChatRooms(feedData);
            }
        }
    }

}
