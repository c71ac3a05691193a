package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** A game's masters (job 57), opened from the game list as the all-games link shows it. */
@RunWith(RobolectricTestRunner.class)
public class SearchGameActivityTest {

    private ApiStubServer server;
    private ActivityController<SearchGameActivity> controller;
    private ActivityController<AllGameListActivity> games;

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
        if (games != null) {
            games.destroy();
        }
        server.stop();
    }

    @Test
    public void theGamesMastersAreAskedByItsCategoryAndFiltersAskAgain() {
        server.answer("/services/v2/appv2/good/godCategories", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"blocks\":["
                + "{\"name\":\"Mobile\",\"categories\":[{\"cid\":\"7\",\"text\":\"Honor of Kings\"}]}]}}");
        AppStart.images();
        // the all-games link of the play home lists the games, and a game's tile opens its masters
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(home, "evmebex://playAllGameList", null));
        games = Robolectric.buildActivity(AllGameListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        OrderApiStub.await(() -> !games.get().adapter.getData().isEmpty());
        int asked = server.requests().size();
        RecyclerView groups = games.get().recyclerView;
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 1000);
        RecyclerView tiles = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        controller = Robolectric.buildActivity(SearchGameActivity.class, shadowOf(games.get()).getNextStartedActivity()).setup();
        SearchGameActivity page = controller.get();
        OrderApiStub.await(() -> server.requests().size() > asked);

        assertEquals("Honor of Kings", ((TextView) page.findViewById(R.id.tv_search_game_title)).getText().toString());
        assertTrue(page.contentFragment.isAdded());
        assertTrue(server.requests().get(asked).query.contains("cid=7"));

        List<FiltersEntity> filters = new ArrayList<>();
        SearchGameActivity.applySelectedFilters(page, filters);
        OrderApiStub.await(() -> server.requests().size() > asked + 1);
        assertEquals(filters, page.getFallMeta().getFilters());
        assertTrue(server.requests().get(asked + 1).query.contains("cid=7"));
    }

    @Test
    public void withoutAGameNameThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class);
        intent.putExtra("key_game_id", 7L);
        controller = Robolectric.buildActivity(SearchGameActivity.class, intent).setup();
        SearchGameActivity page = controller.get();
        assertTrue(page.isFinishing());
    }
}
