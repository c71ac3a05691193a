/*
 * View contract for the order flows. Successes arrive as typed beans or as a plain Object result.
 * Failures arrive as an ApiException, either alone through showApiError or with the same kind of
 * int status that showRankPrice takes through showOrderError. Hiding the loading state and the
 * created-order notice are separate calls.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.RankPriceBean;

public interface OrderView extends MvpView {

    void showLastGame(LastGameBean bean);

    void showRankPrice(RankPriceBean bean, int status);

    void showOrderResult(Object object);

    void showOrderDetail(OrderDetailBean orderDetailBean);

    void showOrderError(ApiException e, int status);

    void hideOrderLoading();

    void showApiError(ApiException e);

    void onOrderCreated();

    void showGamesInfoPay(GamesInfoPayBean bean);
}
