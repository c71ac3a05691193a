/*
 * Passes the filter list chosen in the play-game filter window on to the search activity: the base
 * listener's handling runs first, then the results go to a static method of SearchGameActivity
 * together with the activity stored at construction.
 */
package app.replay.filter;

import com.evmebex.android.replay.activity.SearchGameActivity;
import com.evmebex.android.replay.entity.FiltersEntity;
import com.evmebex.android.replay.view.FilterPlayGameWindow;

import java.util.List;

public class FilterResultListener extends FilterPlayGameWindow.EmptyMenuClickListener {

    public final SearchGameActivity activity;

    public FilterResultListener(SearchGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelectorResult(List<FiltersEntity> results) {
        super.onSelectorResult(results);
        SearchGameActivity.applySelectedFilters(activity,results);
    }
}
