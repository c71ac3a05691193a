/*
 * View contract for play-master details: it shows a PlayMasterInfoEntity, reports an empty result,
 * or reports an error as int code and message.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;

public interface PlayMasterInfoView extends MvpView {

    void showPlayMasterInfoDetail(PlayMasterInfoEntity entity);

    void onPlayMasterInfoEmpty();

    void showPlayMasterInfoError(int code, String message);
}
