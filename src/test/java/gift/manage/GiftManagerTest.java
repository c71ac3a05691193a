/*
 * Runs GiftManager.fetchGifts against an OrderApiStub server that answers the tab's list path with
 * fixed JSON, then spins the main looper until the callback fills delivered. The singleton is
 * reset before each test so no earlier cache answers first, and the server is stopped afterwards.
 * The tests check the parsed gifts, the free-gift config, caching on a second fetch, and that a
 * refused list is neither delivered nor cached.
 */
package gift.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.android.gift.GiftEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * The gift panel's gift list: fetched for a tab from the gift server, prepared (free-gift rules)
 * and cached per tab; a refused list reaches no page.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftManagerTest {

    /**
     * The path for tab 0/0 with "r1", the arguments fetchAndWait passes.
     */
    private static final String LIST = "/services/v2/gift/v1/gift/listv2/0/0/r1";

    private ApiStubServer server;
    /**
     * Stays null until the callback runs; the refused-list test depends on that.
     */
    private List<GiftEntity> delivered;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        GiftManager.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Spins the main looper without sleeping until the callback sets delivered or millis pass.
     */
    private void fetchAndWait(long millis) {
        GiftManager.getInstance().fetchGifts(0, 0, "r1", gifts -> delivered = gifts);
        long end = System.currentTimeMillis() + millis;
        while (delivered == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTabsGiftsArriveWithTheFreeGiftRulesAndAreCached() {
        // Rose's action 7 carries an escaped JSON config with cd 30 and limit 5; Car has no
        // actions.
        server.answer(LIST, "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"gid\":11,\"name\":\"Rose\",\"actions\":[7],\"ext\":[{\"action_id\":7,\"config\":\"{\\\"cd\\\":30,\\\"limit\\\":5}\"}]},"
                + "{\"gid\":12,\"name\":\"Car\",\"actions\":[]}]}");
        fetchAndWait(60_000);

        assertEquals(2, delivered.size());
        assertEquals("Rose", delivered.get(0).getName());
        assertEquals(12, delivered.get(1).getGid());
        assertEquals(LIST, server.requests().get(0).path);
        // the free gift's config: cooldown in seconds kept as milliseconds, and its daily limit
        assertEquals(30_000, GiftManager.getInstance().freeCooldownMs);
        assertEquals(5, GiftManager.getInstance().getFreeLimit());

        // the same tab again comes from the cache, without a request
        List<GiftEntity> first = delivered;
        delivered = null;
        fetchAndWait(60_000);
        assertSame(first, delivered);
        // Still one request, so the second fetch never reached the server.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void aRefusedListReachesNoPageAndIsNotCached() {
        server.answer(LIST, "{\"errcode\":3001,\"errmsg\":\"closed\",\"data\":null}");
        // Only 3 s, because no callback is expected and running out of time is the normal path
        // here.
        fetchAndWait(3_000);

        assertNull(delivered);
        assertEquals(1, server.requests().size());
        // Either null or an empty list counts as nothing cached for tab 0.
        List<GiftEntity> cached = GiftManager.getInstance().getGiftsByType(0);
        assertTrue(cached == null || cached.isEmpty());
    }
}
