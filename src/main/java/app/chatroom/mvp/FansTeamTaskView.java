/*
 * View callbacks for a fan team task: its detail entity, plus refresh and completion signals with
 * no data.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.entity.radio.FansTeamTaskEntity;

public interface FansTeamTaskView extends MvpView {
    void showTaskDetail(FansTeamTaskEntity data);
    void onTaskRefreshed();
    void onTaskCompleted();
}
