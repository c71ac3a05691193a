/*
 * View contract that either shows a LastAccount or is told that there is no account.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.LastAccount;

public interface LastAccountView extends MvpView {

    void showLastAccount(LastAccount account);

    void onNoAccount();
}
