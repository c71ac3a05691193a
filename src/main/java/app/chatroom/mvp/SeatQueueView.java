/*
 * View callbacks for the seat queue: its ApplySeatQueue data, an empty state, and an action result
 * carried as an InfoCaller.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.ApplySeatQueue;

public interface SeatQueueView extends MvpView {
    void onSeatQueueEmpty();
    void showSeatQueue(ApplySeatQueue data);
    void onSeatQueueResult(InfoCaller infoCaller);
}
