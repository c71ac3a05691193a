/*
 * Poker presenter contract for submitting a room game result and loading short words.
 */
package app.chatroom.poker.mvp;

import app.chatroom.base.mvp.BasePresenter;

public interface PokerPresenter extends BasePresenter {
    void startGame(String roomId, long userId);
    void loadShortWords();
}
