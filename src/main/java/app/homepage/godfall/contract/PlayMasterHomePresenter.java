/*
 * Presenter contract bound to PlayMasterHomeView that can refresh, load by page and pageSize, or
 * search by gameId and keyword.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface PlayMasterHomePresenter extends MvpPresenter<PlayMasterHomeView> {

    void refreshPlayMasters();

    void loadPlayMasters(int page, int pageSize);

    void searchPlayMasters(String gameId, String keyword);
}
