/*
 * Lifecycle, content, open or close, and header-visibility operations that a chat room control
 * must implement.
 */
package app.chatroom.control;

public interface ChatRoomControls {

    void onStart2();
    void onStop2();

    void refresh();
    void reset();
    void close();

    void clearContent();
    void open();
    void dismiss2();

    void showHeader();
    void hideHeader();
}
