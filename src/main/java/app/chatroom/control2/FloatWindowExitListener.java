/*
 * Game-exit listener for the float-window layout. Confirming the exit and closing the game both
 * reset the game manager and then exit the chat room through the stored layout. This matches the
 * listener that ChatRoomManager.exitChatRoom uses for game rooms.
 */
package app.chatroom.control2;

import com.evmebex.chatroom.floatwindow.NewChatRoomFloatWindowLayout;

import app.chatroom.game.control.ChatRoomGameManager;

public class FloatWindowExitListener implements ChatRoomGameManager.GameExitListener {
    public final NewChatRoomFloatWindowLayout layout;

    public FloatWindowExitListener(NewChatRoomFloatWindowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onConfirm() {
        ChatRoomGameManager.getInstance().reset();
        layout.exitChatRoom();
    }

    @Override
    public void onCloseGame() {
        ChatRoomGameManager.getInstance().reset();
        layout.exitChatRoom();
    }
}
