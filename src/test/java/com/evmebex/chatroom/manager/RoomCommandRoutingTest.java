/*
 * Registers seat screens with the room presenter's singleton and sends commands through its seat
 * listener, cast to the fan-out wrapper. It checks that each registered screen gets a command
 * once, even if it was added twice. It also checks that a later screen of the same class takes the
 * earlier one's place.
 */
package com.evmebex.chatroom.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evmebex.android.compare.CMD9517;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.chatroom.ChatRoomPresenterView;

/**
 * Room commands reach the screens through the room's one seat listener, the fan-out wrapper.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCommandRoutingTest {

    /**
     * Records each online count text it receives and the last PK command.
     */
    static class SeatScreen implements ChatRoomPresenterView.ChatRoomSeatListener {
        final List<String> counts = new ArrayList<>();
        CMD9517 pk;

        @Override
        public void notifyOnlineCountChanged(String text) {
            counts.add(text);
        }

        @Override
        public void pkCmd9517(CMD9517 entity) {
            pk = entity;
        }
    }

    /**
     * A distinct class, so registering it does not displace a SeatScreen.
     */
    static class OtherScreen extends SeatScreen {
    }

    final SeatScreen first = new SeatScreen();
    final SeatScreen second = new SeatScreen();
    final OtherScreen other = new OtherScreen();
    /**
     * The test relies on the singleton's seat listener being this wrapper.
     */
    final ChatRoomTransferAdapterWrapper router =
            (ChatRoomTransferAdapterWrapper) ChatRoomPresenterView.getInstance().getSeatListener();

    /**
     * The presenter is a singleton that outlives each test, so registrations made here are undone
     * afterwards.
     */
    @After
    public void tearDown() {
        router.unregister(first);
        router.unregister(other);
    }

    @Test
    public void incomingCommandReachesEveryRegisteredScreenOnce() {
        ChatRoomPresenterView.getInstance().addListener(first);
        ChatRoomPresenterView.getInstance().addListener(other);
        // A second add of the same screen; the count asserted below must still be 1.
        ChatRoomPresenterView.getInstance().addListener(first);

        CMD9517 cmd = new CMD9517("invited", 1, "url");
        router.forEachTransfer(new PkCmd9517Call(cmd));
        router.forEachTransfer(new NotifyOnlineCountChanged("12"));

        assertSame(cmd, first.pk);
        assertSame(cmd, other.pk);
        assertEquals(1, first.counts.size());
        assertEquals("12", other.counts.get(0));
    }

    @Test
    public void aScreenOfTheSameClassReplacesTheEarlierOne() {
        ChatRoomPresenterView.getInstance().addListener(first);
        ChatRoomPresenterView.getInstance().addListener(other);
        // second is also a SeatScreen, so it replaces first, which then receives nothing.
        ChatRoomPresenterView.getInstance().addListener(second);

        router.notifyOnlineCountChanged("3");
        ChatRoomPresenterView.getInstance().removeListener(other);
        // Once other is removed, only second hears "4": second ends with two counts and other with
        // one.
        router.notifyOnlineCountChanged("4");

        assertEquals(0, first.counts.size());
        assertEquals(2, second.counts.size());
        assertEquals(1, other.counts.size());
        assertNull(first.pk);
    }
}
