/*
 * Runs the seat requests shared by seat presenters and routes each reply to a SeatView callback.
 * lockSeat and leaveSeat reuse the long-lived observers refreshObserver and seatObserver,
 * cancelling any request still pending on them before issuing the next. applySeat builds a fresh
 * observer on each call. Every listener first returns if the view is null or inactive. Info and
 * error replies that carry a non-empty message are shown as a toast, except on the error paths of
 * the two shared observers, which only update the view.
 */
package app.chatroom.seat.presenter.base;

import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.TopicRoomPullSeatsBean;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.listener.game.mvp.enter.seat.ChatRoomPresenter;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.velnedor.EmptyUtils;

import kotlin.jvm.functions.Function1;

/**
 * description：给麦位增加presenter
 */
public class BaseSeatPresenter<V extends SeatView> extends ChatRoomPresenter<V> implements SeatActions {

    public BaseSeatPresenter(V view) {
        super(view);
    }


    /**
     * lockSeat sets this before its request, and refreshObserver reads it when the reply arrives,
     * so replies report the flag from the latest call; it is false until lockSeat runs.
     */
    public boolean refreshing;

    @Override
    public void lockSeat(long roomId, long lastSeatId, boolean refreshing) {
        this.refreshing = refreshing;
        // Cancels the previous refresh still in flight, because the same observer is handed to the
        // next request.
        if (refreshObserver != null) {
            refreshObserver.cancel();
        }

        // Loads seats after lastSeatId; the reply lands in refreshObserver.
        ChatRoomModel.getInstance().getTopicRoomSeatsByLast(getView().getChatSession(), roomId, lastSeatId, refreshing, refreshObserver);
    }

    @Override
    public void leaveSeat(long roomId, long lastSeatId) {

        if (seatObserver != null) {
            seatObserver.cancel();
        }

        ChatRoomModel.getInstance().getTopicRoomSeats(getView().getChatSession(), roomId, lastSeatId, seatObserver);
    }


    @Override
    public void applySeat(long roomId, long chatId, int seatNumber, final Function1<Boolean, Boolean> callback) {

        // A new observer is built on each call, so overlapping applySeat calls do not cancel one
        // another.
        ChatRoomModel.getInstance().muteSeatClose(getView().getChatSession(), roomId, chatId, seatNumber, new QuietObserver<ChatRoomPersonMic>(getView(), new PresenterCallbacks.ResultListener<ChatRoomPersonMic>() {
            @Override
            public void onResult(ChatRoomPersonMic bean) {
                if (getView() == null || !getView().isViewActive())
                    return;
                // A normal result goes to onLockSeatResult, while info and error replies both go
                // to onApplySeatSuccess with the same callback.
                getView().onLockSeatResult(callback);
            }
        }, new PresenterCallbacks.InfoListener() {
            @Override
            public void onInfo(InfoCaller info) {
                if (getView() == null || !getView().isViewActive()) {
                    return;
                }
                getView().onApplySeatSuccess(callback);
                if (info != null && EmptyUtils.isNotEmpty(info.getErrorMsg())) {
                    ToastUtil.s(info.getErrorMsg());
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (getView() == null || !getView().isViewActive()) {
                    return;
                }
                getView().onApplySeatSuccess(callback);
                if (e != null && EmptyUtils.isNotEmpty(e.getErrorMsg())) {
                    ToastUtil.s(e.getErrorMsg());
                }
            }
        }));
    }


    /**
     * Field initializers run after super(view) returns, so getView() here sees what the superclass
     * constructor stored.
     */
    public QuietObserver<TopicRoomPullSeatsBean> refreshObserver = new QuietObserver<>(getView(),new PresenterCallbacks.ResultListener<TopicRoomPullSeatsBean>() {
        @Override
        public void onResult(TopicRoomPullSeatsBean bean) {
            if (getView() == null || !getView().isViewActive())
                return;
            if (bean != null) {
                // refreshing fills the append parameter and getLastPage fills the hasMore
                // parameter; a null bean changes nothing.
                getView().showRefreshedSeats(refreshing, bean.getLastPage(), bean.getOnSeatList(), bean.getUnderSeatList());
            }
        }
    }, new PresenterCallbacks.InfoListener() {
        @Override
        public void onInfo(InfoCaller info) {
            if (getView() == null || !getView().isViewActive()) {
                return;
            }
            // Both info and error replies report the loading state using the same refreshing flag.
            getView().setLoadingState(refreshing);
            if (info != null && EmptyUtils.isNotEmpty(info.getErrorMsg())) {
                ToastUtil.s(info.getErrorMsg());
            }
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException e) {
            if (getView() == null || !getView().isViewActive())
                return;
            getView().setLoadingState(refreshing);
        }
    });

    public QuietObserver<TopicRoomPullSeatsBean> seatObserver = new QuietObserver<>(getView(),new PresenterCallbacks.ResultListener<TopicRoomPullSeatsBean>() {
        @Override
        public void onResult(TopicRoomPullSeatsBean bean) {
            if (getView() == null || !getView().isViewActive())
                return;
            if (bean != null) {
                // A null bean leaves the view as it is; info and error replies call
                // onSeatRequestFailed instead.
                getView().showSeats(bean.getId(), bean.getDataType(), bean.getOnSeatList(), bean.getUnderSeatList());
            }
        }
    }, new PresenterCallbacks.InfoListener() {
        @Override
        public void onInfo(InfoCaller info) {
            if (getView() == null || !getView().isViewActive()) {
                return;
            }
            getView().onSeatRequestFailed();
            if (info != null && EmptyUtils.isNotEmpty(info.getErrorMsg())) {
                ToastUtil.s(info.getErrorMsg());
            }
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException e) {
            if (getView() == null || !getView().isViewActive())
                return;
            getView().onSeatRequestFailed();
        }
    });
}
