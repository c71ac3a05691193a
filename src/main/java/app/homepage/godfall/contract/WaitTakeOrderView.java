/*
 * View contract that shows a WaitTakeOrderBean or reports an error as int code and message.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;

public interface WaitTakeOrderView extends MvpView {

    void showWaitTakeOrder(WaitTakeOrderBean bean);

    void showWaitTakeOrderError(int code, String message);
}
