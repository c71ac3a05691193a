/*
 * Callbacks an enter-room presenter delivers to its view: room info on success or the throwable on
 * failure, each paired with the original inviting flag.
 */
package app.chatroom.listener.game.mvp.enter;

import androidx.annotation.NonNull;

import com.evmebex.chatroom.entity.ChatRoomInfo;

import app.chatroom.listener.game.mvp.base.BaseMvpView;

public interface EnterRoomView<P extends EnterRoomPresenter> extends BaseMvpView<P> {
    void onRoomInfoError(boolean inviting, Throwable error);

    void onRoomInfoLoaded(boolean inviting, @NonNull ChatRoomInfo result);
}
