/*
 * Satisfies ChatRoomBasePresenter for views that need no data: attachView only delegates to the
 * base class, and there are no requests to cancel on destroy.
 */
package app.chatroom.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;

import app.chatroom.mvp.ChatRoomBasePresenter;
import app.chatroom.mvp.ChatRoomBaseView;

/**
 * Function: Room Base Presenter empty implementation.
 */
public class ChatRoomEmptyPresenter extends MvpBasePresenter<ChatRoomBaseView>
    implements ChatRoomBasePresenter {
  @Override public void attachView(ChatRoomBaseView view) {
    super.attachView(view);
  }

  @Override public void cancelRequestOnDestroy() {

  }
}
