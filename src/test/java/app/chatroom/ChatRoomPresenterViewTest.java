package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.compare.CMD9517;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;
import com.evmebex.im.sdk.bean.ContentMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chatroom.message.ImListenerRegistry;

/**
 * The room's shared message list and the views that show it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomPresenterViewTest {

    static class MessageView implements ChatRoomPresenterView.ChatRoomView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void chatMessageAdded(int count, ChatRoomListMsgBean msgBean) {
            calls.add("added " + count);
        }

        @Override
        public void chatMessageNewData(List<ChatRoomListMsgBean> list, ChatRoomListMsgBean msgBean) {
            calls.add("all " + list.size());
        }

        @Override
        public void notifyItemChanged(int position, String tag) {
            calls.add("item " + position + " " + tag);
        }
    }

    static class PlayRoom implements ChatRoomPresenterView.RoomEventListener {
        final List<ChatRoomListMsgBean> received = new ArrayList<>();

        @Override
        public void onMessageReceived(ChatRoomListMsgBean msgBean) {
            received.add(msgBean);
        }
    }

    final ChatRoomPresenterView room = ChatRoomPresenterView.getInstance();
    final MessageView view = new MessageView();

    @After
    public void tearDown() {
        room.removeListener(view);
        room.clearRoomView(true);
    }

    static ChatRoomListMsgBean subscribePrompt(int type) {
        ChatRoomSubscribeRoomBean subscribe = new ChatRoomSubscribeRoomBean();
        subscribe.setType(type);
        ChatRoomListMsgBean bean = new ChatRoomListMsgBean();
        bean.setChatRoomSubscribeRoomBean(subscribe);
        return bean;
    }

    @Test
    public void messagesAreAddedToTheSharedListAndShown() {
        PlayRoom playRoom = new PlayRoom();
        room.addListener(view);
        room.addRoomEventListener(playRoom);

        ChatRoomListMsgBean latest = new ChatRoomListMsgBean();
        room.addMessage(latest);
        ChatRoomListMsgBean older = new ChatRoomListMsgBean();
        room.addMessages(0, Arrays.asList(older));

        assertSame(older, room.getMessages().get(0));
        assertSame(latest, room.getMessageList().get(1));
        assertSame(room.getMsgList(), room.getMessages());
        assertEquals(Arrays.asList("added 1", "all 2"), view.calls);
        assertEquals(Arrays.asList(latest), playRoom.received);
        assertSame(playRoom, ChatRoomPresenterView.getEventListener(room));

        room.clearRoomView(true);
        assertTrue(room.getMessages().isEmpty());
        assertNull(ChatRoomPresenterView.getEventListener(room));
    }

    @Test
    public void subscribingRedrawsOnlyThePromptsOfThatType() {
        room.addMessage(new ChatRoomListMsgBean());
        room.addMessage(subscribePrompt(2));
        room.addMessage(subscribePrompt(1));
        room.addListener(view);

        room.markSubscribed(1, true);

        assertEquals(Arrays.asList("item 2 subscribed"), view.calls);
    }

    @Test
    public void whoSpeaksReachesEveryRoomScreen() {
        List<Speaking> shown = new ArrayList<>();
        ChatRoomPresenterView.ChatRoomSeatListener screen = new ChatRoomPresenterView.ChatRoomSeatListener() {
            @Override
            public void notifySpeakingUsers(Speaking speaking) {
                shown.add(speaking);
            }
        };
        room.addListener(screen);
        try {
            Speaking speaking = new Speaking();
            // The voice service hands who speaks to the room's one seat listener.
            room.getSeatListener().onSeatUserSpeaking(speaking);
            assertEquals(Arrays.asList(speaking), shown);
        } finally {
            room.removeListener(screen);
        }
    }

    @Test
    public void aRoomTextMessageFromImJoinsTheList() {
        room.addListener(view);
        ImListenerRegistry.getInstance().setListener(room.getMessageListener());
        ContentMessage message = new ContentMessage();
        message.setSenderId(42);
        message.setContent("hello room");
        message.setExt("{\"username\":\"Ann\",\"cr_s_role\":3}");

        ImListenerRegistry.getInstance().getListener().onTextMessage(message);
        ImListenerRegistry.getInstance().getListener().onTextMessage(new ContentMessage());
        ShadowLooper.idleMainLooper();

        assertEquals(1, room.getMessages().size());
        ChatRoomListMsgBean row = room.getMessages().get(0);
        assertEquals(2, row.getMsgType());
        assertEquals("hello room", row.getChatRoomMsgBean().getContent());
        assertEquals("Ann", row.getChatRoomMsgBean().getUserName());
        assertEquals(42, row.getChatRoomMsgBean().getUserId());
        assertEquals(Arrays.asList("added 1"), view.calls);
        ImListenerRegistry.getInstance().setListener(null);
    }

    @Test
    public void roomNoticesReachTheScreensByTheirSonType() {
        List<String> seen = new ArrayList<>();
        ChatRoomPresenterView.ChatRoomSeatListener screen = new ChatRoomPresenterView.ChatRoomSeatListener() {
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
        };
        room.addListener(screen);
        // The room screen registers the listener; ChatRoomMessageRouter then hands it each notice.
        ImListenerRegistry.getInstance().setListener(room.getImListener());
        ImListenerRegistry.MessageListener listener = ImListenerRegistry.getInstance().getListener();
        ContentMessage inRoom42 = new ContentMessage();
        inRoom42.setConversationId("3:42");
        try {
            listener.onNoticeMessage("9517", inRoom42, "{\"text\":\"pk invited\",\"status\":1}", 0L);
            listener.onNoticeMessage("102", inRoom42, null, 0L);
            listener.onNoticeMessage("4711", inRoom42, "{}", 0L);
            listener.onMessageSent("CHAT_ROOM_IM_CONNECT_CLOSED", null, "", 0L);
            ShadowLooper.idleMainLooper();

            assertEquals(Arrays.asList("pk pk invited", "kicked 42", "lost"), seen);
        } finally {
            room.removeListener(screen);
            ImListenerRegistry.getInstance().setListener(null);
        }
    }
}
