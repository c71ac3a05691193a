package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.pay.bean.MaxOrderNumEntity;
import com.evmebex.pay.bean.PeriodOfTime4Order;

/**
 * The order page: the master's games, the service periods and the largest count that can be
 * ordered.
 */
public interface PayOrderView extends MvpView {

    void onGamesLoaded(DirectionalGamesBean data);

    void showError10(int code, String errorInfo);

    void onPeriodOfTimeLoaded(PeriodOfTime4Order data, boolean isModifying);

    void setMaxOrderNum(MaxOrderNumEntity data);
}
