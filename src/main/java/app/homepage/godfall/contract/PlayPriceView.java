/*
 * View contract that receives the results of the play-price flow. Data callbacks deliver price,
 * discount, order-place, pay info, game zone and directional game beans. Status callbacks for
 * empty, updated and error carry no payload. Warnings and failures both carry an int code and a
 * message but are separate methods, and hiding the loading state is its own call.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.android.replay.bean.GameZoneBean;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.OrderPlaceBean;
import com.evmebex.android.replay.bean.PlayDiscountInfo;
import com.evmebex.android.replay.entity.PlayPriceBean;

public interface PlayPriceView extends MvpView {

    void showPlayPrice(PlayPriceBean bean);

    void showPlayDiscount(PlayDiscountInfo playDiscountInfo);

    void showOrderPlace(OrderPlaceBean orderPlaceBean);

    void onPriceEmpty();

    void onPriceUpdated();

    void onPriceError();

    void showPlayPriceWarning(int code, String message);

    void showPriceFailure(int code, String message);

    void hidePriceLoading();

    void showPayInfo(GamesInfoPayBean gamesInfoPayBean);

    void showGameZones(GameZoneBean gameZoneBean);

    void showDirectionalGames(DirectionalGamesBean directionalGamesBean);
}
