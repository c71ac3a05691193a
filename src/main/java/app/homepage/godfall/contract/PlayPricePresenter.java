/*
 * Presenter contract bound to PlayPriceView that loads prices for an int gameId or sends a
 * RequestPriceBean price request.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.replay.bean.RequestPriceBean;

public interface PlayPricePresenter extends MvpPresenter<PlayPriceView> {

    void loadPlayPrice(int gameId);

    void requestPlayPrice(RequestPriceBean requestPriceBean);
}
