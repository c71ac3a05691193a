/*
 * View callbacks for the list: the paged PDGodList data, an empty state, and a failure that
 * carries its InfoCaller.
 */
package app.chatroom.mvp;

import com.evmebex.android.common.entity.PDGodList;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.retrofit.InfoCaller;

public interface GodListView extends MvpView {
    void showGodList(PDGodList data);
    void onGodListEmpty();
    void onGodListError(InfoCaller infoCaller);
}
