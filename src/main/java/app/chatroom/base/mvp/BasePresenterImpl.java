/*
 * Generic presenter base that passes its view straight up to the chat-room game presenter.
 */
package app.chatroom.base.mvp;

import app.chatroom.game.base.ChatRoomGamePresenterImpl;

public class BasePresenterImpl <V extends BaseView> extends ChatRoomGamePresenterImpl<V> implements BasePresenter {

    public BasePresenterImpl(V mView) {
        super(mView);
    }
}
