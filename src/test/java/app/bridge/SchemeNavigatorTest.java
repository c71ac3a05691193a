package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.main.activity.MsgPromptActivity;
import com.evmebex.android.replay.activity.MyCouponActivity;
import com.evmebex.android.replay.activity.SearchGameActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.webview.activity.BaseGreenWebViewActivity;
import com.evmebex.webview.dialog.WebViewDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import app.start.StartCommand;
import app.velnedor.SchemeRouter;

/** The app's links, dispatched through SchemeRouter as the app installs it, from the start: which link opens which screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeNavigatorTest {
    @Rule
    public final StartCommand app = new StartCommand();

    /** The notifications' link opens their settings (the other known links open their screens in their own tests). */
    @Test
    public void theNotificationsLinkOpensTheirSettings() throws Exception {
        app.login().link("evmebex://notificationsSetting");
        app.top(MsgPromptActivity.class);
    }

    /** A room link that a notice hands with its source label opens the room, from home after the login. */
    @Test
    public void aRoomLinkHandedWithALabelOpensTheRoom() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":501,\"template\":102}}");
        assertTrue(SchemeRouter.dispatchWithParam(app.top(), "evmebex://enterChatroom?result={\"cid\":\"501\",\"isNoConfirm\":true}",
                "vip升级", null));
        app.settle();
        assertEquals(501, app.top(ChatRoomActivity.class).getIntent().<ChatRoomStatusInfo>getParcelableExtra("ChatRoomStatusInfo").getId());
    }

    /** RN pages that links open as the app's screens open them: closing the account, a user's page, a master's skills. */
    @Test
    public void pageLinksOpenTheirRnPagesWithTheirData() throws Exception {
        app.login();
        app.link("evmebex://revokeAccout");
        assertEquals("SCENE_CLOSE_ACCOUNT", app.top(LYGRNActivity.class).getIntent().getStringExtra("routeName"));
        app.back();
        app.link("evmebex://enteruser?result={\"user_id\":\"20001\",\"source\":\"feed\"}");
        Intent user = app.top(LYGRNActivity.class).getIntent();
        assertEquals("SCENE_USER_CENTER", user.getStringExtra("routeName"));
        assertTrue(user.getStringExtra("json"), user.getStringExtra("json").contains("\"userId\":\"20001\""));
        app.back();
        app.link("evmebex://enterGodDetail?result={\"godId\":\"20001\",\"gameId\":\"7\"}");
        Intent skills = app.top(LYGRNActivity.class).getIntent();
        assertEquals("SCENE_GOD_SKILLS", skills.getStringExtra("routeName"));
        assertTrue(skills.getStringExtra("json"), skills.getStringExtra("json").contains("\"currUserId\":20001"));
        assertTrue(skills.getStringExtra("json"), skills.getStringExtra("json").contains("\"gameId\":7"));
    }

    /** A web page by its whole address, one game's masters, and a page in a float window over the top screen. */
    @Test
    public void linksOpenAWebPageAGamesMastersAndAFloatPage() throws Exception {
        app.login();
        app.link("evmebex://open?title=Notice&&url=" + app.api.url() + "notice.html");
        assertEquals(app.api.url() + "notice.html", app.top(BaseGreenWebViewActivity.class).getIntent().getStringExtra("webview_url"));
        app.back();
        app.link("evmebex://playSingleGameGodList?result={\"game_id\":7,\"game_name\":\"Honor_of_Kings\"}");
        SearchGameActivity masters = app.top(SearchGameActivity.class);
        assertEquals(7, masters.getIntent().getLongExtra("key_game_id", 0));
        assertTrue(app.texts().toString(), app.texts().contains("Honor_of_Kings"));
        app.link("evmebex://globalFloatWeb?result={\"url\":\"notice.html\"}");
        WebViewDialogFragment page = null;
        for (Fragment fragment : masters.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof WebViewDialogFragment ? (WebViewDialogFragment) fragment : page;
        }
        assertEquals("notice.html", page.targetUrl);
    }

    /** A float page whose address has a result= parameter of its own opens that whole address. */
    @Test
    public void aFloatPageAddressWithItsOwnResultParameterIsKeptWhole() throws Exception {
        app.login();
        app.link("evmebex://globalFloatWeb?result={\"url\":\"notice.html?result=1\"}");
        WebViewDialogFragment page = null;
        for (Fragment fragment : app.top(MainActivity.class).getSupportFragmentManager().getFragments()) {
            page = fragment instanceof WebViewDialogFragment ? (WebViewDialogFragment) fragment : page;
        }
        assertEquals("notice.html?result=1", page.targetUrl);
    }

    /** Home's tabs by link: the rooms, the feeds, and the first tab from a screen over home. */
    @Test
    public void tabLinksSwitchHomesTabs() throws Exception {
        app.login();
        MainActivity home = app.top(MainActivity.class);
        app.link("evmebex://chatroomList");
        assertEquals(2, home.currentTab);
        app.link("evmebex://dynamicNav?result={\"type\":1,\"tab\":\"follow\"}");
        assertEquals(3, home.currentTab);
        app.link("evmebex://mySetting");
        app.link("evmebex://selectTabIndex?result={\"idx\":\"2\"}");
        assertSame(home, app.top(MainActivity.class));
        assertEquals(1, home.currentTab);
    }

    /** The lucky box enters the room that the server answers; a random link opens the link that the server picks. */
    @Test
    public void theLuckyBoxAndTheRandomLinkGoWhereTheServerAnswers() throws Exception {
        app.login();
        app.link("evmebex://randomScheme?result={\"url\":\"/services/v2/appv2/recommend/randomScheme\"}");
        app.top(MyCouponActivity.class);
        app.back();
        app.link("evmebex://enterLuckyBox?result={\"source\":\"home\"}");
        assertTrue(app.await(() -> app.top() instanceof ChatRoomActivity));
        assertEquals(501, app.top(ChatRoomActivity.class).getIntent().<ChatRoomStatusInfo>getParcelableExtra("ChatRoomStatusInfo").getId());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/api/luckybox/v1/enter") && "home".equals(OrderApiStub.form(r.body).get("source"))));
    }

    @Test
    public void handsWhiteListedSchemesToTheirApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.getInstance().setSchemaWhiteList(new String[]{"weixin://"});
        assertTrue(SchemeRouter.dispatch(activity, "weixin://dl/business", null));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/business", view.getDataString());
    }
}
