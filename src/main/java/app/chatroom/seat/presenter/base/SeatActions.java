/*
 * Seat operations a presenter offers: two seat-list loads that take the last seat id, and a seat
 * application that takes a Boolean callback.
 */
package app.chatroom.seat.presenter.base;

import app.chatroom.listener.game.mvp.enter.seat.SeatPresenter;

import kotlin.jvm.functions.Function1;

public interface SeatActions extends SeatPresenter {

    void lockSeat(long roomId, long lastSeatId, boolean refreshing);

    void leaveSeat(long roomId, long lastSeatId);

    /**
     * description：申请麦位
     */
    void applySeat(long roomId, long chatId, int seatNumber, Function1<Boolean, Boolean> callback);
}
