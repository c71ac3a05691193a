/*
 * Seat view whose presenter must be a SeatPresenter; it adds no methods.
 */
package app.chatroom.seat.presenter.api;

import app.chatroom.seat.presenter.base.SeatView;

public interface TypedSeatView<P extends SeatPresenter> extends SeatView<P> {
}
