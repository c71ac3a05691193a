/*
 * Seat view contract for game rooms, adding nothing to the chat-room view interface.
 */
package app.chatroom.listener.game.mvp;

import app.chatroom.mvp.ChatRoomView;

public interface GameSeatContract extends ChatRoomView {
}
