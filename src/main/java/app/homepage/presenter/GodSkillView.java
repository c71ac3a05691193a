/*
 * View contract for skill submission: a loading dialog, the fall items to show, and an error
 * message.
 */
package app.homepage.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.FallItemsEntity;

/**
 * 上传大神技能信息 view
 */
public interface GodSkillView extends MvpView {
    void showLoadingDialog();

    void showFallItems(FallItemsEntity entity);

    void showError4(String meg);
}
