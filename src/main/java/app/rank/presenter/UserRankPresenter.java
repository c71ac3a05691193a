/*
 * Presenter contract for loading a room's user rank and week rank into a UserRankView.
 */
package app.rank.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface UserRankPresenter extends MvpPresenter<UserRankView> {
    void loadUserRank(long room_id);

    void loadWeekRank(long room_id);
}
