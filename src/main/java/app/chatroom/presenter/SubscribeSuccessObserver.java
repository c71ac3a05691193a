/*
 * Success listener for giftCall. It first runs MicOrderObserver, which calls updateMicCount with
 * messageType, then, while the view is attached, calls onNoticeHidden and sets the room's
 * subscribed flag to 2 when the room info exists.
 */
package app.chatroom.presenter;

import app.chatroom.ChatRoomSeatManager;

public class SubscribeSuccessObserver extends ChatRoomPresenter.MicOrderObserver {

    private final ChatRoomPresenter presenter;

    public SubscribeSuccessObserver(ChatRoomPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getMvpView().onNoticeHidden();
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(2);
        }

    }
}
