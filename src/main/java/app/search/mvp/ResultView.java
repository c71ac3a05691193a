/*
 * View contract that receives search results as one mixed list of objects.
 */
package app.search.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface ResultView extends MvpView {

    void showResults(List<Object> resultList);

}
