package app.chatroom.listener.game.mvp;

import app.chatroom.mvp.IChatRoomPresenter;

/**
 * Marker type that adds nothing to IChatRoomPresenter. GameRoomPresenter implements it.
 */
public interface GameRoomContract extends IChatRoomPresenter {
}
