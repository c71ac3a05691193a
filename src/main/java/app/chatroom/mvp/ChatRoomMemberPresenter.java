/*
 * Presenter contract that loads a room's members by room id and removes one by user id.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomMemberPresenter extends MvpPresenter<ChatRoomMemberView> {
    void removeMember(long userId);
    void loadMembers(long roomId);
}
