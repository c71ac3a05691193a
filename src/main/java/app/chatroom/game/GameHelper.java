/*
 * Static setState hook for a GameView; its body runs no statements.
 */
package app.chatroom.game;

public final class GameHelper {

    public static void setState(GameView gameView, boolean newState) {
    }
}
