/*
 * Checks that BigExpressionManager.fetchCategories asks the server for categories newer than the
 * stored version. It then stores the returned version and categories in MMKV under keys that end
 * with the session's user id, and marks the items listed in a category's mine array as unlocked.
 * setUp sets that id to 42, which is why every key read here ends in _42.
 */
package app.chatroom.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroom.entity.BigExpressionCategories;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The room's big expressions: categories fetched from the API stand-in and kept per account, with the ones the user owns unlocked. */
@RunWith(RobolectricTestRunner.class)
public class BigExpressionManagerTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchedCategoriesAreKeptWithTheOwnedExpressionsUnlocked() {
        server.answer("/services/v1/chatroom/stickersv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"v\":\"98\","
                + "\"categories\":[{\"id\":5,\"mine\":[2],\"items\":[{\"id\":1,\"name\":\"wave\"},{\"id\":2,\"name\":\"hug\"}]}]}}");
        BigExpressionManager.getInstance().fetchCategories();
        // fetchCategories returns before the answer is handled, so the test waits until the
        // category key holds a non-empty string.
        OrderApiStub.await(() -> !MmkvHelper.getStringOrDefault("big_expression_categroy_v2_42", "").isEmpty());

        // nothing was stored yet, so the first request asks from the default version
        assertEquals("97", OrderApiStub.form(server.requests().get(0).body).get("v"));
        // The version from the answer (98) is stored over the default.
        assertEquals("98", MmkvHelper.getStringOrDefault("big_expression_version_v2_42", ""));
        // The categories are stored as JSON, so Gson reads back the same structure with the unlock
        // flags already set.
        BigExpressionCategories kept = new Gson().fromJson(
                MmkvHelper.getStringOrDefault("big_expression_categroy_v2_42", ""), BigExpressionCategories.class);
        List<BigExpression> items = kept.categories.get(0).items;
        // Category 5 has mine [2]: item 1 (wave) stays locked and item 2 (hug) is unlocked.
        assertFalse(items.get(0).isUnlock());
        assertTrue(items.get(1).isUnlock());
    }
}
