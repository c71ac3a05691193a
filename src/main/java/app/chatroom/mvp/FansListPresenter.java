/*
 * Presenter contract for a fans list: a first load, a load by page number and a refresh.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FansListPresenter extends MvpPresenter<FansListView> {
    void loadFans();

    void loadFansByPage(int page);

    void refreshFans();
}
