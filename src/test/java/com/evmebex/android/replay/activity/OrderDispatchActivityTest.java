package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** Job 58: a page's bespokeOrder link opens the directional order page with the link's masters, at an hour each. */
@RunWith(RobolectricTestRunner.class)
public class OrderDispatchActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theLinksMastersAreListedAndTheGamesPayInfoIsAsked() throws Exception {
        app.login();
        app.link("evmebex://bespokeOrder?result={\"game_id\":7,\"gods\":[{\"id\":20001,\"nickname\":\"Bo\"}]}");
        OrderDispatchActivity page = app.top(OrderDispatchActivity.class);
        assertEquals(1, page.adapter.getData().size());
        assertEquals("Bo", page.adapter.getData().get(0).getNickname());
        assertEquals(1, page.adapter.getData().get(0).getTimes());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.endsWith("/games/info/pay") && r.body.contains("\"game_id\":7")));
    }
}
