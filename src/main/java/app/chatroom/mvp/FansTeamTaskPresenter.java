/*
 * Presenter contract for fan team tasks. Refresh, claim and complete each address a task by room
 * id and seat index, while submitTaskEvent takes a LifecycleListener instead.
 */
package app.chatroom.mvp;

import app.chatroom.listener3.LifecycleListener;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FansTeamTaskPresenter extends MvpPresenter<FansTeamTaskView> {
    void refreshTask(long roomId, long seatIndex);
    void claimReward(long roomId, long seatIndex);
    void completeTask(long roomId, long seatIndex);
    void submitTaskEvent(LifecycleListener listener);
}
