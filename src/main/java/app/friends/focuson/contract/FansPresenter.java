/*
 * Contract for a presenter that loads a paged followers list and changes or removes follow
 * relations for a FansView.
 */
package app.friends.focuson.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FansPresenter extends MvpPresenter<FansView>{

    void loadFansList(int type, String limit, String page, String area, String area_id);

    void unfollow(String me, String follow_user_id);

    void changeRelation(String me, String new_user_id);
}
