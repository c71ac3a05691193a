/*
 * Presenter contract whose search takes a result type code, query, user, area and first-load or
 * load-more flags.
 */
package app.search.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ResultPresenter extends MvpPresenter<ResultView> {

    void search(int type, String params, String userId, String area, boolean isFirst, boolean isLoadmore);

}
