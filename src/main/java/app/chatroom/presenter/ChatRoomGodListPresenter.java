/*
 * Loads and updates a room's god list for a GodListView, building a new LoadingObserver for each
 * call instead of keeping one in a field, so nothing is held to cancel and cancelRequestOnDestroy
 * is empty. Each observer takes a result callback, a second error callback that carries a code and
 * message, and a PresenterCallbacks.ErrorListener for API errors. loadGodList shows the list or
 * the empty state. refreshGodList reports both success and the coded error through onGodListError.
 */
package app.chatroom.presenter;

import com.evmebex.android.common.entity.PDGodList;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.StringUtils;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.GodListPresenter;
import app.chatroom.mvp.GodListView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * Function: Room god list presenter.
 */
public class ChatRoomGodListPresenter extends MvpBasePresenter<GodListView>
    implements GodListPresenter {

  @Override public void attachView(GodListView view) {
    super.attachView(view);
  }

  @Override
  public void loadGodList(long roomId, long type, String remark) {
    ChatRoomModel.getInstance().getPdGodList(this.getLifecycleProvider(), roomId, type, remark,
        new LoadingObserver<PDGodList>(getMvpView(), result -> {
          if (!isViewAttached()) {
            return;
          }
          // Only null counts as empty here, and the contents of PDGodList are not inspected.
          if (result != null) {
            getMvpView().showGodList(result);
          } else {
            getMvpView().onGodListEmpty();
          }
        }, e -> {
          if (!isViewAttached()) {
            return;
          }
          // A code of 0 or a blank message ends silently, with no error text and no empty state
          // sent to the view.
          if (e.getErrorCode() == 0 || StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
            return;
          }
          getMvpView().showError(e.getErrorMsg());
          getMvpView().onGodListEmpty();
        }, new PresenterCallbacks.ErrorListener() {
          @Override public void onApiError(ApiException e) {
            if (!isViewAttached()) {
              return;
            }
            // Unlike the coded path, an API error always shows the message and then the empty
            // state.
            getMvpView().showError(e.getErrorMsg());
            getMvpView().onGodListEmpty();
          }
        }));
  }

  @Override
  public void refreshGodList(long roomId, long type, String remark) {
    ChatRoomModel.getInstance().assignGodToRoom(this.getLifecycleProvider(), roomId, type, remark,
        new LoadingObserver<Object>(getMvpView(), result -> {
          // A done delete is told as code 0, on which the view reloads its list.
          if (isViewAttached()) {
            getMvpView().onGodListError(new InfoCaller(0, null));
          }
        }, e -> {
          if (!isViewAttached()) {
            return;
          }
          // The coded error goes to the view unchanged, so onGodListError sees both this and the
          // code 0 sent on success.
          getMvpView().onGodListError(e);
        }, new ErrorListener()));
  }

  @Override public void cancelRequestOnDestroy() {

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
