package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * Loads the recharge options, the first-recharge offer and the balance.
 */
public interface RechargeContract extends MvpPresenter<RechargeView> {

    void subscribeRcList();

    void requestFirstRecharge();

    void unsubscribeBalance();
}
