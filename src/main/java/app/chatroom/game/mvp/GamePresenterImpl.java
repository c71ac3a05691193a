/*
 * Sends two requests through the shared chat-room model, each answered through a QuietObserver
 * tied to the view. startGame binds a union id for the room and user, then hands the reply to the
 * view both as an object and as JSON wrapped under a data key. loadShortWords fetches the poker
 * static config and passes its short words on. Success handlers stop when the view is gone or
 * inactive, and error handlers show only non-empty messages.
 */
package app.chatroom.game.mvp;

import android.text.TextUtils;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.chatroom.factory.data.bean.chatroom.poker.PokerStaticBean;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.base.mvp.BasePresenterImpl;
import app.mvp.observer.QuietObserver;

import java.util.HashMap;
import java.util.Map;

public class GamePresenterImpl extends BasePresenterImpl<GameView> implements GamePresenter {

    public GamePresenterImpl(GameView mView) {
        super(mView);
    }

    @Override
    public void startGame(String roomId, long userId) {
        QuietObserver<Object> observer = new QuietObserver<>(getView(),
                res -> {
                    if (getView() == null || !getView().isViewActive()) {
                        return;
                    }
                    if (res == null){
                        return;
                    }
                    // Wrapping yields JSON shaped like {"data": ...}, so the view gets the raw
                    // reply plus its serialized wrapper.
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", res);
                    getView().showGameResult(res, GSON.create().json(map));
                },
                error -> {
                    // A null error or an empty message is dropped without any feedback.
                    if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                        getView().showError(error.getErrorMsg());
                    }
                });
        ChatRoomModel.getInstance().bindUnionId(getView().getChatSession(), roomId, userId, observer);
    }

    @Override
    public void loadShortWords() {
        QuietObserver<PokerStaticBean> observer = new QuietObserver<>(getView(),
                res -> {
                    if (getView() == null || !getView().isViewActive()) {
                        return;
                    }
                    // A null items block leaves the view unchanged.
                    if (res.getItems() == null){
                        return;
                    }
                    getView().showShortWords(res.getItems().getShortWords());
                },
                error -> {
                    if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                        getView().showError(error.getErrorMsg());
                    }
                });
        ChatRoomModel.getInstance().getPokerStaticConfig(getView().getChatSession(), observer);
    }
}
