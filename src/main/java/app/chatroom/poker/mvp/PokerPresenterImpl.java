/*
 * Poker counterpart of the game presenter: short-word loading is the same, but startGame submits
 * the game result for a room and user instead of binding an id. The typed PokerGameResult reply
 * goes to the view both as the object and as JSON wrapped under a data key. Success handlers
 * return early when the view is gone or inactive, or when the reply or its items are null. Error
 * handlers show only non-empty messages.
 */
package app.chatroom.poker.mvp;

import android.text.TextUtils;

import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.chatroom.factory.data.bean.chatroom.poker.PokerStaticBean;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.base.mvp.BasePresenterImpl;
import app.mvp.observer.QuietObserver;

import java.util.HashMap;
import java.util.Map;

public class PokerPresenterImpl extends BasePresenterImpl<PokerView> implements PokerPresenter {

    public PokerPresenterImpl(PokerView mView) {
        super(mView);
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

    @Override
    public void startGame(String roomId, long userId) {
        QuietObserver<PokerGameResult> observer = new QuietObserver<>(getView(),
                res -> {
                    if (getView() == null || !getView().isViewActive()) {
                        return;
                    }
                    if (res == null){
                        return;
                    }
                    // The view receives res and a GSON string shaped like {"data":{...}} built
                    // from this map.
                    Map<String, PokerGameResult> map = new HashMap<>();
                    map.put("data", res);
                    getView().showGameResult(res, GSON.create().json(map));
                },
                error -> {
                    // A null error or an empty message produces no feedback.
                    if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                        getView().showError(error.getErrorMsg());
                    }
                });
        ChatRoomModel.getInstance().submitGameResult(getView().getChatSession(), roomId, userId, observer);
    }
}
