/*
 * Single-method callback fired for a chat-room action, carrying no data.
 */
package app.chatroom.listener3;

public interface ChatRoomActionListener {

    void onAction();
}
