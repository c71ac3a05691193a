/*
 * Presenter contract for a user card: it reports a user, passed as a String id, with a reason, and
 * sets an alias within a room.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomUserInfoPresenter extends MvpPresenter<ChatRoomUserInfoView> {
    void reportUser(String userId, String reason);
    void setUserAlias(long roomId, String alias);
}
