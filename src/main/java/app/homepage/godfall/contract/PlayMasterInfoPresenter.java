/*
 * Presenter contract bound to PlayMasterInfoView that loads by userId and gameId, or reloads with
 * no arguments.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface PlayMasterInfoPresenter extends MvpPresenter<PlayMasterInfoView> {

    void reloadPlayMasterInfo();

    void loadPlayMasterInfo(String userId, String gameId);
}
