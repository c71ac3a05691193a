package chatroom.history;

import com.evmebex.im.sdk.bean.ChatContentMessage;

import java.util.List;

/**
 * A room's message history as the history request returns it: the messages, oldest first.
 */
public class RoomHistoryBean {

    public List<ChatContentMessage> messages;

    public List<ChatContentMessage> getMessages() {
        return messages;
    }
}
