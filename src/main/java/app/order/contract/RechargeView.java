package app.order.contract;

import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.pay.bean.RcListBean;

import java.util.ArrayList;

/**
 * The recharge page: the recharge options, the first-recharge offer and the balance.
 */
public interface RechargeView extends MvpView {

    void showRcList(ArrayList<RcListBean> list);

    void showFirstRecharge(FirstrechargeBean firstRecharge);

    void updateBalance(BalanceEntity balance);
}
