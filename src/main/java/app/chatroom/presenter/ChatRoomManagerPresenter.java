/*
 * Lists room users for a FansListView in two ways. loadFans and refreshFans both cancel and
 * reissue the same getRoomUsersByCat query with category 3 on the shared managerRequest observer.
 * ManagerListListener then sends a non-empty list to showFansUsers and anything else to
 * onFansEmpty. loadFansByPage instead pages radio fans for the first seated user from
 * ChatRoomSeatManager, through a new observer on each call that is not held, so
 * cancelRequestOnDestroy does not reach it.
 */
package app.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.chatroom.entity.ChatRoomFans4RadioEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.FansListPresenter;
import app.chatroom.mvp.FansListView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

/**
 * Function: Room manager list presenter.
 */
public class ChatRoomManagerPresenter extends MvpBasePresenter<FansListView> implements FansListPresenter {

  /**
   * Shared by loadFans and refreshFans, and null until attachView runs.
   */
  private LoadingObserver<List<ChatRoomUserEntity>> managerRequest;

  @Override public void attachView(FansListView view) {
    super.attachView(view);
    managerRequest = new LoadingObserver<>(getMvpView(), new ManagerListListener(),new ErrorListener());
  }

  @Override public void cancelRequestOnDestroy() {
    if (managerRequest != null) {
      managerRequest.cancel();
    }
  }

  @Override
  public void loadFans() {
    if (managerRequest != null) {
      managerRequest.cancel();
    }
    ChatRoomModel.getInstance().getRoomUsersByCat(this.getLifecycleProvider(),
        3, managerRequest);
  }

  @Override
  public void loadFansByPage(int page) {
    ChatRoomUserEntity mUserEntity = ChatRoomSeatManager.getInstance().getFirstUser();
    // With no first user, or a null or empty id, there is no one to page fans for, so the call
    // returns and the view hears nothing.
    if(mUserEntity == null || StringUtils.isEmptyOrNullStr(mUserEntity.getId())){
      return;
    }
    // The room id also comes from ChatRoomSeatManager, and the user id string is turned into a
    // long by ValueOf.toLong.
    ChatRoomModel.getInstance().getRadioFansPage(this.getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), ValueOf.toLong(mUserEntity.getId()),
        page, new LoadingObserver<List<ChatRoomFans4RadioEntity>>(getMvpView(), data -> {
          if (!isViewAttached()) {
          return;
          }
          // Only page 1 shows the empty state: page 1 with an empty list gives onFansEmpty, while
          // page 3 with an empty or null list still goes to showRadioFans.
          if(page == 1 && (data == null || data.isEmpty())){
            getMvpView().onFansEmpty();
          }else{
            getMvpView().showRadioFans(data);
          }
        }, new ErrorListener()));
  }

  @Override
  public void refreshFans() {
    if (managerRequest != null) {
      managerRequest.cancel();
    }
    ChatRoomModel.getInstance()
        .getRoomUsersByCat(this.getLifecycleProvider(),
            3, managerRequest);
  }

  private class ManagerListListener implements PresenterCallbacks.ResultListener<List<ChatRoomUserEntity>> {
    @Override public void onResult(List<ChatRoomUserEntity> result) {
      if (!isViewAttached()) {
        return;
      }
      if (result != null && result.size() > 0) {
        getMvpView().showFansUsers(result);
      } else {
        getMvpView().onFansEmpty();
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
