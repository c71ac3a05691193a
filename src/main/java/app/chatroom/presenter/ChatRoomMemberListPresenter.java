/*
 * Feeds a ChatRoomMemberView from two ChatRoomModel queries that share one LoadingObserver built
 * in attachView. loadMembers calls getRoomUserList and removeMember calls getRoomSeatUsers, each
 * with roomId and each after cancelling the pending request, so whichever ran last owns the
 * observer. Both end in MemberListListener, which shows a non-empty list or the empty state, while
 * ErrorListener shows the API message. Both ignore callbacks after the view detaches.
 */
package app.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.ChatRoomMemberPresenter;
import app.chatroom.mvp.ChatRoomMemberView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

/**
 * Function: Room member list presenter.
 */
public class ChatRoomMemberListPresenter extends MvpBasePresenter<ChatRoomMemberView>
    implements ChatRoomMemberPresenter {

  /**
   * This is null until attachView runs, so neither request method should run before it.
   */
  private LoadingObserver<List<ChatRoomUserEntity>> memberRequest;

  @Override public void attachView(ChatRoomMemberView view) {
    super.attachView(view);
    memberRequest = new LoadingObserver<>(getMvpView(), new MemberListListener(),new ErrorListener());
  }

  @Override public void removeMember(long roomId) {
    if (memberRequest != null) {
      memberRequest.cancel();
    }
    ChatRoomModel.getInstance().getRoomSeatUsers(this.getLifecycleProvider(), roomId,
        memberRequest);
  }

  @Override public void cancelRequestOnDestroy() {
    if (memberRequest != null) {
      memberRequest.cancel();
    }
  }

  @Override
  public void loadMembers(long roomId) {
    if (memberRequest != null) {
      memberRequest.cancel();
    }
    ChatRoomModel.getInstance().getRoomUserList(this.getLifecycleProvider(), roomId,
        memberRequest);
  }

  private class MemberListListener implements PresenterCallbacks.ResultListener<List<ChatRoomUserEntity>> {
    @Override public void onResult(List<ChatRoomUserEntity> result) {
      if (!isViewAttached()) {
        return;
      }
      // A null result and an empty list are treated the same and reach onMembersEmpty.
      if (result != null && result.size() > 0) {
        getMvpView().showMembers(result);
      } else {
        getMvpView().onMembersEmpty();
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
