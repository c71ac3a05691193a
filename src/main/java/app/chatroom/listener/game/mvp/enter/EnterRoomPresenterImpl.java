/*
 * Requests a room's topic through the shared chat-room model and routes the outcome to the view as
 * either loaded room info or the error, each tagged with the inviting flag. Every callback first
 * checks that the view is still attached and active, so responses that arrive after the screen
 * closes are dropped.
 */
package app.chatroom.listener.game.mvp.enter;

import com.evmebex.chatroom.entity.ChatRoomInfo;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.listener.game.mvp.base.BasePresenter;
import app.network.api.rx.observer.ApiObserver;

public class EnterRoomPresenterImpl<V extends EnterRoomView> extends BasePresenter<V> implements EnterRoomPresenter {

    public EnterRoomPresenterImpl(V view) {
        super(view);

    }

    @Override
    public void enterRoom(long chatRoomId, String extension, String source, final boolean inviting) {
        // The view must be attached when this is called, because its chat session is read here
        // before any null check; those checks guard only the asynchronous callbacks.
        ChatRoomModel.getInstance().joinRoomTopic(getView().getChatSession(), chatRoomId, extension, source, inviting, new ApiObserver<ChatRoomInfo>() {
            @Override
            public void onNext(ChatRoomInfo result) {
                if (getView() != null && getView().isViewActive()) {
                    getView().onRoomInfoLoaded(inviting, result);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null && getView().isViewActive()) {
                    getView().onRoomInfoError(inviting, t);
                }
            }

            @Override
            public void onComplete() {
                if (getView() != null && getView().isViewActive()) {

                }
            }
        });
    }
}
