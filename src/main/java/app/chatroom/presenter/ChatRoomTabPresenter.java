/*
 * Requests main-tab room data for a MainTabView, building a new QuietObserver for each request, so
 * there is nothing to cancel on destroy. updateTabBadge always asks for index 0, and
 * loadRoomByIndex passes type, room and index to getMainTabRooms. Results go to showTabData, and
 * API errors go to showTabMessage with both their code and message.
 */
package app.chatroom.presenter;

import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.MainTabPresenter;
import app.chatroom.mvp.MainTabView;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;

public class ChatRoomTabPresenter extends MvpBasePresenter<MainTabView>
    implements MainTabPresenter {
  @Override public void attachView(MainTabView view) {
    super.attachView(view);
  }

  @Override
  public void updateTabBadge(int type, String room) {
    loadRoomByIndex(0, type, room);
  }

  public void loadRoomByIndex(int index, int type, String room) {
    ChatRoomModel.getInstance().getMainTabRooms(this.getLifecycleProvider(), type, room, index,
        new QuietObserver<>(getMvpView(), new ChatRoomDataListener(type), new ErrorListener()));
  }

  @Override public void cancelRequestOnDestroy() {

  }

  private class ChatRoomDataListener implements PresenterCallbacks.ResultListener<MainTabChatRoomData> {

    /**
     * Fixed for each request, so each observer reports under the value it was created with.
     */
    private int roomIndex = 0;

    public ChatRoomDataListener(int index) {
      roomIndex = index;
    }

    @Override public void onResult(MainTabChatRoomData result) {
      if (!isViewAttached()) {
        return;
      }
      getMvpView().showTabData(roomIndex, result);
    }
  }

  private class ErrorListener implements PresenterCallbacks.ErrorListener {
    @Override public void onApiError(ApiException e) {
      if (!isViewAttached()) {
        return;
      }
      getMvpView().showTabMessage(e.getErrorCode(), e.getErrorMsg());
    }
  }
}
