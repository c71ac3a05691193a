/*
 * View callback for a saved room setting; it carries no data.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface ChatRoomSettingView extends MvpView {
    void onSettingSaved();
}
