/*
 * View contract for master comments: it receives a MasterCommentBean to show, or a separate
 * callback for an empty result.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.MasterCommentBean;

public interface MasterCommentView extends MvpView {

    void showMasterComment(MasterCommentBean bean);

    void onMasterCommentEmpty();
}
