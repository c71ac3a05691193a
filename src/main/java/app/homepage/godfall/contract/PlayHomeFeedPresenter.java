/*
 * Presenter contract bound to PlayHomeFeedView, with a refresh call and a load by page number.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface PlayHomeFeedPresenter extends MvpPresenter<PlayHomeFeedView> {

    void refreshPlayHomeFeed();

    void loadPlayHomeFeed(int page);
}
