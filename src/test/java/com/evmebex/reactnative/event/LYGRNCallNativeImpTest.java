package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.friends.BlackListActivity;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.chatroom.widgets.GiftPannelFull;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.reactnative.JsSide;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.facebook.react.bridge.Promise;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.cache2.PlayImOrderDao;
import app.chat.support.UserInfoCache;
import app.db.DaoProvider;
import app.order.OrderApiStub;

import app.start.StartCommand;

/**
 * An RN page's native module, called as the page's JS calls it, answers from the logged-in
 * user (its base info, whether it is a master, the play sync) and opens the page it asks for; what the
 * page changes (the master, orders, blocks and follows) reaches the app's own stores and screens, its
 * gift scene is the app's gift panel, and its recharge answers what the pay screen ends with.
 */
@RunWith(RobolectricTestRunner.class)
public class LYGRNCallNativeImpTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private final List<Object> answers = new ArrayList<>();
    private JsSide js;
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> answers.add(args[0]));

    @Test
    public void thePageReadsTheUserAndOpensAPage() throws Exception {
        app.start();
        // the user is a master: the play sync says so
        app.api.answer("/services/v1/game/sync", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"god_status\":1,\"default_game_id\":7}}");
        app.steps(StartCommand.LOGIN);
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_CENTER\"}");
        JsSide js = new JsSide(RuntimeEnvironment.getApplication());
        js.onHostResume(app.top(LYGRNActivity.class));
        LYGRNCallNativeImp module = js.module();

        module.getAppBaseInfo(promise);
        JSONObject info = JSON.parseObject((String) answers.get(0));
        assertEquals("10001", info.getString("user_id"));
        assertEquals(true, info.getBoolean("isLogin"));
        module.isGod(promise);
        assertEquals("true", answers.get(1));
        module.getCacheGameSync(promise);
        assertEquals(1, JSON.parseObject((String) answers.get(2)).getIntValue("god_status"));

        module.pushReactNative("SCENE_PLAYER_USER_INFO", "{\"userId\":\"20001\"}");
        app.settle();
        assertEquals("SCENE_PLAYER_USER_INFO", app.top(LYGRNActivity.class).getIntent().getStringExtra("routeName"));

        // an order's detail page
        call(module, "plorderDetail", "{\"orderId\":\"o-9\"}");
        app.settle();
        Intent detail = app.top(LYGRNActivity.class).getIntent();
        assertEquals("SCENE_ORDER_DETAIL_ENTRY", detail.getStringExtra("routeName"));
        assertTrue(detail.getStringExtra("json").contains("o-9"));
    }

    /** The page's call as its JS makes it through the module's react2native. */
    private void call(LYGRNCallNativeImp module, String action, String params) {
        module.react2native("{\"action\":\"" + action + "\",\"params\":" + params + "}", promise);
    }

    /** Opens an RN page by its link, as its JS then runs on it: the app's native module. */
    private LYGRNCallNativeImp page(String route) throws Exception {
        app.link("evmebex://enterRNView?result={\"routeName\":\"" + route + "\"}");
        js = new JsSide(RuntimeEnvironment.getApplication());
        js.onHostResume(app.top(LYGRNActivity.class));
        return js.module();
    }

    private long requests(String path) {
        return app.api.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void aMastersChangesOnAPageRunThePlaySync() throws Exception {
        app.start();
        app.api.answer("/services/v1/game/sync", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"god_status\":0}}");
        app.steps(StartCommand.LOGIN);
        LYGRNCallNativeImp module = page("SCENE_GOD_INFO");
        module.isGod(promise);
        assertEquals("false", answers.get(0));

        // the master's details change on the page: the play sync runs again and the master state follows it
        app.api.answer("/services/v1/game/sync", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"god_status\":1}}");
        module.updateGodInfo();
        app.settle();
        module.isGod(promise);
        assertEquals("true", answers.get(1));
        // so do the user's bound games
        long syncs = requests("/services/v1/game/sync");
        module.updateBindGames();
        app.settle();
        assertEquals(syncs + 1, requests("/services/v1/game/sync"));
    }

    @Test
    public void anOrderChangedOnAPageIsFetchedAgainAndTheChatRefreshesItsOrderBar() throws Exception {
        app.login();
        app.api.answer("/services/v2/order/plorder/detail", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"order_id\":\"o-9\","
                + "\"order_type\":1,\"goods_num\":1,\"game_id\":\"7\",\"status\":1}}");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.top(SingleChatActivity.class);
        LYGRNCallNativeImp module = page("SCENE_ORDER_DETAIL_ENTRY");
        for (String action : new String[]{"updateCacheOrderStatus", "receiptToRefuseOrderDB", "godAgreeToRefuseDB", "userCancelOrderDB"}) {
            long details = requests("/services/v2/order/plorder/detail");
            long bars = requests("/services/v2/order/plorder/is_show");
            call(module, action, "{\"orderId\":\"o-9\",\"userId\":\"20001\"}");
            app.settle();
            assertEquals(action, details + 1, requests("/services/v2/order/plorder/detail"));
            assertTrue(action, requests("/services/v2/order/plorder/is_show") > bars);
        }
        assertTrue(PlayImOrderDao.getInstance().findIdByOrderId("o-9") >= 0);

        // an order changed with the user: the chat's order bar is asked again
        long bars = requests("/services/v2/order/plorder/is_show");
        module.modifyOrder("20001");
        app.settle();
        assertTrue(requests("/services/v2/order/plorder/is_show") > bars);
    }

    @Test
    public void blocksUnblocksAndUnfollowsOnAPageReachTheUsersLists() throws Exception {
        app.login().link("evmebex://friendCenter");
        app.tap("Blacklist");
        app.top(BlackListActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("Fay", "Gus")));
        assertTrue(DaoProvider.getSessionDao().hasFriend("20001"));

        LYGRNCallNativeImp module = page("SCENE_USER_CENTER");
        // a friend blocked: no longer a friend
        call(module, "blockUserSuccess", "{\"userId\":\"20001\"}");
        // a blocked user unblocked: off the blacklist
        call(module, "unblockUserSuccess", "{\"userId\":\"20005\"}");
        // an unfollow: the user's own count of follows is what the page got
        call(module, "unfollowUserSuccess", "{\"relation\":\"0\",\"followers\":\"7\"}");
        app.settle();
        app.back();
        app.top(BlackListActivity.class);
        assertFalse(app.texts().contains("Fay"));
        assertTrue(app.texts().contains("Gus"));
        assertFalse(DaoProvider.getSessionDao().hasFriend("20001"));
        assertEquals("7", UserInfoCache.loadUserInfoFromCache("10001").getFollow_count());
    }

    @Test
    public void thePagesGiftSceneShowsTheGiftPanelWhichSendsAGift() throws Exception {
        app.login();
        app.api.answer("/services/v2/appv2/PGift/roomSync", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"btn_num\":[{\"id\":1,\"text\":\"1\",\"num\":1}]}}");
        app.api.answer("/services/v2/gift/v1/gift/listv2/5/5/20001", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"gid\":1,\"mid\":1,\"name\":\"Rose\",\"price_type\":1,\"gou_liang\":10,\"weights\":1}]}");
        // the gift server fails: the page hears the gift was not sent
        app.api.answer("/services/v1/gift/sendpg", 500, "{}");
        LYGRNCallNativeImp module = page("SCENE_USER_CENTER");
        call(module, "addEsportGiftScene", "{}");
        call(module, "showEsportGiftScene", "{\"scope\":5,\"giftRegion\":5,\"userId\":\"20001\"}");
        app.settle();
        app.await(() -> app.texts().contains("Rose"));
        app.tap("Rose");
        app.tap("@id/send_gift_btn");
        Map<String, String> sent = OrderApiStub.form(app.api.requests().stream().filter(r -> r.path.equals("/services/v1/gift/sendpg"))
                .findFirst().orElseThrow(AssertionError::new).body);
        assertEquals("[20001]", sent.get("r_user_id"));
        assertEquals("5", sent.get("scope"));
        assertEquals("1", sent.get("pg_id"));
        assertTrue(js.events.toString(), js.events.contains("esportsSendGiftFinish {\"success\":\"0\"}"));

        // the page's sending view closes, then the scene ends
        call(module, "giftSendViewWillDismiss", "{}");
        assertNull(app.find("@id/send_gift_btn"));
        call(module, "removeEsportGiftScene", "{}");
        ViewGroup content = app.top().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            assertFalse(content.getChildAt(i) instanceof GiftPannelFull);
        }
    }

    @Test
    public void theRechargeOpensWithThePagesPlanAndAnswersWhatThePayScreenEndsWith() throws Exception {
        app.login();
        LYGRNCallNativeImp module = page("SCENE_WALLET");
        // 250 to reach: the first plan that covers it, 300
        module.openApplePay("{\"shouldRecharge\":250}", promise);
        app.settle();
        NewPayActivity pay = app.top(NewPayActivity.class);
        assertEquals(2, pay.getPayParams().get("recharge_id"));
        // and the grid marks that plan
        RecyclerView plans = (RecyclerView) app.find("@id/recyclerview");
        assertEquals(View.VISIBLE, plans.getChildAt(1).findViewById(com.evmebex.pay.R.id.mImg_select).getVisibility());
        assertEquals(View.GONE, plans.getChildAt(0).findViewById(com.evmebex.pay.R.id.mImg_select).getVisibility());
        assertTrue(answers.isEmpty());
        // the pay screen closes unpaid
        app.tap("@id/close");
        assertEquals(Arrays.asList((Object) 1), answers);
    }
}
