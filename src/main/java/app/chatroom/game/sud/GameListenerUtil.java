/*
 * Static overloads that take a GameListener alone or with an int, a String, a boolean, or a String
 * and a boolean; every body is empty, so each call returns at once and never touches the listener.
 */
package app.chatroom.game.sud;

public final class GameListenerUtil {

    public static void handleEvent(SudGameHandler.GameListener listener) {
    }

    public static void handleEvent(SudGameHandler.GameListener listener, int value) {
    }

    public static void handleEvent(SudGameHandler.GameListener listener, String text) {
    }

    public static void handleEvent(SudGameHandler.GameListener listener, String text, boolean flag) {
    }

    public static void handleEvent(SudGameHandler.GameListener listener, boolean flag) {
    }

    public static void handleAction(SudGameHandler.GameListener listener) {
    }

    public static void handleAction(SudGameHandler.GameListener listener, boolean flag) {
    }
}
