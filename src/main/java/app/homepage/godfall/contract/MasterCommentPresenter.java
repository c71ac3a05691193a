/*
 * Presenter contract bound to MasterCommentView that loads master comments for a gameId by page
 * and pageSize.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface MasterCommentPresenter extends MvpPresenter<MasterCommentView> {

    void loadMasterComments(String gameId, int page, int pageSize);
}
