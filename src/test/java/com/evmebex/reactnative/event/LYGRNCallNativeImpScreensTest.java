package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.share.ShareActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.reactnative.JsSide;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.voice.activity.Calling4FreeActivity;
import com.evmebex.voice.service.VoiceCallService;

import com.evmebex.chatroom.R;
import com.evmebex.dialog.CommonDarkListDialog;
import com.facebook.react.bridge.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.chat.drama.DramaRoomManager;
import app.chat.support.PageNavigator;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.launch.SeatMenuDialog;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * An RN page's calls that the app's user module carries out: it opens a user's page, shares a link,
 * invites a master again, enters a room, places a call.
 */
@RunWith(RobolectricTestRunner.class)
public class LYGRNCallNativeImpScreensTest {

    private ApiStubServer server;
    private ActivityController<LYGRNActivity> page;
    private final List<String> settled = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> {
                settled.add(method.getName() + " " + args[0]);
                return null;
            });

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("tok");
    }

    @After
    public void tearDown() {
        page.destroy();
        server.stop();
    }

    /** An RN page as the app opens one, and its native module. */
    private LYGRNCallNativeImp open() {
        Application app = RuntimeEnvironment.getApplication();
        JsSide js = new JsSide(app);
        PageNavigator.openReactNative(app, "{}", "SCENE_USER_CENTER");
        page = Robolectric.buildActivity(LYGRNActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        js.onHostResume(page.get());
        return js.module();
    }

    @Test
    public void thePageOpensAUserPageARoomAndACall() {
        Application app = RuntimeEnvironment.getApplication();
        LYGRNCallNativeImp module = open();

        module.pushReactNative("SCENE_PLAYER_USER_INFO", "{\"userId\":\"2002\"}");
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(LYGRNActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("SCENE_PLAYER_USER_INFO", user.getStringExtra("routeName"));
        assertEquals("{\"userId\":\"2002\"}", user.getStringExtra("json"));

        module.react2native("{\"action\":\"commonShareFromRN\",\"params\":{\"type\":2,\"otherInfo\":{"
                + "\"urlScheme\":\"evmebex://share?result={\\\"title\\\":\\\"A feed\\\"}\",\"reportScheme\":\"evmebex://report\"}}}", null);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareEntity shared = share.getParcelableExtra("share_lyg_entity");
        assertEquals("A feed", shared.getTitle());
        assertTrue(shared.isHasReportBlock());

        // the directional order to the same master again
        module.againAnInvitation("{\"god_id\":2002,\"gameId\":5,\"numberGames\":\"2\",\"RecomName\":\"again\",\"activityID\":\"a1\"}");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("key_pay_type", -1));
        assertEquals("2002", ((OrderMasterInfo) order.getParcelableExtra("master_info")).getUser_id());
        assertEquals(5, order.getIntExtra("game_id", -1));
        assertEquals("2", order.getStringExtra("numberGames"));

        // the page's recharge: the pay screen's recharge page, with the pay parameters its pages add to
        module.openApplePay("{}", null);
        Intent recharge = shadowOf(app).getNextStartedActivity();
        assertEquals(64, recharge.getIntExtra("key_pay_type", -1));
        assertNotNull(recharge.getSerializableExtra("serializeHashMap"));

        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        module.openVoiceChatWithParameter("77");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(77, ((ChatRoomStatusInfo) room.getParcelableExtra("ChatRoomStatusInfo")).getId());

        // the app's call service, which home starts
        Robolectric.buildService(VoiceCallService.class).create();
        module.voiceCall("2002", "Bo", 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Calling4FreeActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("2002", VoiceCallService.getInstance().getCurrentSession().getBeCaller().getUserId());
    }

    /** A room page's user panel: it mutes a user, hugs one onto a seat, opens the manager's and the report menu for one, subscribes to the room. */
    @Test
    public void theRoomPanelMutesHugsManagesAndReportsAUser() {
        LYGRNCallNativeImp module = open();
        server.answer("/services/v1/chatroom/muteuser", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        module.react2native("{\"action\":\"setRoomMuteAudio\",\"params\":{\"mute\":true,\"roomId\":\"77\",\"userId\":\"2002\"}}", promise);
        OrderApiStub.await(() -> settled.size() == 1);
        assertTrue(settled.get(0), settled.get(0).startsWith("resolve ") && settled.get(0).contains("\"mute\":\"2\""));

        server.answer("/services/v1/chatroom/hugseat", "{\"errcode\":0,\"errmsg\":\"\"}");
        module.react2native("{\"action\":\"setRoomHugMic\",\"params\":{\"hug\":true,\"roomId\":\"77\",\"userId\":\"2002\",\"seatId\":\"3\"}}", promise);
        OrderApiStub.await(() -> settled.size() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/chatroom/hugseat") && r.body.contains("room_id=77")));

        // the room's owner (role 2) gets the menu for a muted user
        ChatRoomSeatManager.getInstance().updateRole(2);
        module.react2native("{\"action\":\"openManagementPanel\",\"params\":{\"roomId\":\"77\",\"userId\":\"2002\",\"seatId\":\"3\","
                + "\"role\":1,\"mute\":true,\"black\":false}}", promise);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SeatMenuDialog);
        assertTrue(CommonDarkListDialog.items.stream().anyMatch(item -> page.get().getString(R.string.a_1258).equals(item.title)));
        ShadowDialog.getLatestDialog().dismiss();
        ChatRoomSeatManager.getInstance().updateRole(1);

        // the report menu: its first reason reports the user
        server.answer("/services/v1/chatroom/report", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        module.react2native("{\"action\":\"openReportPanel\",\"params\":{\"roomId\":\"77\",\"userId\":\"2002\"}}", promise);
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.menu_content);
        rows.getChildAt(1).performClick();
        OrderApiStub.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/chatroom/report")));
        String reason = page.get().getResources().getStringArray(R.array.chatroomReportList)[0];
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/chatroom/report") && r.body.contains("room_id=77")
                && r.body.contains("reason=" + Uri.encode(reason))));

        // subscribing to the room
        server.answer("/services/v1/chatroom/sub", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        module.react2native("{\"action\":\"subscriptionRoom\",\"params\":{\"roomId\":\"77\",\"isCancel\":false}}", promise);
        OrderApiStub.await(() -> settled.size() == 3);
        assertTrue(settled.get(2), settled.get(2).contains("\"isError\":\"\""));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/chatroom/sub") && r.body.contains("room_id=77")));
    }

    /** A game page's calls: it plays a sound and reads it back, finds a gift's material and its script resource, stores its role table. */
    @Test
    public void theGamePagePlaysAudioAndFindsItsResources() {
        LYGRNCallNativeImp module = open();
        module.react2native("{\"action\":\"playAudio\",\"params\":{\"id\":3,\"url\":\"http://127.0.0.1/a.mp3\",\"usePlayEffect\":false,"
                + "\"loopback\":false,\"replace\":true,\"startPos\":0,\"cycle\":1}}", promise);
        module.react2native("{\"action\":\"getAudioInfo\",\"params\":{\"id\":3,\"url\":\"http://127.0.0.1/a.mp3\",\"usePlayEffect\":false}}", promise);
        OrderApiStub.await(() -> settled.size() == 1);
        assertTrue(settled.get(0), settled.get(0).contains("a.mp3"));

        module.react2native("{\"action\":\"getMaterialPath\",\"params\":{\"materialId\":\"12\",\"materialType\":\"1\"}}", promise);
        assertTrue(settled.get(1), settled.get(1).endsWith("materials_12" + File.separator));

        module.react2native("{\"action\":\"kLYRNActionGameSynchRoleTable\",\"params\":{\"roleTable\":\"{\\\"r1\\\":{\\\"id\\\":\\\"r1\\\",\\\"name\\\":\\\"Judge\\\"}}\"}}", promise);
        assertEquals("Judge", DramaRoomManager.getInstance().getDrama("r1").name);

        // a resource never fetched must be downloaded
        module.react2native("{\"action\":\"kLYRNActionGameCheckScriptResourceAlreay\",\"params\":{\"scriptId\":5,\"scriptText\":\"\","
                + "\"resource\":\"http://127.0.0.1/s5.zip\"}}", promise);
        OrderApiStub.await(() -> settled.size() == 3);
        assertEquals("resolve 0", settled.get(2));
    }
}
