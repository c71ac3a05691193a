/*
 * Marker view contract binding a BasePresenter to the chat-room game view.
 */
package app.chatroom.base.mvp;

import app.chatroom.game.base.ChatRoomGameView;

public interface BaseView<P extends BasePresenter> extends ChatRoomGameView<P> {

}
