/*
 * Contract for a presenter that loads a paged friend list for a FriendView.
 */
package app.friends.focuson.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FriendPresenter extends MvpPresenter<FriendView> {
    void loadFriendList(int type, String limit, String page, String area, String area_id, String mUserId);
}
