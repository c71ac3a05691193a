/*
 * Adds the radio and fans room requests to the room presenter: a seat request by type, the host's
 * fans privileges and the user's own fans entry. Each request checks isViewAttached before
 * touching the view. The fans results only reach the view when it is the matching fragment class.
 */
package app.chatroom.presenter;

import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4FansFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4RadioFragment;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api2.ChatRoomSeatModel;
import app.chatroom.api2.FansTeamModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;

/**
 * Presenter of the radio and fans rooms: the room presenter, plus the seat request by seat type
 * (7 to 9, the fans seats), the fans privileges of the host on the first seat, and the user's own
 * fans membership.
 */
public class RadioPresenter extends ChatRoomPresenter {

    public void publishData(long roomId, int seatType) {
        // A LoadingObserver with three callbacks: the publish data on success, an InfoCaller for a
        // server-side answer, and an error when the request fails.
        ChatRoomSeatModel.getInstance().requestSeatType(getLifecycleProvider(), roomId, seatType, new LoadingObserver<>(getMvpView(), publishData -> {
            if (isViewAttached()) {
                getMvpView().showPublishData(publishData);
            }
        }, infoCaller -> {
            if (isViewAttached()) {
                // dispatchInfoError runs first, and only then does the view get the same
                // InfoCaller.
                dispatchInfoError(infoCaller);
                getMvpView().onInfoLoaded(infoCaller);
            }
        }, error -> {
            if (isViewAttached()) {
                handleApiError(error);
                getMvpView().onRequestFailed(error);
            }
        }));
    }

    public void loadFansList() {
        // The host is whoever holds the first seat, converted to a long through ValueOf.toLong.
        long hostId = ValueOf.toLong(ChatRoomSeatManager.getInstance().getFirstUserId());
        ChatRoomModel.getInstance().getFansPrivilegeList(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), hostId, new QuietObserver<>(getMvpView(), privileges -> {
            // Privileges go only to a ChatRoom4RadioFragment; with any other view the result is
            // dropped.
            if (isViewAttached() && getMvpView() instanceof ChatRoom4RadioFragment) {
                ((ChatRoom4RadioFragment) getMvpView()).setPrivileges(privileges);
            }
        }, null));
    }

    public void loadFansUser(long roomId) {
        FansTeamModel.getInstance().loadFansUser(roomId, new QuietObserver<>(getMvpView(), fansUser -> {
            // A null fans user, or a view that is not a ChatRoom4FansFragment, leaves the view as
            // it is.
            if (isViewAttached() && fansUser != null && getMvpView() instanceof ChatRoom4FansFragment) {
                ((ChatRoom4FansFragment) getMvpView()).onFansUserEntityChanged(fansUser);
            }
        }, null));
    }
}
