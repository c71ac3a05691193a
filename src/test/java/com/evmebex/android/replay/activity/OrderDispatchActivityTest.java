package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.common.entity.GodInOrder;
import com.evmebex.android.common.entity.PDGodList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.config.UserSession;
import app.net.retrofit.PlayRetrofit;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The directional order page, opened with the masters picked for a game. */
@RunWith(RobolectricTestRunner.class)
public class OrderDispatchActivityTest {

    private ApiStubServer server;
    private ActivityController<OrderDispatchActivity> controller;

    @Before
    public void setUp() throws Exception {
        PlayRetrofit.retrofit = null;
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
    }

    @After
    public void tearDown() {
        // a live page keeps its token-expiry receiver registered in the process-wide BroadcastCenter
        controller.destroy();
        server.stop();
    }

    private Intent pageFor(long gameId, long... godIds) {
        ArrayList<GodInOrder> gods = new ArrayList<>();
        for (long id : godIds) {
            GodInOrder god = new GodInOrder();
            god.setId(id);
            god.setNickname("master" + id);
            gods.add(god);
        }
        PDGodList list = new PDGodList();
        list.setGameId(gameId);
        list.setGods(gods);
        return IntentManager.get().setClass(RuntimeEnvironment.getApplication(), OrderDispatchActivity.class)
                .put("pdGodList", list).put("point", "派单").intent();
    }

    @Test
    public void thePickedMastersAreListedAtAnHourEachAndTheGamesPayInfoIsAsked() {
        controller = Robolectric.buildActivity(OrderDispatchActivity.class, pageFor(7, 11, 12)).setup();
        OrderDispatchActivity page = controller.get();
        OrderApiStub.await(() -> !server.requests().isEmpty());

        assertFalse(page.isFinishing());
        assertEquals(2, page.adapter.getData().size());
        assertEquals(1, page.adapter.getData().get(1).getTimes());
        assertTrue(server.requests().get(0).path.endsWith("/games/info/pay"));
        assertTrue(server.requests().get(0).body.contains("\"game_id\":7"));
    }

    @Test
    public void withoutAGameThePageCloses() {
        controller = Robolectric.buildActivity(OrderDispatchActivity.class, pageFor(0, 11)).setup();
        OrderDispatchActivity page = controller.get();

        assertTrue(page.isFinishing());
    }
}
