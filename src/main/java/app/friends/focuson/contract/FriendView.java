/*
 * Callbacks a friend list screen implements: a counted list, an empty state or a load error.
 */
package app.friends.focuson.contract;

import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface FriendView extends MvpView {
    void showListError();

    void showEmpty();

    void showList(String count, List<FocusonBean> list);
}
