/*
 * Presenter contract that sets a badge string on the tab at tabIndex.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface MainTabPresenter extends MvpPresenter<MainTabView> {
    void updateTabBadge(int tabIndex, String badge);
}
