/*
 * Each loadWinningRecords call cancels the request still held, then asks ChatRoomModel for one
 * page and routes the answer to the attached view. A non-empty record list is shown, any other
 * answer marks the end, and an API error has its own view call. Only the latest request is kept,
 * so one page load runs at a time.
 */
package app.common.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.entity.ChatRoomWinningRecordInfo;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.WinningRecordPresenter;
import app.chatroom.mvp.WinningRecordView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * Loads the user's treasure-box winning records page by page; an empty page tells the view the
 * list has ended.
 */
public class WinningRecordPresenterImpl extends MvpBasePresenter<WinningRecordView>
        implements WinningRecordPresenter {

    private LoadingObserver<ChatRoomWinningRecordInfo> recordRequest;

    @Override
    public void cancelRequestOnDestroy() {
        if (recordRequest != null) {
            recordRequest.cancel();
        }
    }

    @Override
    public void loadWinningRecords(long roomId, int page) {
        // Cancelling first means a late answer for an older page cannot reach the view after a
        // newer page was asked for.
        cancelRequestOnDestroy();
        recordRequest = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            // A null result, a null list and an empty list all count as the end of the records.
            if (result != null && result.getRecord() != null && !result.getRecord().isEmpty()) {
                getMvpView().showWinningRecords(result.getRecord());
            } else {
                getMvpView().onWinningRecordsEmpty();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (isViewAttached()) {
                    getMvpView().onWinningRecordsError();
                }
            }
        });
        ChatRoomModel.getInstance().getWinningRecords(getLifecycleProvider(), roomId, page, recordRequest);
    }
}
