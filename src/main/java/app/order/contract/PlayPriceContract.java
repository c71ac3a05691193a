package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.replay.bean.gameaccount.NewRequestPriceBean;

/**
 * Asks the estimated price of an order (master, game, count, activity).
 */
public interface PlayPriceContract extends MvpPresenter<PlayPriceView> {

    void requestPlayPrice(NewRequestPriceBean requestBean);
}
