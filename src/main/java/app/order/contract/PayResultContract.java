package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * Asks the server whether the trade was paid.
 */
public interface PayResultContract extends MvpPresenter<PayResultView> {

    void queryPayResult(String tradeInfo);
}
