/*
 * Marker presenter contract that adds nothing to the chat-room game presenter.
 */
package app.chatroom.base.mvp;

import app.chatroom.game.base.ChatRoomGamePresenter;

public interface BasePresenter extends ChatRoomGamePresenter {

}
