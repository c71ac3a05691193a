package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chat.support.PageNavigator;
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

    @Test
    public void thePageOpensAUserPageARoomAndACall() {
        Application app = RuntimeEnvironment.getApplication();
        JsSide js = new JsSide(app);
        PageNavigator.openReactNative(app, "{}", "SCENE_USER_CENTER");
        page = Robolectric.buildActivity(LYGRNActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        js.onHostResume(page.get());
        LYGRNCallNativeImp module = js.module();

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
}
