/*
 * Presenter contract that extends room joining with a request to start a game on given seat
 * indexes.
 */
package app.chatroom.game.base;

import app.chatroom.listener.game.mvp.join.JoinRoomPresenter;

import java.util.List;

public interface ChatRoomGamePresenter extends JoinRoomPresenter {

    void startGame(String gameName, String gameType, String gameAttr, int gameMinNum, List<Integer> seatIndexs);

}
