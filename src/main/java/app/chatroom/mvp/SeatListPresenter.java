/*
 * Presenter contract for seat applications: it requests or cancels a seat in a room, loads seats
 * by key, and locks a seat or sets its status by index.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface SeatListPresenter extends MvpPresenter<SeatListView> {
    void requestSeatWithReason(long roomId, String reason);
    void loadSeatsByKey(String key);

    void cancelSeatRequest(long roomId);

    void lockSeat(long roomId, int seatIndex);

    void setSeatStatus(long roomId, int seatIndex);
}
