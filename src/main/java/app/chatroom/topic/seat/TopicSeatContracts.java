/*
 * Pairs a topic seat view with its presenter actions; neither adds anything to the base seat
 * types.
 */
package app.chatroom.topic.seat;

import app.chatroom.seat.presenter.base.SeatActions;
import app.chatroom.seat.presenter.base.SeatView;

public interface TopicSeatContracts {
    interface TopicSeatView<P extends TopicSeatActions> extends SeatView<P> {
    }

    interface TopicSeatActions extends SeatActions {
    }
}
