/*
 * View callbacks for game start success and failure, layered over the room-join view.
 */
package app.chatroom.game.base;

import app.chatroom.listener.game.mvp.join.JoinRoomView;

public interface ChatRoomGameView<P extends ChatRoomGamePresenter> extends JoinRoomView<P> {
    void onGameStarted();
    /**
     * number receives the player count the presenter stored from gameMinNum.
     */
    void onGameError(int code, String msg, String gameType, int number);
}
