package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.play.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** The game accounts page: the user's accounts from the server, one picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class GameAccountActivityTest {

    private static final String ACCOUNTS = "/services/v1/godgame/gameaccounts";

    private ApiStubServer server;
    private ActivityController<GameAccountActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private GameAccountActivity open(java.util.function.Predicate<GameAccountActivity> shown) {
        // the game-binding link of a page opens the screen
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(from, "evmebex://enterBindGameScene", null));
        controller = Robolectric.buildActivity(GameAccountActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        GameAccountActivity page = controller.get();
        OrderApiStub.await(() -> shown.test(page));
        return page;
    }

    @Test
    public void theAccountsAreListedAndATapHandsThePickedOneBack() {
        server.answer(ACCOUNTS, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":2,\"items\":["
                + "{\"id\":5,\"account\":\"wolf\",\"game_id\":\"7\",\"title\":\"王者 微信区\"},"
                + "{\"id\":6,\"account\":\"fox\",\"game_id\":\"7\",\"title\":\"王者 QQ区\"}]}}");
        GameAccountActivity page = open(p -> !p.adapter.getData().isEmpty());

        assertEquals(2, page.adapter.getData().size());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        page.adapter.getOnItemClickListener().onItemClick(page.adapter, null, 1);

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        GameAccount picked = shadowOf(page).getResultIntent().getParcelableExtra("gameAccount");
        assertEquals(6, picked.getId());
    }

    @Test
    public void withNoAccountsTheEmptyStateShows() {
        server.answer(ACCOUNTS, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":0,\"items\":[]}}");
        GameAccountActivity page = open(p -> p.getString(R.string.a_0823).contentEquals(p.emptyView.getTextView().getText()));

        // the no-data words take the place of the page's own
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertTrue(page.adapter.getData().isEmpty());
        assertNull(shadowOf(page).getResultIntent());
    }
}
