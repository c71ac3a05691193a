package com.evmebex.chatroom.fragment.chatroom;

import app.game.undercover.UnderCoverManager;

/**
 * Runs 1000 ms after confirm. The undercover state is reset before the new game mode is applied.
 */
public class ChatRoom4UndercoverFragment$GameModeSelectCallback$ModeSwitchTask implements Runnable {
    public final ChatRoom4UndercoverFragment$GameModeSelectCallback callback;

    public ChatRoom4UndercoverFragment$GameModeSelectCallback$ModeSwitchTask(ChatRoom4UndercoverFragment$GameModeSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UnderCoverManager.getInstance().reset();
        callback.fragment.switchGameMode(callback.entity);
    }
}
