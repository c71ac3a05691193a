package com.evmebex.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evmebex.android.im.activity.IMChatActivity;
import com.evmebex.android.im.activity.SingleChatActivity;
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
import org.robolectric.shadows.ShadowDialog;

import app.order.OrderApiStub;

/**
 * Job 71: a 1:1 call placed with the chat screen's call button; the callee's answer comes through the IM server,
 * the caller joins the Agora channel and is on the phone; hanging up ends the call on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Calling4FreeActivityTest {

    private CallStart start;
    private ActivityController<SingleChatActivity> chat;
    private ActivityController<Calling4FreeActivity> call;

    @Before
    public void setUp() throws Exception {
        start = CallStart.start();
    }

    @After
    public void tearDown() {
        if (call != null) call.pause().stop().destroy();
        if (chat != null) chat.pause().stop().destroy();
        start.stop();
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
        return start.api.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void aCallFromTheChatIsAnsweredThroughTheImAndHungUp() {
        start.answerInitCall("ch-9", "\"receiver\":{\"user_id\":\"2002\",\"username\":\"Bo\"},");
        start.api.answer("/services/v1/pumpkin/hang", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        start.api.answer("/services/v1/pumpkin/ack", "{\"errcode\":0,\"errmsg\":\"\",\"data\":true}");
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
        start.im.server.deliver("1001", "[{\"U\":\"c-1\",\"S\":2002,\"R\":1001,\"T\":\"4:1001:2002\",\"MT\":4,\"CT\":\"1700000001000\",\"P\":"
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
