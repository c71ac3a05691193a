/*
 * Permission callback for leaving the mic. When audio permission is granted, it calls
 * getRoomRankList for the current room id and routes success to DownMicSuccessCallback, which
 * reads this object's callback. A failure shows its non-empty error message as a toast, and a
 * denied permission does nothing.
 */
package app.chatroom.control2;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;

import app.permission.PermissionCallback;
import app.mvp.observer.LoadingObserver;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

public class DownMicPermissionListener implements PermissionCallback {
    public final  ChatRoomManager.MicCallback callback;

    public DownMicPermissionListener(ChatRoomManager manager, ChatRoomManager.MicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        if (granted) {
            ChatRoomModel.getInstance().getRoomRankList(null,ChatRoomSeatManager.getInstance().getRoomId(),
                    new LoadingObserver<>(null, new DownMicSuccessCallback(this), appError -> {
                        if (appError != null && !StringUtils.isEmptyOrNullStr(appError.getErrorMsg())) {
                            ToastUtil.s(appError.getErrorMsg());
                        }
                    }));
        }
    }
}
