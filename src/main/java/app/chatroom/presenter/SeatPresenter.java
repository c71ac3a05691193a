package app.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.ApplySeatList;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.SeatListPresenter;
import app.chatroom.mvp.SeatListView;
import app.mvp.observer.QuietObserver;

/**
 * The seat applications of a room (the apply list and the auction list): loads the pending
 * applicants, puts one on a seat, refuses one, cancels the user's own application and clears the
 * list. Refusing reports through onSeatActionResult, cancelling and clearing through
 * onSeatListError, whose code 0 means done.
 */
public class SeatPresenter extends MvpBasePresenter<SeatListView> implements SeatListPresenter {

    @Override
    public void lockSeat(long roomId, int seatIndex) {
        ChatRoomModel.getInstance().getSeatApplyList(getLifecycleProvider(), roomId,
                new QuietObserver<ApplySeatList>(getMvpView(), list -> {
                    if (!isViewAttached()) return;
                    if (list == null) {
                        getMvpView().onSeatListEmpty();
                    } else {
                        getMvpView().showSeatList(list);
                    }
                }, null));
    }

    /**
     * key is the request body: room_id, seat_type and the applicant's user_id.
     */
    @Override
    public void loadSeatsByKey(String key) {
        ChatRoomModel.getInstance().submitRoomJsonB(getLifecycleProvider(), key,
                new QuietObserver<Object>(getMvpView(), result -> {
                    if (isViewAttached()) getMvpView().hideSeatLoading();
                }, null));
    }

    @Override
    public void requestSeatWithReason(long roomId, String userId) {
        ChatRoomModel.getInstance().refuseSeat(getLifecycleProvider(), roomId, userId,
                new QuietObserver<Object>(getMvpView(), result -> {
                    if (isViewAttached()) getMvpView().onSeatActionResult(new InfoCaller(0, null));
                }, e -> {
                    if (isViewAttached()) getMvpView().onSeatActionResult(toInfo(e));
                }));
    }

    @Override
    public void cancelSeatRequest(long roomId) {
        ChatRoomModel.getInstance().queueForSeat(getLifecycleProvider(), roomId, listObserver());
    }

    @Override
    public void setSeatStatus(long roomId, int seatIndex) {
        ChatRoomModel.getInstance().getRoomSeatCount(getLifecycleProvider(), roomId, seatIndex, listObserver());
    }

    @Override
    public void cancelRequestOnDestroy() {
    }

    <T> QuietObserver<T> listObserver() {
        return new QuietObserver<T>(getMvpView(), result -> {
            if (isViewAttached()) getMvpView().onSeatListError(new InfoCaller(0, null));
        }, e -> {
            if (isViewAttached()) getMvpView().onSeatListError(toInfo(e));
        });
    }

    static InfoCaller toInfo(ApiException e) {
        return new InfoCaller(e.getErrorCode(), e.getErrorMsg());
    }
}
