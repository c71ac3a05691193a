/*
 * Operations the navigator needs from the screen that hosts the current chat room.
 */
package app.chatroom.navigation;

import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

public interface ChatRoomHost {
    void finish();

    boolean isShowing();

    boolean isInRoom();

    boolean isAlived();

    ChatRoomFragment getChatRoomFragment();
}
