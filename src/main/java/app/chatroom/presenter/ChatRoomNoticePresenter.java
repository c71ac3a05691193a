/*
 * Loads a room notice into a NoticeView through a QuietObserver created in attachView. loadNotice
 * passes roomId to getRoomNotice without cancelling a pending request first, so cancellation
 * happens only in cancelRequestOnDestroy. NoticeListener shows a non-null notice or the empty
 * state, and ErrorListener shows the API message. Both act only while the view is attached.
 */
package app.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.entity.Notice;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.NoticePresenter;
import app.chatroom.mvp.NoticeView;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;

/**
 * Function: Live room notice view presenter.
 */
public class ChatRoomNoticePresenter extends MvpBasePresenter<NoticeView>
    implements NoticePresenter {

  /**
   * This is null until attachView runs, so loadNotice must come after it.
   */
  private QuietObserver<Notice> noticeRequest;

  @Override public void attachView(NoticeView view) {
    super.attachView(view);
    noticeRequest = new QuietObserver<>(getMvpView(), new NoticeListener(), new ErrorListener());
  }

  @Override
  public void cancelRequestOnDestroy() {
    if (noticeRequest != null) {
      noticeRequest.cancel();
    }
  }

  @Override
  public void loadNotice(long roomId) {
    ChatRoomModel.getInstance().getRoomNotice(this.getLifecycleProvider(), roomId, noticeRequest);
  }

  private class NoticeListener implements PresenterCallbacks.ResultListener<Notice> {
    @Override
    public void onResult(Notice notice) {
      if (!isViewAttached()) {
        return;
      }
      // Only null counts as empty, and the notice's fields are not checked.
      if (notice != null) {
        getMvpView().showNotice(notice);
      } else {
        getMvpView().onNoticeEmpty();
      }
    }
  }

  private class ErrorListener implements PresenterCallbacks.ErrorListener {
    @Override public void onApiError(ApiException e) {
      if (!isViewAttached()) {
        return;
      }
      getMvpView().showError(e.getErrorMsg());
    }
  }
}
