/*
 * Presenter contract for loading a room's weekly rank, taking two string arguments.
 */
package app.rank.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface WeeklyRankPresenter extends MvpPresenter<WeeklyRankView> {
    void loadWeeklyRank(long room_id, String page, String size);
}
