/*
 * Presenter contract that loads a room's mic queue and removes a user from it, using int ids.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface MicQueuePresenter extends MvpPresenter<MicQueueView> {
    void removeFromMicQueue(int userId);
    void loadMicQueue(int roomId);
}
