package app.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ApplySeatQueue;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.SeatQueuePresenter;
import app.chatroom.mvp.SeatQueueView;
import app.mvp.observer.QuietObserver;

/**
 * The seat queue of the apply-queue dialog: loads the queue of one seat type and takes the user out
 * of it.
 */
public class ApplySeatQueuePresenter extends MvpBasePresenter<SeatQueueView> implements SeatQueuePresenter {

    /** Nothing to cancel: each request's observer drops its answer once the view is detached. */
    @Override
    public void cancelRequestOnDestroy() {
    }

    @Override
    public void changeSeat(long roomId, int seatType) {
        ChatRoomModel.getInstance().getRoomMembersList(null, roomId, seatType, new QuietObserver<ApplySeatQueue>(getMvpView(), queue -> {
            if (!isViewAttached()) {
                return;
            }
            if (queue == null) {
                getMvpView().onSeatQueueEmpty();
            } else {
                getMvpView().showSeatQueue(queue);
            }
        }, error -> {
            if (isViewAttached()) {
                getMvpView().onSeatQueueEmpty();
            }
        }));
    }

    /**
     * The view hears the outcome as a message: the cancel-success text, or the server's error.
     */
    @Override
    public void removeFromQueue(long roomId) {
        ChatRoomModel.getInstance().queueForSeat(null, roomId, new QuietObserver<Object>(getMvpView(), result -> {
            if (isViewAttached()) {
                getMvpView().onSeatQueueResult(new InfoCaller(0, ResUtil.getString(R.string.chat_room_cancel_up_seat_success)));
            }
        }, error -> {
            if (isViewAttached()) {
                getMvpView().onSeatQueueResult(new InfoCaller(error.getErrorCode(), error.getErrorMsg()));
            }
        }));
    }
}
