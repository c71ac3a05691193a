/*
 * Static bind hook taking a ChatRoomControls; its body runs no statements.
 */
package app.chatroom.control;

public final class ChatRoomHelper {

    public static void bind(ChatRoomControls controls) {
    }
}
