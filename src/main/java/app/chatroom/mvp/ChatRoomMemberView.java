/*
 * Receives a room's members as user entities, with a separate call for the empty case.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface ChatRoomMemberView extends MvpView {
    void showMembers(List<ChatRoomUserEntity> userList);
    void onMembersEmpty();
}
