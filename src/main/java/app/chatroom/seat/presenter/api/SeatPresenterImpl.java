/*
 * Seat presenter for a TypedSeatView that uses BaseSeatPresenter's behavior unchanged.
 */
package app.chatroom.seat.presenter.api;

import app.chatroom.seat.presenter.base.BaseSeatPresenter;

public class SeatPresenterImpl extends BaseSeatPresenter<TypedSeatView> implements SeatPresenter{
    public SeatPresenterImpl(TypedSeatView view) {
        super(view);
    }
}
