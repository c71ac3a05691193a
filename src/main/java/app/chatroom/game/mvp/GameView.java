/*
 * View callbacks that receive a game result with its JSON form, and a short-words list.
 */
package app.chatroom.game.mvp;

import app.chatroom.base.mvp.BaseView;

import java.util.List;

public interface GameView<P extends GamePresenter> extends BaseView<P> {
    void showGameResult(Object result, String result2);

    void showShortWords(List<String> list);
}
