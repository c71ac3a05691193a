/*
 * Presenter contract bound to AboutPersonView that loads about-person data by page and pageSize.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface AboutPersonPresenter extends MvpPresenter<AboutPersonView> {

    void loadAboutPersons(int page, int pageSize);
}
