/*
 * View contract for showing a weekly rank result, or an empty state when there is none.
 */
package app.rank.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.entity.WeeklyRank;

public interface WeeklyRankView extends MvpView {
    void showWeeklyRank(WeeklyRank data);

    void showEmpty();
}
