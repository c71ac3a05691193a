/*
 * Passes data loaded for a BottomDialogPlayWindow straight to that same window's showData, acting
 * as the listener that links loading to display.
 */
package app.chatroom.ipc;

import com.evmebex.chatroom.activity.BottomDialogPlayWindow;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;

public class PlayWindowForwarder implements BottomDialogPlayWindow.OnDataLoadedListener {
    public final BottomDialogPlayWindow window;

    public PlayWindowForwarder(BottomDialogPlayWindow window) {
        this.window = window;
    }

    @Override
    public void onDataLoaded(ChatRoomPlayWindowEntity data) {
        window.showData(data);
    }
}
