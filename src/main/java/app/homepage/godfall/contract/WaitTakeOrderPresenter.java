/*
 * Presenter contract bound to WaitTakeOrderView with a single no-argument load.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface WaitTakeOrderPresenter extends MvpPresenter<WaitTakeOrderView> {

    void loadWaitTakeOrder();
}
