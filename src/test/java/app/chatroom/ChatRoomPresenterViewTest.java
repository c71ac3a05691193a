/*
 * Tests the room presenter singleton, which holds one message list shared by the room's screens
 * and passes changes to registered listeners: message views, a room event listener and seat
 * listeners. Because the instance outlives each test, tearDown removes the view and clears the
 * room, and the speaking test removes its listener in finally; otherwise messages and listeners
 * would carry into the next test.
 */
package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The room's shared message list and the views that show it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomPresenterViewTest {

    /**
     * Records each callback as a short string, so a test can compare the exact calls and their
     * order as one list.
     */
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

    /**
     * Collects the messages passed to the room's event listener.
     */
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
        // Clearing with true empties the list and drops the event listener, as the first test
        // asserts.
        room.clearRoomView(true);
    }

    /**
     * Builds a message that carries only a subscribe prompt of the given type.
     */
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
        // Appending tells views chatMessageAdded with 0 for this first message in an empty list,
        // and passes the message to the event listener.
        room.addMessage(latest);
        ChatRoomListMsgBean older = new ChatRoomListMsgBean();
        // Inserting at index 0 puts older before latest. Views redraw the whole list of 2, and the
        // event listener is not told about it.
        room.addMessages(0, Arrays.asList(older));

        assertSame(older, room.getMessages().get(0));
        assertSame(latest, room.getMessageList().get(1));
        // All three getters return the same list object.
        assertSame(room.getMsgList(), room.getMessages());
        assertEquals(Arrays.asList("added 0", "all 2"), view.calls);
        assertEquals(Arrays.asList(latest), playRoom.received);
        assertSame(playRoom, ChatRoomPresenterView.getEventListener(room));

        room.clearRoomView(true);
        assertTrue(room.getMessages().isEmpty());
        assertNull(ChatRoomPresenterView.getEventListener(room));
    }

    @Test
    public void subscribingRedrawsOnlyThePromptsOfThatType() {
        // These three messages go in before the view is registered, so none of their adds are
        // recorded.
        room.addMessage(new ChatRoomListMsgBean());
        room.addMessage(subscribePrompt(2));
        room.addMessage(subscribePrompt(1));
        room.addListener(view);

        // Only the type 1 prompt, at index 2, is redrawn with the tag subscribed; the plain
        // message and the type 2 prompt stay untouched.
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
        // The same addListener call registers a seat listener.
        room.addListener(screen);
        try {
            Speaking speaking = new Speaking();
            // The voice service hands who speaks to the room's one seat listener.
            room.getSeatListener().onSeatUserSpeaking(speaking);
            // A single speaking event on the seat listener reaches the registered screen once,
            // with the same object.
            assertEquals(Arrays.asList(speaking), shown);
        } finally {
            room.removeListener(screen);
        }
    }
}
