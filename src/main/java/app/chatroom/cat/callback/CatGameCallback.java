/*
 * Defines one listener method that is handed a CatBean when one is received.
 */
package app.chatroom.cat.callback;

import com.evmebex.android.game.cat.CatBean;

/**
 * Cat game callback
 */
public interface CatGameCallback {
    void onCatReceived(CatBean beans);

}
