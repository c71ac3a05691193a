/*
 * Presenter contract bound to LastAccountView that loads the last account for a gameId.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface LastAccountPresenter extends MvpPresenter<LastAccountView> {

    void loadLastAccount(String gameId);
}
