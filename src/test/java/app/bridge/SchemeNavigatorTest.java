package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evmebex.android.common.MyApplication;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import app.start.StartCommand;
import app.velnedor.SchemeRouter;

/** The app's links, dispatched through SchemeRouter as the app installs it: which link opens which screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeNavigatorTest {
    @Rule
    public final StartCommand app = new StartCommand();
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

    /** Job 8: a room link that a notice hands with its source label opens the room, from home after the login. */
    @Test
    public void aRoomLinkHandedWithALabelOpensTheRoom() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":501,\"template\":102}}");
        assertTrue(SchemeRouter.dispatchWithParam(app.top(), "evmebex://enterChatroom?result={\"cid\":\"501\",\"isNoConfirm\":true}",
                "vip升级", null));
        app.settle();
        assertEquals(501, app.top(ChatRoomActivity.class).getIntent().<ChatRoomStatusInfo>getParcelableExtra("ChatRoomStatusInfo").getId());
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
