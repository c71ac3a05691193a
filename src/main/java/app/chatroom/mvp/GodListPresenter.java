/*
 * Presenter contract whose refresh and load calls take the same room id, page and key.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface GodListPresenter extends MvpPresenter<GodListView> {
    void refreshGodList(long roomId, long page, String key);
    void loadGodList(long roomId, long page, String key);
}
