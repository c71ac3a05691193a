package app.order.view;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.pay.bean.PeriodOfTime4Order;

/**
 * The service-period picker of an order.
 */
public interface OrderView extends MvpView {

    void setPeriodInfo(PeriodOfTime4Order periodOfTime);
}
