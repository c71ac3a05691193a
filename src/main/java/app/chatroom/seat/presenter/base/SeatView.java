/*
 * Callbacks a seat presenter uses to show on-seat and under-seat lists, to report loading state or
 * failure, and to pass an applySeat callback back to the view after a reply.
 */
package app.chatroom.seat.presenter.base;

import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;

import java.util.List;


import kotlin.jvm.functions.Function1;

public interface SeatView<P extends SeatActions> extends app.chatroom.listener.game.mvp.enter.seat.SeatView<P> {
    void showSeats(long roomId, int dataType, List<Seat4NewPerson> onSeatList, List<Seat4NewPerson> underSeatList);

    void onApplySeatSuccess(Function1<Boolean, Boolean> callback);

    void showRefreshedSeats(boolean append, boolean hasMore, List<Seat4NewPerson> onSeatList, List<Seat4NewPerson> underSeatList);

    void onLockSeatResult(Function1<Boolean, Boolean> callback);

    void setLoadingState(boolean refreshing);

    void onSeatRequestFailed();
}
