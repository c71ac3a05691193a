package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * Loads the game information of an order to pay.
 */
public interface GamesInfoPayContract extends MvpPresenter<GamesInfoPayView> {

    void requestGamesInfoPay(int payOrderId);
}
