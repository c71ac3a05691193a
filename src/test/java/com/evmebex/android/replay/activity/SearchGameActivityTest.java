package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evmebex.android.replay.entity.FiltersEntity;
import com.evmebex.play.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** A game's masters (job 57), opened with what PageNavigator.openSearchGame gives. */
@RunWith(RobolectricTestRunner.class)
public class SearchGameActivityTest {

    private ApiStubServer server;
    private ActivityController<SearchGameActivity> controller;

    @Before
    public void setUp() throws Exception {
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

    @Test
    public void theGamesMastersAreAskedByItsCategoryAndFiltersAskAgain() {
        controller = Robolectric.buildActivity(SearchGameActivity.class, openedBy(7, "Honor of Kings")).setup();
        SearchGameActivity page = controller.get();
        OrderApiStub.await(() -> !server.requests().isEmpty());

        assertEquals("Honor of Kings", ((TextView) page.findViewById(R.id.tv_search_game_title)).getText().toString());
        assertTrue(page.contentFragment.isAdded());
        assertTrue(server.requests().get(0).query.contains("cid=7"));

        List<FiltersEntity> filters = new ArrayList<>();
        SearchGameActivity.applySelectedFilters(page, filters);
        OrderApiStub.await(() -> server.requests().size() > 1);
        assertEquals(filters, page.getFallMeta().getFilters());
        assertTrue(server.requests().get(1).query.contains("cid=7"));
    }

    @Test
    public void withoutAGameNameThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class);
        intent.putExtra("key_game_id", 7L);
        controller = Robolectric.buildActivity(SearchGameActivity.class, intent).setup();
        SearchGameActivity page = controller.get();
        assertTrue(page.isFinishing());
    }

    /** The extras PageNavigator.openSearchGame gives. */
    private static Intent openedBy(long gameId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class);
        intent.putExtra("key_game_name", name);
        intent.putExtra("key_game_id", gameId);
        return intent;
    }
}
