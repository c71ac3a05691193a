/*
 * Looks up the first seated user in ChatRoomSeatManager and, if there is one, cancels any earlier
 * request and asks for that user's privilege list for the room. The result, or the API error
 * message, goes to the view only while it is attached.
 */
package app.core.chatroom.presenter;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.FansPrivilege4RadioList;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.FansPrivilegePresenter;
import app.chatroom.mvp.FansPrivilegeView;
import app.mvp.observer.LoadingObserver;

/**
 * Loads the fan privileges that the room's host (the first seated user) offers.
 */
public class FansPrivilegePresenterImpl extends MvpBasePresenter<FansPrivilegeView>
        implements FansPrivilegePresenter {

    private LoadingObserver<FansPrivilege4RadioList> privilegeRequest;

    @Override
    public void cancelRequestOnDestroy() {
        if (privilegeRequest != null) {
            privilegeRequest.cancel();
        }
    }

    @Override
    public void loadFansPrivileges(long roomId) {
        ChatRoomUserEntity host = ChatRoomSeatManager.getInstance().getFirstUser();
        // With nobody seated nothing is requested, the view hears nothing, and an earlier request
        // keeps running.
        if (host == null) {
            return;
        }
        cancelRequestOnDestroy();
        privilegeRequest = new LoadingObserver<>(getMvpView(), result -> {
            // A null result is dropped without telling the view.
            if (isViewAttached() && result != null) {
                getMvpView().showFansPrivileges(result);
            }
        }, e -> {
            if (isViewAttached()) {
                getMvpView().showError(e.getErrorMsg());
            }
        });
        ChatRoomModel.getInstance().getFansPrivilegeList(getLifecycleProvider(), roomId, ValueOf.toLong(host.getId()), privilegeRequest);
    }
}
