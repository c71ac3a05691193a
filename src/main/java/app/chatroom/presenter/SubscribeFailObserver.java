/*
 * Failure listener for loadRoomBanner's unsubscribe request. It runs the shared ApiErrorObserver
 * path, then, while the view is attached, calls handleApiError and sets the room's subscribed flag
 * to 2 when the room info exists. presenter.super() binds the inner superclass.
 */
package app.chatroom.presenter;

import com.evmebex.android.lib.retrofit.ApiException;

import app.chatroom.ChatRoomSeatManager;

public class SubscribeFailObserver extends ChatRoomPresenter.ApiErrorObserver {

    private final ChatRoomPresenter presenter;

    public SubscribeFailObserver(ChatRoomPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onApiError(ApiException error) {
        super.onApiError(error);
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.handleApiError(error);
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
        }
    }
}
