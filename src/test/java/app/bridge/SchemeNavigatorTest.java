package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** The app's links, dispatched through SchemeRouter as the app installs it. */
@RunWith(RobolectricTestRunner.class)
public class SchemeNavigatorTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheScreenOfEachKnownLink() throws Exception {
        // as on a device, a screen that the manifest does not declare cannot be started
        shadowOf(activity.getApplication()).checkActivities(true);
        String[][] screens = {{"evmebex://sysMsgCenter", "com.evmebex.message.activity.SysMessagesActivity"},
                {"evmebex://friendCenter", "com.evmebex.android.friends.activity.FriendActivity"},
                {"evmebex://onlineCustomerService", "com.evmebex.android.customer.chatting.OnlineCustomerActivity"}};
        for (String[] link : screens) {
            assertTrue(link[0], SchemeRouter.dispatch(activity, link[0], null));
            assertEquals(link[1], next().getComponent().getClassName());
        }
        assertTrue(SchemeRouter.dispatch(activity, "evmebex://mySetting", null));
        assertEquals("com.evmebex.android.main.activity.SettingActivity", next().getComponent().getClassName());

        assertTrue(SchemeRouter.dispatch(activity, "evmebex://notificationsSetting", null));
        assertEquals("com.evmebex.android.main.activity.MsgPromptActivity", next().getComponent().getClassName());

        String link = "evmebex://enterRNView?result=" + URLEncoder.encode("{\"routeName\":\"SCENE_VIP_CENTER\"}", "utf-8");
        assertTrue(SchemeRouter.dispatch(activity, link, null));
        Intent rn = next();
        assertEquals("com.evmebex.reactnative.activity.LYGRNActivity", rn.getComponent().getClassName());
        assertEquals("SCENE_VIP_CENTER", rn.getStringExtra("routeName"));
        assertEquals("{\"routeName\":\"SCENE_VIP_CENTER\"}", rn.getStringExtra("json"));
    }

    @Test
    public void sendsLinksWhereTheirPrefixSays() throws Exception {
        assertTrue(SchemeRouter.dispatch(activity, "evmebex://toCharge?result={\"from\":\"wallet\"}", null));
        Intent charge = next();
        assertEquals("com.evmebex.pay.activity.NewPayActivity", charge.getComponent().getClassName());
        assertEquals(64, charge.getIntExtra("key_pay_type", -1));

        assertTrue(SchemeRouter.dispatch(activity, "evmebex://enterH5?title=Rules&&url=rules.html", null));
        Intent web = next();
        assertEquals("com.evmebex.webview.activity.BaseGreenWebViewActivity", web.getComponent().getClassName());
        assertEquals("Rules", web.getStringExtra("webview_title"));
        assertTrue(web.getStringExtra("webview_url").endsWith("rules.html"));

        String share = "evmebex://share?result=" + URLEncoder.encode("{\"title\":\"Room 7\"}", "utf-8");
        assertTrue(SchemeRouter.dispatch(activity, share, null));
        assertEquals("com.evmebex.android.share.ShareActivity", next().getComponent().getClassName());

        assertTrue(SchemeRouter.dispatch(activity, "evmebex://couponList", null));
        assertEquals("com.evmebex.android.replay.activity.MyCouponActivity", next().getComponent().getClassName());

        // an order with a master: the order page for the master's game, as the H5 bridge opens it
        assertTrue(SchemeRouter.dispatch(activity, "evmebex://enterGodOrderView?result={\"godId\":\"2002\",\"gameId\":\"5\","
                + "\"numberGames\":\"2\"}", null));
        Intent order = next();
        assertEquals("com.evmebex.pay.activity.NewPayActivity", order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("key_pay_type", -1));
        assertEquals(5, order.getIntExtra("game_id", -1));
        assertEquals("2", order.getStringExtra("numberGames"));
    }

    @Test
    public void sendsInRoomLinksThroughTheRoomsOwnLaunchers() throws Exception {
        ApiStubServer server = OrderApiStub.start();
        try {
            UserSession.setHxUserId("7");
            AppStart.images();
            AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            server.answer("/services/v1/chatroom/GetBoxSetByUserId", "{\"errcode\":0,\"errmsg\":\"\",\"boxType\":1}");
            assertTrue(SchemeRouter.dispatch(room, "evmebex://openTreasureBox", null));
            OrderApiStub.await(() -> room.getSupportFragmentManager().findFragmentByTag("TreasureBoxFragment") != null);
            assertTrue(room.getSupportFragmentManager().findFragmentByTag("TreasureBoxFragment") instanceof TreasureBoxFragment);

            String[] panel = new String[1];
            BroadcastCenter.getInstance().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    panel[0] = intent.getStringExtra("result");
                }
            }, "action_show_gift_pannel");
            String gift = "{\"scope\":\"99\",\"gid\":\"5\",\"region\":0,\"userInfo\":\"\",\"source\":\"h5\"}";
            assertTrue(SchemeRouter.dispatch(room, "evmebex://openGiftPanel?result=" + URLEncoder.encode(gift, "utf-8"), null));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(gift, panel[0]);

            assertFalse(SchemeRouter.dispatch(room, "evmebex://enterChatroom", null));
            assertTrue(SchemeRouter.dispatch(room, "evmebex://enterChatroom?result={\"cid\":\"501\",\"isNoConfirm\":true}", null));
            OrderApiStub.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/chatroom/template")));
            assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/chatroom/template") && r.query.contains("room_id=501")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavesOtherLinksToTheCaller() {
        assertFalse(SchemeRouter.dispatch(activity, "https://127.0.0.1:8080/page.html", null));
        assertFalse(SchemeRouter.dispatch(activity, "evmebex://noSuchPage", null));
        assertNull(next());
    }

    @Test
    public void handsWhiteListedSchemesToTheirApp() {
        MyApplication.getInstance().setSchemaWhiteList(new String[]{"weixin://"});
        assertTrue(SchemeRouter.dispatch(activity, "weixin://dl/business", null));
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/business", view.getDataString());
    }

    @Test
    public void readsTheLinkData() {
        assertEquals("7", SchemeRouter.handler.parseScheme("evmebex://enterGodDetail?result={\"game_id\":\"7\"}").optString("game_id"));
        assertNull(SchemeRouter.handler.parseScheme("evmebex://mySetting"));
    }
}
