/*
 * Presenter contract bound to GameAccountView that loads either all game accounts or only those of
 * one int account type.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface GameAccountPresenter extends MvpPresenter<GameAccountView> {

    void loadGameAccounts();

    void loadGameAccountsByType(int accountType);
}
