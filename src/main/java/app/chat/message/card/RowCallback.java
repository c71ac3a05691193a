/*
 * Declares handleAction, a single callback that takes no arguments and returns nothing.
 */
package app.chat.message.card;

public interface RowCallback {

    public void handleAction();
}
