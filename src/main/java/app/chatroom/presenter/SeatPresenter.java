package app.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.ApplySeatList;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.SeatListPresenter;
import app.chatroom.mvp.SeatListView;
import app.mvp.observer.LoadingObserver;

/**
 * The seat-application list of a room: loads the pending applications, lets the host take an
 * applicant onto a seat or refuse one, and cancels the user's own application.
 */
public class SeatPresenter extends MvpBasePresenter<SeatListView> implements SeatListPresenter {

    private LoadingObserver<ApplySeatList> listRequest;

    @Override
    public void attachView(SeatListView view) {
        super.attachView(view);
        listRequest = new LoadingObserver<>(getMvpView(), result -> {
            if (isViewAttached()) {
                getMvpView().showSeatList(result);
            }
        }, e -> {
            if (isViewAttached()) {
                getMvpView().showError(e.getErrorMsg());
            }
        });
    }

    /** Loads the room's pending applications; the view picks the list of its seat type. */
    @Override
    public void lockSeat(long roomId, int seatType) {
        if (listRequest != null) {
            listRequest.cancel();
        }
        ChatRoomModel.getInstance().getSeatApplyList(getLifecycleProvider(), roomId, listRequest);
    }

    /** Takes an applicant onto a seat; the JSON body names the room, seat type and user. */
    @Override
    public void loadSeatsByKey(String key) {
        ChatRoomModel.getInstance().submitRoomJsonB(getLifecycleProvider(), key, new LoadingObserver<>(getMvpView(), result -> {
            if (isViewAttached()) {
                getMvpView().hideSeatLoading();
            }
        }, e -> {
            if (isViewAttached()) {
                getMvpView().onSeatListError(new InfoCaller(e.getErrorCode(), e.getErrorMsg()));
            }
        }));
    }

    /** Refuses the application of the given user. */
    @Override
    public void requestSeatWithReason(long roomId, String userId) {
        ChatRoomModel.getInstance().refuseSeat(getLifecycleProvider(), roomId, userId, actionObserver());
    }

    /** Cancels the user's own application for a seat. */
    @Override
    public void cancelSeatRequest(long roomId) {
        ChatRoomModel.getInstance().getRoomRankList(getLifecycleProvider(), roomId, actionObserver());
    }

    /** Opens or closes a seat (the seat index goes as the seat user). */
    @Override
    public void setSeatStatus(long roomId, int seatIndex) {
        ChatRoomModel.getInstance().setRoomUserState(getLifecycleProvider(), roomId, seatIndex, 0, actionObserver());
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (listRequest != null) {
            listRequest.cancel();
        }
    }

    private LoadingObserver<Object> actionObserver() {
        return new LoadingObserver<>(getMvpView(), result -> {
            if (isViewAttached()) {
                getMvpView().onSeatActionResult(new InfoCaller(0, null));
            }
        }, e -> {
            if (isViewAttached()) {
                getMvpView().onSeatActionResult(new InfoCaller(e.getErrorCode(), e.getErrorMsg()));
            }
        });
    }
}
