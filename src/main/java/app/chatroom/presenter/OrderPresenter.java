package app.chatroom.presenter;

import app.chatroom.api2.ChatRoomModel;
import app.mvp.observer.QuietObserver;

/**
 * Presenter of the order (dispatch) room: the room presenter, plus the boss-seat application and
 * the reload of the room's order state. The queue and the order changes arrive through the room's
 * messages.
 */
public class OrderPresenter extends ChatRoomPresenter {

    /** Queues the current user for the boss seat (seat type 2). */
    public void applySeat(long roomId) {
        ChatRoomModel.getInstance().queueSeatByType(getLifecycleProvider(), roomId, 2, new QuietObserver<>(getMvpView(), result -> {
        }, this::handleApiError));
    }

    /** Reloads the room info, whose order fields the room applies in applyRoomInfo. */
    public void loadOrderState() {
        loadRoomConfig();
    }
}
