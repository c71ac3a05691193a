/*
 * Presenter contract with one call that updates a room setting identified by checkTag, checkId and
 * tag.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomSettingPresenter extends MvpPresenter<ChatRoomSettingView> {
    void updateRoomSetting(long checkTag, String checkId, String tag);
}
