/*
 * View contract for game accounts: it receives a GameAccountsBean, plus a flag that turns the
 * refreshing state on or off.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.gameaccount.GameAccountsBean;

public interface GameAccountView extends MvpView {

    void showGameAccounts(GameAccountsBean accountsBean);

    void setRefreshing(boolean refreshing);
}
