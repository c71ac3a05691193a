/*
 * Marker view type with no methods beyond those of MvpView.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface ChatRoomBaseView extends MvpView {
}
