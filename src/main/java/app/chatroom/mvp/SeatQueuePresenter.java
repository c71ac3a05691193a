/*
 * Presenter contract that moves to a chosen seat number in a room or removes the user from its
 * queue.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface SeatQueuePresenter extends MvpPresenter<SeatQueueView> {
    void changeSeat(long roomId, int mChosenNum);

    void removeFromQueue(long roomId);
}
