/*
 * Gson type token for List<ChatRoomGameResult>; subclassing TypeToken keeps the generic element
 * type at runtime, so Gson can deserialize the list.
 */
package app.chatroom.listener.game;

import com.google.gson.reflect.TypeToken;
import com.evmebex.chatroom.entity.ChatRoomGameResult;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4PlayFragment;

import java.util.List;

public class GameResultListToken extends TypeToken<List<ChatRoomGameResult>> {
    public GameResultListToken(ChatRoom4PlayFragment fragment) {
    }
}
