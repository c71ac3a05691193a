package com.evmebex.voice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.evmebex.android.lib.utils.EncryptUtils;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.activity.Calling4FreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.voice.call.manager.CallManager;
import app.voice.call.manager.CallTimer;

/**
 * Job 71: a 1:1 call is placed from the call screen (the call is created on the API stand-in), answered by the
 * other side (the accept command that the IM handler hands to the call manager), and then kept alive with
 * heartbeats; a caller who cancels before the answer ends the call.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallServiceTest {

    private ApiStubServer server;
    private ServiceController<VoiceCallService> service;
    private ActivityController<Calling4FreeActivity> screen;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        server = OrderApiStub.start();
        UserSession.setHxUserId("1001");
        String token = Base64.encodeToString(EncryptUtils.xor("rtc-token".getBytes(StandardCharsets.UTF_8), "ch-7"), Base64.NO_WRAP);
        server.answer("/services/v1/pumpkin/initcall", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"session_id\":\"ch-7\","
                + "\"t\":\"" + token + "\",\"receiver\":{\"user_id\":\"2002\",\"username\":\"Bo\"},\"createdtime\":1000,\"i\":5,\"free\":60}}");
        server.answer("/services/v1/pumpkin/ack", "{\"errcode\":0,\"errmsg\":\"\",\"data\":true}");
        server.answer("/services/v1/pumpkin/cxlcall", "{\"errcode\":0,\"errmsg\":\"\",\"data\":true}");
        server.answer("/services/v1/pumpkin/hang", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        service = Robolectric.buildService(VoiceCallService.class).create();
    }

    @After
    public void tearDown() {
        // the call's engine is the process's: the service leaves its channel and lets it go (before the screen
        // goes, since what the service posts for the screen runs then)
        service.destroy();
        // the screen registers with the app-wide broadcast center until it is destroyed
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        CallTimer.getInstance().reset();
        server.stop();
    }

    private boolean asked(String path) {
        for (ApiStubServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the call to user 2002 from the call screen, as the chat screen's call button does. */
    private void placeCall() {
        UserInfoBean callee = new UserInfoBean();
        callee.setUserId("2002");
        VoiceCallService.getInstance().startOutgoingCall(callee, "私聊");
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Calling4FreeActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(Calling4FreeActivity.class, started).setup();
        OrderApiStub.await(() -> "ch-7".equals(VoiceCallService.getInstance().getCurrentSession().getChannel()));
    }

    @Test
    public void aPlacedCallIsAnsweredAndKeptAlive() {
        placeCall();
        assertEquals("rtc-token", VoiceCallService.getInstance().getCurrentSession().getToken());
        assertEquals("CALLING", VoiceCallService.getInstance().getCallStatus());

        // the callee's accept, as the IM handler passes it on (command 11004)
        CallManager.getInstance().getListener().onInviteAcceptedByInviter("ch-7", "2002", "");
        OrderApiStub.await(() -> asked("/services/v1/pumpkin/ack"));

        assertEquals("ON_THE_PHONE", VoiceCallService.getInstance().getCallStatus());
        assertTrue(VoiceCallService.getInstance().hasActiveCall());
        assertTrue(asked("/services/v1/pumpkin/ack"));
    }

    @Test
    public void cancellingBeforeTheAnswerEndsTheCall() {
        placeCall();
        VoiceCallService.getInstance().rejectCall(null);
        OrderApiStub.await(() -> asked("/services/v1/pumpkin/cxlcall"));

        assertNull(VoiceCallService.getInstance().getCurrentSession());
        assertTrue(asked("/services/v1/pumpkin/cxlcall"));
    }
}
