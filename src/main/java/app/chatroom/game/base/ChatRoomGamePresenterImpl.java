/*
 * Starts a chat-room game by sending a room message through the shared model, then routes the
 * reply to the view. startGame stores the game name and minimum player count in fields so the
 * error handler can report them later. The result and error handlers are inner classes, so they
 * read getView() and those fields of the same presenter. Both handlers do nothing when the view is
 * gone or inactive.
 */
package app.chatroom.game.base;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.listener.game.mvp.join.JoinRoomPresenterImpl;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;

import java.util.List;

public class ChatRoomGamePresenterImpl<V extends ChatRoomGameView> extends JoinRoomPresenterImpl<V> implements ChatRoomGamePresenter {


    /**
     * Last requested game name; when it is null or empty, onGameError is not called.
     */
    public String gameName;
    public int playerCount;

    public ChatRoomGamePresenterImpl(V mView) {
        super(mView);
    }

    @Override
    public void startGame(String gameName, String gameType, String gameAttr, int gameMinNum, List<Integer> seatIndexs) {
        // Stored before the request is sent so that a later failure can pass them to onGameError.
        this.gameName = gameName;
        this.playerCount = gameMinNum;
        QuietObserver<Object> observer = new QuietObserver<>(getView(), new ResultHandler(), new ErrorHandler());
        ChatRoomModel.getInstance().sendRoomMessage(getView().getChatSession(), gameName, gameType, gameAttr, gameMinNum, 0, seatIndexs, observer);
    }

    /**
     * Public and non-final, so subclasses may replace how non-banned API errors are handled.
     */
    public void handleApiError(ApiException error) {
        ChatRoomUtils.handleExitError(error);
    }


    public class ResultHandler implements PresenterCallbacks.ResultListener<Object> {
        @Override
        public void onResult(Object object) {
            if (getView() == null || !getView().isViewActive()) {
                return;
            }
            getView().onGameStarted();
        }
    }

    public class ErrorHandler implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException error) {
            if (getView() == null || !getView().isViewActive()) {
                return;
            }

            // A null error skips both branches but still reaches dismissLoading below.
            if (error != null) {
                // Banned-room errors only show their message; they skip handleApiError and
                // onGameError.
                if (ChatRoomUtils.isRoomBanned(error)) {
                    getView().showError(error.getErrorMsg());
                } else {
                    handleApiError(error);
                    getView().showError(error.getErrorMsg());
                    if (!StringUtils.isEmptyOrNullStr(gameName)) {
                        getView().onGameError(error.getErrorCode(), error.getMessage(), gameName, playerCount);
                    }
                }
            }
            // Runs for null errors too, but not for an inactive view, which returned early above.
            getView().dismissLoading();
        }
    }
}
