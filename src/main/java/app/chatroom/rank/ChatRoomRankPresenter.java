/*
 * Presenter contract for the rank screen: two calls, each taking another user's id.
 */
package app.chatroom.rank;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomRankPresenter extends MvpPresenter<ChatRoomRankView> {

    void followUser(long otherId);

    void unfollowUser(long otherId);
}
