package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.GamesInfoPayBean;

/**
 * The page that shows the game, regions and prices of an order to pay.
 */
public interface GamesInfoPayView extends MvpView {

    void onGamesInfoLoaded(GamesInfoPayBean gamesInfoPayBean);

    void finishPage();
}
