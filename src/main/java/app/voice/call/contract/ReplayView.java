/*
 * View contract for replay data: a loading indicator that is shown and hidden, and a list of
 * master detail entries delivered together with the page type.
 */
package app.voice.call.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.MasterDetailsEntity;

import java.util.List;

public interface ReplayView extends MvpView {
    /**
     * 显示加载动画
     */
    void showReplayLoading();

    /**
     * 显示数据
     * @param pageType 请求页数
     * */
    void showMasterList(List<MasterDetailsEntity> masterDetailsEntities, int pageType);

    /**
     * 隐藏加载动画
     */
    void hideReplayLoading();
}
