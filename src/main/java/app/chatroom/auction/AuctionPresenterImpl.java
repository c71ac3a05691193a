/*
 * Loads one page of auction records through ChatRoomModel and hands either the records or the API
 * error to the attached AuctionView. Each load stores its observer in request, replacing the
 * previous one, so cancelRequestOnDestroy cancels only the most recently started load. Both
 * callbacks check that a view is still attached before using it.
 */
package app.chatroom.auction;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRecordsBean;

import app.chatroom.api2.ChatRoomModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class AuctionPresenterImpl extends MvpBasePresenter<AuctionView> implements AuctionPresenter {

    /**
     * Observer of the latest load; it is null before any load and after cancelRequestOnDestroy.
     */
    public LoadingObserver request;

    @Override
    public void cancelRequestOnDestroy() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public void loadRecords(int pageNumber) {
        request = new LoadingObserver(getMvpView(),
                new AuctionRecordsCallback(),
                new AuctionErrorCallback());
        ChatRoomModel.getInstance().getAuctionRecords(null, pageNumber, request);
    }

    public class AuctionRecordsCallback implements PresenterCallbacks.ResultListener<AuctionRecordsBean> {

        @Override
        public void onResult(AuctionRecordsBean data) {
            // The view may have detached while the request was in flight, so the result is dropped
            // in that case.
            if (!isViewAttached()) return;
            getMvpView().showRecords(data);

        }
    }

    public class AuctionErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException ex) {
            if (!isViewAttached()) return;
            getMvpView().showError9(ex.getErrorCode(), ex.getErrorMsg());

        }
    }
}
