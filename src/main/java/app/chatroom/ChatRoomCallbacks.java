/*
 * Static hooks that each take a ChatRoomPresenterView.Callback; every body is empty, so no call
 * reaches the callback, and isEnabled returns false whatever is passed.
 */
package app.chatroom;

public final class ChatRoomCallbacks {

    public static void onError(ChatRoomPresenterView.Callback callback, int Error_Gift_Scene_V3, String Error_Gift) {

    }

    public static void onClose(ChatRoomPresenterView.Callback callback) {

    }

    public static boolean isEnabled(ChatRoomPresenterView.Callback callback) {
        return false;
    }

    public static void onRefresh(ChatRoomPresenterView.Callback callback) {

    }
}
