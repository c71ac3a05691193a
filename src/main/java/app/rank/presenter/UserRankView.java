/*
 * View contract for showing a room's user rank, or an empty state when there is none.
 */
package app.rank.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.view.rankview.RankUserEntity;

public interface UserRankView extends MvpView {
    void showUserRank(RankUserEntity bean);

    void showEmpty();
}
