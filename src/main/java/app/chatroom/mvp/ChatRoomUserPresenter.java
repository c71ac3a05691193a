/*
 * Presenter contract that requests a room's user list and pushes one seat's state and volume for
 * that room.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomUserPresenter extends MvpPresenter<ChatRoomUserView> {
    void requestUserList(long roomId);

    void updateUserState(long roomId, int seatIndex, int state, int volume);
}
