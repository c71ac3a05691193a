/*
 * Presenter contract bound to RankView that refreshes, loads the rank list, loads rank games from
 * a LastGameBean and a RankGamesEntity, and loads banners.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.entity.RankGamesEntity;

public interface RankPresenter extends MvpPresenter<RankView> {

    void refreshRank();

    void loadRankList();

    void loadRankGames(LastGameBean lastGame, RankGamesEntity rankGames);

    void loadBanners();
}
