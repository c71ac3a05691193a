/*
 * Runs the delayed step of a game switch for GameSwitchListener. An action of "1" sends the game
 * action; any other action enters the listener's game. The action must not be null, because equals
 * is called on it.
 */
package com.evmebex.chatroom.fragment.chatroom;

public class GameSwitchDelayTask implements Runnable {
    public final GameSwitchListener owner;
    public GameSwitchDelayTask(GameSwitchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.action.equals("1")) {
            owner.fragment.sendGameAction();
        } else {
            owner.fragment.enterGame(owner.gameEntity);
        }
    }
}
