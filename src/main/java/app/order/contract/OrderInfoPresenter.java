package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * Loads a master's games, the service periods of a new or changed order and the largest count
 * that can be ordered.
 */
public interface OrderInfoPresenter extends MvpPresenter<PayOrderView> {

    void requestDirectionalGames(int godId);

    void requestCreateOrder(int godId, int gameId, int num, int activityId, boolean isModify);

    void requestModifyOrder(String orderId, int godId, int gameId, int num, boolean isModify);

    void requestMaxOrderNum(int gameId, long startTime, int godId, String exceptOrderId);
}
