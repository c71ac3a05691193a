package app.chatroom.presenter;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.mvp.observer.QuietObserver;

/**
 * Presenter of the meet (sweet encounter) room: the room presenter, plus the host's choice of the
 * round (procedure), the end and the reset of the game, and a guest's request to take part. The
 * new round and the MVP arrive through the room's messages.
 */
public class MeetPresenter extends ChatRoomPresenter {

    public void selectMeetSeat(int procedure) {
        ChatRoomModel.getInstance().setRoomProcedure(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), procedure, new QuietObserver<>(getMvpView(), result -> {
        }, this::handleApiError));
    }

    public void loadMeetInfo() {
        sendHeartbeat(ChatRoomSeatManager.getInstance().getRoomId());
    }

    public void endMeet() {
        ChatRoomModel.getInstance().getRoomHostByRoom(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), new QuietObserver<>(getMvpView(), result -> {
        }, this::handleApiError));
    }

    public void closeMeet() {
        ChatRoomModel.getInstance().getRoomHostInfo(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), new QuietObserver<>(getMvpView(), result -> {
        }, this::handleApiError));
    }
}
