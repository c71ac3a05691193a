/*
 * Presenter contract for joining a chat room, carrying a user id, the room id, existing and
 * inviting flags, a source, an invite record and extra parameters.
 */
package app.chatroom.listener.game.mvp.join;

import androidx.annotation.NonNull;

import app.chatroom.listener.game.mvp.base.MvpPresenter2;

import java.util.Map;

public interface JoinRoomPresenter extends MvpPresenter2 {
    void joinRoom(@NonNull final String hxUserId, long chatRoomId, String extension, boolean existing, boolean inviting, String source, String inviteRecord, Map paramsMap);
}
