/*
 * Supplies the selected gift position as an int array.
 */
package app.chatroom.navigation;

public interface GiftPositionProvider {
    int[] selectedGiftPosition();
}
