/*
 * Receives the mic queue as room user entities, with a separate call for when the queue is empty.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface MicQueueView extends MvpView {
    void showMicQueue(List<ChatRoomUserEntity> queueList);
    void onMicQueueEmpty();
}
