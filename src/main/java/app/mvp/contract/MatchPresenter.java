/*
 * Presenter contract for matching, bound to MatchView, with a call that sets a level.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface MatchPresenter extends MvpPresenter<MatchView> {
    void setLevel(int level);
}
