/*
 * Finishes a successful mic application and ignores the result object. It shows a success toast,
 * passes 1 to onMicChanged on the listener's callback when one is set, and then calls the seat
 * manager's onSeatChanged with 1.
 */
package app.chatroom.control2;

import com.evmebex.android.lib.utils.ToastUtil;

import app.mvp.observer.PresenterCallbacks;
import app.chatroom.ChatRoomSeatManager;

public class UpMicSuccessCallback  implements PresenterCallbacks.ResultListener<Object> {

    public final UpMicPermissionListener listener;

    public UpMicSuccessCallback(UpMicPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object obj) {
        ToastUtil.s("申请上麦成功");
        if (listener.callback != null) {
            listener.callback.onMicChanged(1);
        }
        ChatRoomSeatManager.getInstance().onSeatChanged(1);
    }
}
