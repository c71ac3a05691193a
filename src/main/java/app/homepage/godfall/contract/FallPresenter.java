/*
 * Presenter contract bound to FallView that loads FallMeta for a given extra string.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FallPresenter extends MvpPresenter<FallView> {

    void loadFallMeta(String extra);
}
