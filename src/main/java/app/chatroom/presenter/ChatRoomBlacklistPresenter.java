/*
 * Fills a MicQueueView with the room users of a given category, using one LoadingObserver that
 * attachView creates and every request reuses. loadMicQueue and removeFromMicQueue both cancel the
 * pending request and issue the same getRoomUsersByCat query with cat, so they refresh the list
 * the same way. UserListListener sends a non-empty list to showMicQueue and anything else to
 * onMicQueueEmpty, while ErrorListener shows the API message. Both return early once the view is
 * detached.
 */
package app.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.MicQueuePresenter;
import app.chatroom.mvp.MicQueueView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

/**
 * Function: Live room blacklist presenter.
 */
public class ChatRoomBlacklistPresenter extends MvpBasePresenter<MicQueueView>
    implements MicQueuePresenter {

  /**
   * This is null until attachView runs, so the request methods must not run before it or the model
   * receives a null observer.
   */
  private LoadingObserver<List<ChatRoomUserEntity>> listRequest;

  @Override public void attachView(MicQueueView view) {
    super.attachView(view);
    listRequest = new LoadingObserver<>(getMvpView(), new UserListListener(),new ErrorListener());
  }

  @Override
  public void loadMicQueue(int cat) {
    if (listRequest != null) {
      listRequest.cancel();
    }
    ChatRoomModel.getInstance().getRoomUsersByCat(this.getLifecycleProvider(), cat, listRequest);
  }

  @Override public void cancelRequestOnDestroy() {
    if (listRequest != null) {
      listRequest.cancel();
    }
  }

  @Override
  public void removeFromMicQueue(int cat) {
    if (listRequest != null) {
      listRequest.cancel();
    }
    ChatRoomModel.getInstance()
        .getRoomUsersByCat(this.getLifecycleProvider(), cat,
            listRequest);
  }

  private class UserListListener implements PresenterCallbacks.ResultListener<List<ChatRoomUserEntity>> {
    @Override public void onResult(List<ChatRoomUserEntity> result) {
      if (!isViewAttached()) {
        return;
      }
      // For example, a null result and an empty list both end in onMicQueueEmpty.
      if (result != null && result.size() > 0) {
        getMvpView().showMicQueue(result);
      } else {
        getMvpView().onMicQueueEmpty();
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
