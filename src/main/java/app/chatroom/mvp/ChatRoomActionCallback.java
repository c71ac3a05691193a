/*
 * Two-way callback that reports whether a chat room action was confirmed or cancelled.
 */
package app.chatroom.mvp;

public interface ChatRoomActionCallback {
    void onConfirm();
    void onCancel();
}
