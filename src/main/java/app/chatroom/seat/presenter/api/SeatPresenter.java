/*
 * Marker for seat presenters; it adds nothing to SeatActions.
 */
package app.chatroom.seat.presenter.api;

import app.chatroom.seat.presenter.base.SeatActions;

public interface SeatPresenter extends SeatActions {
}
