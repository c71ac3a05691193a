/*
 * Presenter contract bound to CoupsView that loads coups filtered by an int status.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface CoupsPresenter extends MvpPresenter<CoupsView> {

    void loadCoups(int status);
}
