/*
 * Completes leaving the mic after a successful request, ignoring the result object. It first calls
 * onMicChanged(0) on the originating listener's callback when one is set, and then reports
 * onSeatChanged(0) to the seat manager.
 */
package app.chatroom.control2;

import app.mvp.observer.PresenterCallbacks;
import app.chatroom.ChatRoomSeatManager;

public class DownMicSuccessCallback  implements PresenterCallbacks.ResultListener<Object> {

    public final DownMicPermissionListener listener;

    public DownMicSuccessCallback(DownMicPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object obj) {
        if (listener.callback != null) {
            listener.callback.onMicChanged(0);
        }
        ChatRoomSeatManager.getInstance().onSeatChanged(0);
    }
}
