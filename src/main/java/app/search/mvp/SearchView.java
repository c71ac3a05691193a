/*
 * View contract that receives result lists and int state codes for the footer, empty, retry and
 * loading displays.
 */
package app.search.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface SearchView extends MvpView {

    void showResults(List<Object> list);

    void showFooter(int state);

    void showEmptyState(int state);

    void showRetryState(int state);

    void showLoadingState(int state);
}
