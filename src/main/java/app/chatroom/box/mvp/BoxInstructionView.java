/*
 * View callbacks for box instructions: show the loaded info, an empty state, or a failed request.
 */
package app.chatroom.box.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxInstructionInfo;

public interface BoxInstructionView extends MvpView {

    void showInstruction(ChatRoomBoxInstructionInfo info);

    void showEmpty();
    void onRequestFailed();
}
