/*
 * Loads a room user list into a BlacklistView through one shared LoadingObserver that attachView
 * creates, so attachView must run before either request method. removeFromBlacklist and
 * addToBlacklist each cancel the pending request on that observer and then start a new
 * ChatRoomModel query with itemId: getRoomUsersAsync or getRoomMembersByRoom. Results go to
 * AdminListListener and API errors go to ErrorListener. Both listeners drop the callback once the
 * view is detached.
 */
package app.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.BlacklistPresenter;
import app.chatroom.mvp.BlacklistView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

/**
 * Function: Live room admin list presenter.
 */
public class ChatRoomAdminPresenter extends MvpBasePresenter<BlacklistView>
    implements BlacklistPresenter {

  /**
   * Created in attachView and reused by every request, it stays null until then.
   */
  private LoadingObserver<List<ChatRoomUserEntity>> adminRequest;

  @Override public void attachView(BlacklistView view) {
    super.attachView(view);
    adminRequest = new LoadingObserver<>(getMvpView(), new AdminListListener(),new ErrorListener());
  }

  @Override public void cancelRequestOnDestroy() {
    if (adminRequest != null) {
      adminRequest.cancel();
    }
  }

  @Override
  public void removeFromBlacklist(long itemId) {
    // Stops whatever request the shared observer is still serving before it is reused.
    if (adminRequest != null) {
      adminRequest.cancel();
    }
    ChatRoomModel.getInstance().getRoomUsersAsync(this.getLifecycleProvider(), itemId, adminRequest);
  }

  @Override
  public void addToBlacklist(long itemId) {
    if (adminRequest != null) {
      adminRequest.cancel();
    }
    ChatRoomModel.getInstance().getRoomMembersByRoom(this.getLifecycleProvider(), itemId, adminRequest);
  }

  private class AdminListListener implements PresenterCallbacks.ResultListener<List<ChatRoomUserEntity>> {

    @Override public void onResult(List<ChatRoomUserEntity> result) {
      if (!isViewAttached()) {
        return;
      }
      // A null result and an empty list both count as empty and reach onBlacklistEmpty.
      if (result != null && result.size() > 0) {
        getMvpView().showBlacklist(result);
      } else {
        getMvpView().onBlacklistEmpty();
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
