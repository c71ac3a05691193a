/*
 * Presenter contract for searching by query, user and area, with explicit page, page size and
 * first-load or load-more flags.
 */
package app.search.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface SearchPresenter extends MvpPresenter<SearchView> {

    void search(String params, String userId, String area, int page, int size, boolean isFirst, boolean isLoadmore);
}
