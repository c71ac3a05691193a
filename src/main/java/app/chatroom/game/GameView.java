/*
 * View contract for showing game info, toggling visibility and being dismissed.
 */
package app.chatroom.game;

import com.evmebex.android.chatroom.GameInfoEntity;

public interface GameView {
    void showGameInfo(GameInfoEntity data);

    void setVisible(boolean visible);

    void onDismiss2();
}
