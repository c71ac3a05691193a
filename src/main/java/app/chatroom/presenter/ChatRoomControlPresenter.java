/*
 * Drives a ChatRoomUserInfoView through three LoadingObservers built in attachView, each paired
 * with its own success listener and an ErrorListener. reportUser sends username and reason to
 * getUserCard and hands the returned entity to showUserInfo. setUserAlias sends userId and reason
 * to sendRoomSource and signals onUserInfoLoaded on success. Neither method cancels a pending
 * request before reusing its observer, and cancelRequestOnDestroy cancels all three.
 */
package app.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.ChatRoomUserInfoPresenter;
import app.chatroom.mvp.ChatRoomUserInfoView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * Function: Room user info manager presenter.
 */
public class ChatRoomControlPresenter extends MvpBasePresenter<ChatRoomUserInfoView>
    implements ChatRoomUserInfoPresenter {

  /**
   * Observer for sendRoomSource, whose success ends in onUserInfoLoaded through
   * ObjectSuccessListener2.
   */
  private LoadingObserver<Object> closeRequest;
  /**
   * Its success calls showUserInfoLoading, and like the other two it is cancelled on destroy.
   */
  private LoadingObserver<Object> muteRequest;
  /**
   * Observer for getUserCard, whose entity is passed to showUserInfo as it is, null included,
   * since UserEntityListener does not check it.
   */
  private LoadingObserver<ChatRoomUserEntity> userRequest;

  @Override public void attachView(ChatRoomUserInfoView view) {
    super.attachView(view);
    closeRequest = new LoadingObserver<>(getMvpView(), new ObjectSuccessListener2(), new ErrorListener());
    muteRequest = new LoadingObserver<>(getMvpView(), new ObjectSuccessListener(),new ErrorListener());
    userRequest = new LoadingObserver<>(getMvpView(), new UserEntityListener(),new ErrorListener());
  }

  /**
   * Each field is checked because all three stay null if attachView never ran.
   */
  @Override public void cancelRequestOnDestroy() {
    if (closeRequest != null) {
      closeRequest.cancel();
    }
    if (muteRequest != null) {
      muteRequest.cancel();
    }
    if (userRequest != null) {
      userRequest.cancel();
    }
  }

  @Override
  public void reportUser(String username, String reason) {
    ChatRoomModel.getInstance().getUserCard(this.getLifecycleProvider(), username, reason,
        userRequest);
  }

  @Override
  public void setUserAlias(long userId, String reason) {
    ChatRoomModel.getInstance().sendRoomSource(this.getLifecycleProvider(), userId, reason,
        closeRequest);
  }

  private class ObjectSuccessListener implements PresenterCallbacks.ResultListener<Object> {
    @Override public void onResult(Object result) {
      // The result value is ignored and only the fact of success is used.
      if (!isViewAttached()) {
        return;
      }
      getMvpView().showUserInfoLoading();
    }
  }

  private class ObjectSuccessListener2 implements PresenterCallbacks.ResultListener<Object> {
    @Override public void onResult(Object result) {
      if (!isViewAttached()) {
        return;
      }
      getMvpView().onUserInfoLoaded();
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

  private class UserEntityListener implements PresenterCallbacks.ResultListener<ChatRoomUserEntity> {
    @Override public void onResult(ChatRoomUserEntity entity) {
      if (!isViewAttached()) {
        return;
      }
      getMvpView().showUserInfo(entity);
    }
  }
}
