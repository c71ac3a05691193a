/*
 * Permission callback for applying to take the mic. Once audio permission is granted, it calls
 * getRoomLockState for the current room id and sends success to UpMicSuccessCallback. A failure
 * shows its non-empty error message as a toast, and a denied permission does nothing.
 */
package app.chatroom.control2;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;

import app.permission.PermissionCallback;
import app.mvp.observer.LoadingObserver;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

public class UpMicPermissionListener implements PermissionCallback {
    public final ChatRoomManager.MicCallback callback;

    public UpMicPermissionListener(ChatRoomManager manager, ChatRoomManager.MicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        if (granted) {
            ChatRoomModel.getInstance().getRoomLockState(null,ChatRoomSeatManager.getInstance().getRoomId(), new LoadingObserver<>(null,new UpMicSuccessCallback(this) , appError -> {
                if (appError != null && !StringUtils.isEmptyOrNullStr(appError.getErrorMsg())) {
                    ToastUtil.s(appError.getErrorMsg());
                }
            }));
        }
    }
}
