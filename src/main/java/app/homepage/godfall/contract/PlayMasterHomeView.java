/*
 * View contract for the play-master home screen. It receives master info and a WaitTakeOrderBean,
 * an empty notice, or an error as int code and message, plus a hideRefresh call.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;

public interface PlayMasterHomeView extends MvpView {

    void showPlayMasterInfo(PlayMasterInfoEntity entity);

    void showWaitOrder(WaitTakeOrderBean bean);

    void onPlayMasterEmpty();

    void showPlayMasterError(int code, String message);

    void hideRefresh();
}
