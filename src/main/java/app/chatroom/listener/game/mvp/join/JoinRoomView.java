/*
 * Join callbacks for the view: loaded room info or an error, both carrying the inviting flag, plus
 * a separate signal when the join stream completes.
 */
package app.chatroom.listener.game.mvp.join;

import androidx.annotation.NonNull;

import com.evmebex.chatroom.entity.ChatRoomInfo;

import app.chatroom.listener.game.mvp.base.BaseMvpView;

public interface JoinRoomView<P extends JoinRoomPresenter> extends BaseMvpView<P> {
    void onRoomJoinComplete();

    void onRoomInfoError(boolean inviting, Throwable error);

    void onRoomInfoLoaded(boolean inviting, @NonNull ChatRoomInfo result);
}
