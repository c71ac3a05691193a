package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.android.compare.CMD9517;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.im.sdk.bean.ContentMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.chatroom.message.ImListenerRegistry;

/**
 * Job 34: the room screen registers the room's IM listener; what the IM then hands it, as
 * ChatRoomMessageRouter does, shows in the room's message list or reaches the room's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomImListenerTest {

    static class Screen implements ChatRoomPresenterView.ChatRoomSeatListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void pkCmd9517(CMD9517 entity) {
            seen.add("pk " + entity.getText());
        }

        @Override
        public void onKickOutChatRoom(String roomId) {
            seen.add("kicked " + roomId);
        }

        @Override
        public void onLostConnect() {
            seen.add("lost");
        }
    }

    final ChatRoomPresenterView room = ChatRoomPresenterView.getInstance();
    final Screen screen = new Screen();

    @After
    public void tearDown() {
        room.removeListener(screen);
        room.clearRoomView(true);
        ImListenerRegistry.getInstance().setListener(null);
    }

    /** A room message as the IM delivers it: room 42's conversation, its payload as wire JSON. */
    static ContentMessage roomMessage(String payload) {
        ContentMessage message = new ContentMessage();
        message.setSenderId(1002);
        message.setConversationId("3:42");
        message.setUuid("m-1");
        message.setPayloadStr(payload);
        return message;
    }

    @Test
    public void aRoomTextFromAnotherUserShowsInTheMessageList() {
        ImListenerRegistry.getInstance().register(room.getImListener());

        ImListenerRegistry.getInstance().getListener().onTextMessage(roomMessage(
                "{\"CTT\":1,\"M\":\"hello room\",\"EXT\":\"{\\\"username\\\":\\\"Mia\\\",\\\"cr_s_role\\\":2}\"}"));
        assertTrue(room.getMessages().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        ChatRoomListMsgBean row = room.getMessages().get(0);
        assertEquals(2, row.getMsgType());
        assertEquals(42, row.getRoomId());
        assertEquals("hello room", row.getChatRoomMsgBean().getContent());
        assertEquals("Mia", row.getChatRoomMsgBean().getUserName());
        assertEquals(1002, row.getChatRoomMsgBean().getUserId());
        assertEquals(2, row.getChatRoomMsgBean().getRole());
    }

    @Test
    public void noticesReachTheScreensByTheirSonType() {
        room.addListener(screen);
        ImListenerRegistry.MessageListener listener = room.getMessageListener();

        listener.onNoticeMessage("9517", roomMessage(null), "{\"text\":\"pk invited\",\"status\":1}", 0L);
        listener.onNoticeMessage("102", roomMessage(null), null, 0L);
        listener.onNoticeMessage("4711", roomMessage(null), "{}", 0L);
        listener.onMessageSent("CHAT_ROOM_IM_CONNECT_CLOSED", null, "", 0L);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("pk pk invited", "kicked 42", "lost"), screen.seen);
    }
}
