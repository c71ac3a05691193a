/*
 * View callbacks for a room's users: the full list and the following list as separate calls, plus
 * loading and empty states.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface ChatRoomUserView extends MvpView {
    void showUserList(List<ChatRoomUserEntity> userList);
    void showFollowingUsers(List<ChatRoomUserEntity> followingList);
    void onUserListEmpty();
    void showUserListLoading();
}
