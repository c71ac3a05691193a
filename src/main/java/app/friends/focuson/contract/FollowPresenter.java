/*
 * Contract for a presenter that loads a user's paged follow list and changes or removes follow
 * relations for a FollowView.
 */
package app.friends.focuson.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FollowPresenter extends MvpPresenter<FollowView> {

    void loadFocusonList(int type, String limit, String page, String area, String area_id, String mUserId);

    void unfollow(String me, String his);

    void changeRelation(String me, String new_user_id);
}
