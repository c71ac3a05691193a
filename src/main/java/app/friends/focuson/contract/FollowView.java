/*
 * Callbacks a follow list screen implements to show a relation state, a counted list, an unfollow
 * result, an empty list or a load failure.
 */
package app.friends.focuson.contract;

import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface FollowView extends MvpView {

    void showRelation(FocusonState focusonState);

    void showList(String count, List<FocusonBean> list);

    void showUnfollowResult(FocusonState data);

    void showEmpty();

    void showListError();
}
