/*
 * Saves a room's name and notice from a ChatRoomSettingView through one LoadingObserver created in
 * attachView. updateRoomSetting cancels any pending save on that observer and calls setRoomNotice
 * with roomId, roomName and roomNotice. Success ends in onSettingSaved and an API error shows its
 * message, and each is skipped once the view is detached.
 */
package app.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.ChatRoomSettingPresenter;
import app.chatroom.mvp.ChatRoomSettingView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * Function: Live room settings presenter.
 */
public class ChatRoomJoinPresenter extends MvpBasePresenter<ChatRoomSettingView>
    implements ChatRoomSettingPresenter {

  /**
   * This is null until attachView runs, so attachView must come before updateRoomSetting.
   */
  private LoadingObserver<Object> joinRequest;

  @Override public void attachView(ChatRoomSettingView view) {
    super.attachView(view);
    joinRequest = new LoadingObserver<>(getMvpView(), new ObjectSuccessListener(),new ErrorListener());
  }

  @Override
  public void updateRoomSetting(long roomId, String roomName, String roomNotice) {
    if (joinRequest != null) {
      joinRequest.cancel();
    }
    ChatRoomModel.getInstance().setRoomNotice(this.getLifecycleProvider(), roomId, roomName, roomNotice,
        this.joinRequest);
  }

  @Override public void cancelRequestOnDestroy() {
    if (joinRequest != null) {
      joinRequest.cancel();
    }
  }

  private class ObjectSuccessListener implements PresenterCallbacks.ResultListener<Object> {
    /**
     * The response body is ignored, and any success counts as saved.
     */
    @Override public void onResult(Object result) {
      if (!isViewAttached()) {
        return;
      }
      getMvpView().onSettingSaved();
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
