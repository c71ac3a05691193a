/*
 * View callbacks for a user card: a loading state, the loaded user entity and a completion signal
 * with no data.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface ChatRoomUserInfoView extends MvpView {
    void onUserInfoLoaded();
    void showUserInfo(ChatRoomUserEntity data);
    void showUserInfoLoading();
}
