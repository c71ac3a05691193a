/*
 * Adapts the int/bool listener to the poker fragment: every int change plays the result animation
 * whatever its value, and bool changes are ignored.
 */
package app.chatroom.poker.mvp;

import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

import app.ui.listeners.IntBoolListener;

public class PokerFragmentListener implements IntBoolListener {
    public final ChatRoom4PokerFragment fragment;


    public PokerFragmentListener(ChatRoom4PokerFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onIntChanged(int newValue) {
        fragment.playResultAnimation();
    }

    @Override
    public void onBoolChanged(boolean newValue) {

    }
}
