/*
 * Presenter contract for entering a chat room by id, with an extension string, a source and an
 * invitation flag.
 */
package app.chatroom.listener.game.mvp.enter;

import app.chatroom.listener.game.mvp.base.MvpPresenter2;

public interface EnterRoomPresenter extends MvpPresenter2 {
    void enterRoom(long chatRoomId, String extension, String source, boolean inviting);
}
