/*
 * Marker presenter type bound to ChatRoomBaseView, adding no methods of its own.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomBasePresenter extends MvpPresenter<ChatRoomBaseView>{
}
