/*
 * Sends a join request through the shared chat-room model and forwards the stream's events to the
 * view: room info on each emission, the error on failure, and a completion signal at the end. Each
 * callback runs only while the view is attached and reports itself active, so responses that
 * arrive after the screen is gone are ignored.
 */
package app.chatroom.listener.game.mvp.join;

import androidx.annotation.NonNull;

import com.evmebex.chatroom.entity.ChatRoomInfo;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.listener.game.mvp.base.BasePresenter;
import app.config.UserSession;
import app.network.api.rx.observer.ApiObserver;

import java.util.Map;

public class JoinRoomPresenterImpl<V extends JoinRoomView> extends BasePresenter<V> implements JoinRoomPresenter {

    public JoinRoomPresenterImpl(V view) {
        super(view);
    }

    @Override
    public void joinRoom(@NonNull final String hxUserId, long chatRoomId, String extension, boolean existing, final boolean inviting, String source, String inviteRecord, Map paramsMap) {
        // The view must be attached when this is called, because its chat session is read here
        // before any null check is made.
        ChatRoomModel.getInstance().joinRoom(getView().getChatSession(), UserSession.getHxUserId(), chatRoomId, extension, existing, inviting, source, inviteRecord, paramsMap, new ApiObserver<ChatRoomInfo>() {
            @Override
            public void onNext(ChatRoomInfo value) {
                if (getView() != null && getView().isViewActive()) {
                    getView().onRoomInfoLoaded(inviting, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null && getView().isViewActive()) {
                    getView().onRoomInfoError(inviting, e);
                }
            }

            @Override
            public void onComplete() {
                if (getView() != null && getView().isViewActive()) {
                    getView().onRoomJoinComplete();
                }
            }
        });
    }
}
