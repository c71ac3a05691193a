/*
 * View contract for ranking: rank games arrive as a list plus one separate RankGamesEntity,
 * banners arrive as a list, and there is an empty-result callback.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.BannerBean;
import com.evmebex.android.replay.entity.RankGamesEntity;

import java.util.List;

public interface RankView extends MvpView {

    void showRankGames(List<RankGamesEntity> list, RankGamesEntity entity);

    void showBanners(List<BannerBean> list);

    void onRankEmpty();
}
