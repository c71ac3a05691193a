package com.evmebex.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.im.activity.IMChatActivity;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.lib.utils.EncryptUtils;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.oss.R;
import com.evmebex.voice.service.VoiceCallService;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import app.chatroom.ChatRoomSeatManager;
import app.gift.AppStart;
import game.api.GameIm;
import listener.ListenerManager;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.voice.call.manager.CallControllerHelper;
import app.voice.call.manager.CallTimer;

/**
 * Job 71: a 1:1 call placed with the chat screen's call button; the callee's answer comes through the IM server,
 * the caller joins the Agora channel and is on the phone; hanging up ends the call on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Calling4FreeActivityTest {

    private GameIm im;
    private ApiStubServer api;
    private ServiceController<VoiceCallService> callService;
    private ActivityController<SingleChatActivity> chat;
    private ActivityController<Calling4FreeActivity> call;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        AppStart.database();
        api = OrderApiStub.start();
        im = GameIm.signIn("1001");
        // in no room (an earlier test's room stays in the room manager)
        ChatRoomSeatManager.getInstance().setRoomInfo(null);
        // what home's onResume does: the IM helper and the call service
        MyApplication.getInstance().getOrCreateImSdkHelper();
        CallControllerHelper.start();
        callService = Robolectric.buildService(VoiceCallService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
    }

    @After
    public void tearDown() {
        if (call != null) call.pause().stop().destroy();
        if (chat != null) chat.pause().stop().destroy();
        // the call's engine is the process's: the service leaves its channel and lets it go
        callService.destroy();
        CallTimer.getInstance().reset();
        // the helper is the application's; this test's application goes
        ListenerManager.getInstance().removeListener(MyApplication.getInstance().getOrCreateImSdkHelper());
        im.stop();
        api.stop();
    }

    /** The next call screen the app starts (other screens it starts on the way are passed over). */
    private Intent nextCallScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        OrderApiStub.await(() -> {
            Intent started;
            while (found[0] == null && (started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && Calling4FreeActivity.class.getName().equals(started.getComponent().getClassName())) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private boolean asked(String path) {
        return api.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void aCallFromTheChatIsAnsweredThroughTheImAndHungUp() {
        String token = Base64.encodeToString(EncryptUtils.xor("rtc-token".getBytes(StandardCharsets.UTF_8), "ch-9"), Base64.NO_WRAP);
        api.answer("/services/v1/pumpkin/initcall", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"session_id\":\"ch-9\","
                + "\"t\":\"" + token + "\",\"receiver\":{\"user_id\":\"2002\",\"username\":\"Bo\"},\"createdtime\":1000,\"i\":5,\"free\":60}}");
        api.answer("/services/v1/pumpkin/hang", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        api.answer("/services/v1/pumpkin/ack", "{\"errcode\":0,\"errmsg\":\"\",\"data\":true}");
        Application app = RuntimeEnvironment.getApplication();
        IMChatActivity.startChat(app, "2002", ChatConsts.ChatType.Friend);
        chat = Robolectric.buildActivity(SingleChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        chat.get().voiceCallButton.performClick();
        call = Robolectric.buildActivity(Calling4FreeActivity.class, nextCallScreen()).setup();
        VoiceCallService service = VoiceCallService.getInstance();
        OrderApiStub.await(() -> "ch-9".equals(service.getCurrentSession().getChannel()));
        // the service shows the call screen again, now ringing: the screen on top takes the intent
        call.newIntent(nextCallScreen());
        assertEquals("CALLING", service.getCallStatus());

        // the callee's accept, as the IM server delivers it
        String accept = "{\"channelId\":\"ch-9\",\"inviterUserId\":\"1001\",\"inviteeUserId\":\"2002\"}";
        im.server.deliver("1001", "[{\"U\":\"c-1\",\"S\":2002,\"R\":1001,\"T\":\"4:1001:2002\",\"MT\":4,\"CT\":\"1700000001000\",\"P\":"
                + new Gson().toJson("{\"CTT\":11,\"ST\":\"11004\",\"M\":" + new Gson().toJson(accept) + "}") + "}]");
        OrderApiStub.await(() -> "ON_THE_PHONE".equals(service.getCallStatus()));
        assertEquals("ON_THE_PHONE", service.getCallStatus());
        assertEquals(View.VISIBLE, call.get().findViewById(R.id.layoutOnThePhone).getVisibility());

        call.get().findViewById(R.id.call_button_hangup).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        OrderApiStub.await(() -> service.getCurrentSession() == null && asked("/services/v1/pumpkin/hang"));
        assertNull(service.getCurrentSession());
        assertTrue(asked("/services/v1/pumpkin/hang"));
    }
}
