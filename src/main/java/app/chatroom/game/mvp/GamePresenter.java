/*
 * Presenter contract for binding a user to a room and loading short words.
 */
package app.chatroom.game.mvp;

import app.chatroom.base.mvp.BasePresenter;

public interface GamePresenter extends BasePresenter {
    void startGame(String roomId, long userId);

    void loadShortWords();
}
