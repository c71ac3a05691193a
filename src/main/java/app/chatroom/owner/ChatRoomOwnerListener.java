package app.chatroom.owner;

/**
 * The room's message input, as the at-user helper (com.evmebex.chatroom.at.AtManager) edits it.
 */
public interface ChatRoomOwnerListener {

    /**
     * Inserts text at the position; length is the text's length.
     */
    void insertText(String text, int position, int length);

    /**
     * Removes what is left of a mention after a backspace took its last character: length
     * characters from start, the one already gone included.
     */
    void onDeleteText(int start, int length);

    /**
     * An "@" was typed: the user to mention is picked.
     */
    void onAtClick();
}
