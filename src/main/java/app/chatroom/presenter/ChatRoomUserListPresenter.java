package app.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.ChatRoomUserPresenter;
import app.chatroom.mvp.ChatRoomUserView;
import app.mvp.observer.LoadingObserver;

import java.util.List;

/**
 * Room user list for the @user picker: the whole list at once, or page by page (type, offset and
 * page size as the caller gives them).
 */
public class ChatRoomUserListPresenter extends MvpBasePresenter<ChatRoomUserView>
        implements ChatRoomUserPresenter {

    private LoadingObserver<List<ChatRoomUserEntity>> request;

    @Override
    public void requestUserList(long roomId) {
        cancelRequestOnDestroy();
        request = new LoadingObserver<>(getMvpView(), this::showAll, e -> showFailed());
        ChatRoomModel.getInstance().getRoomUserList(getLifecycleProvider(), roomId, request);
    }

    @Override
    public void updateUserState(long roomId, int type, int offset, int limit) {
        cancelRequestOnDestroy();
        request = new LoadingObserver<>(getMvpView(), users -> showPage(users, limit), e -> showFailed());
        ChatRoomModel.getInstance().getRoomUsersByPage(roomId, type, offset, limit, request);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    private void showAll(List<ChatRoomUserEntity> users) {
        if (!isViewAttached()) {
            return;
        }
        if (users != null && !users.isEmpty()) {
            getMvpView().showUserList(users);
        } else {
            getMvpView().onUserListEmpty();
        }
    }

    /** A page shorter than the limit is the last: the list ends there and asks for no further page. */
    private void showPage(List<ChatRoomUserEntity> users, int limit) {
        if (!isViewAttached()) {
            return;
        }
        if (users != null && !users.isEmpty()) {
            // counted before the view drops the user's own entry from the page
            boolean last = users.size() < limit;
            getMvpView().showFollowingUsers(users);
            if (last) {
                getMvpView().onUserListEmpty();
            }
        } else {
            getMvpView().onUserListEmpty();
        }
    }

    private void showFailed() {
        if (isViewAttached()) {
            getMvpView().showUserListLoading();
        }
    }
}
