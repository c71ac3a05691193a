package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evmebex.android.R;
import com.evmebex.pay.activity.NewPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.start.StartCommand;

/**
 * From the start: the play-with link lists all the games by category, a game lists its
 * masters from the server, narrowed by a filter picked in its filter window and by a category of its
 * bar, a master's row opens the order page with that master, and the order is placed (with Alipay,
 * or paid from the coin balance).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGameActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    private static boolean rows(View list) {
        return list.getHeight() > 0 && ((ViewGroup) list).getChildCount() >= 2;
    }

    /** The list of the category chosen last shows its masters. */
    private static boolean listed(SearchGameActivity games) {
        View list = games.contentFragment.getView();
        return list != null && rows(list.findViewById(R.id.shimmerRecycler));
    }

    @Test
    public void theGamesListTheirMastersAndAMastersOrderIsPlaced() throws Exception {
        app.login().link("evmebex://peiwan");
        app.top(AllGameListActivity.class);
        assertTrue(rows(app.find("@id/recycle")));
        assertTrue(app.texts().containsAll(Arrays.asList("Mobile games", "Honor of Kings", "Peace Elite", "Entertainment", "Singing")));

        app.tap("Honor of Kings");
        SearchGameActivity games = app.top(SearchGameActivity.class);
        // the bar shows the game's meta, and the list the masters of its first category
        assertTrue(app.await(() -> games.searchBar.isShown() && listed(games)));
        assertTrue(app.texts().containsAll(Arrays.asList("Recommended", "Bo", "Diamond rank", "20 coins a game", "Cy", "Star rank", "15 coins a game")));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/god/v1/fall") && r.query.contains("cid=7")));

        // its filter button opens the meta's filters, and the one picked narrows the next load
        app.steps("tap:Filter tap:Female tap:OK");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/god/v1/fall")
                && r.query.contains("cid=7") && r.query.contains("gender=2") && !r.query.contains("level="))));
        // the second category lists its own masters, the filter still picked
        app.tap("Top rated");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/god/v1/fall")
                && r.query.contains("cid=71") && r.query.contains("gender=2")) && listed(games)));

        app.tap("Bo");
        app.top(NewPayActivity.class);
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/order/v2/order_panel") && r.query.contains("god_id=20001")));

        // the order with Alipay is placed for one game with Bo; no pay app is here, so it stays unpaid
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(app.await(() -> app.texts().contains(context.getString(R.string.pay_now))));
        app.steps("tap:a_1282 tap:@id/submit");
        assertTrue(app.await(() -> "o-58".equals(MmkvHelper.getStringOrDefault("orderid_key" + UserSession.getHxUserId(), ""))
                && app.texts().contains(context.getString(R.string.a_1287))));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/order/v2/create")
                && r.body.contains("\"god_id\":20001") && r.body.contains("\"game_id\":7") && r.body.contains("\"num\":1")));
    }

    @Test
    public void anOrderPaidFromTheBalanceIsPaid() throws Exception {
        // the page opens with the coin balance (120) picked; the server takes the price (20) from it
        app.login().steps("link:evmebex://peiwan tap:Honor of Kings tap:Bo");
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(app.await(() -> app.texts().contains(context.getString(R.string.pay_now))));
        app.tap("@id/submit");
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList(context.getString(R.string.a_1286), "20"))));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/order/v2/create") && r.body.contains("\"payment_type\":301")));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/purse/payment") && r.body.contains("trade_no=t-o-58")));
    }
}
