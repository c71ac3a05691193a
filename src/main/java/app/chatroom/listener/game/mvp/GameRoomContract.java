package app.chatroom.listener.game.mvp;

import app.chatroom.mvp.ChatRoomPresenter;

/**
 * Marker type that adds nothing to the room presenter contract. GameRoomPresenter implements it.
 */
public interface GameRoomContract extends ChatRoomPresenter {
}
