/*
 * Chat-room presenter reused for game rooms; it adds the game-room contract type and no new
 * behavior.
 */
package app.chatroom.listener.game.mvp;

import app.chatroom.presenter.ChatRoomPresenter;

public class GameRoomPresenter extends ChatRoomPresenter implements GameRoomContract {
}
