package com.evmebex.voice.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.voice.service.VoiceCallService;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/**
 * After the login a 1:1 call placed with the chat's call button is answered through the IM server, the
 * caller, who sees no "Pick up", is on the phone, and hanging up ends the call on the server and shows its end; a
 * callee who declines a call reads that they declined it.
 */
@RunWith(RobolectricTestRunner.class)
public class Calling4FreeActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aCallFromTheChatIsAnsweredThroughTheImAndHungUp() throws Exception {
        app.login();
        app.steps("allow:android.permission.RECORD_AUDIO");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.tap("@id/btn_keyboard_voice_call");
        VoiceCallService service = VoiceCallService.getInstance();
        assertTrue(app.await(() -> "CALLING".equals(service.getCallStatus())));
        app.top(Calling4FreeActivity.class);
        // the callee's "Pick up" is not the caller's
        assertNull(app.find("Pick up"));

        // the callee's accept, as the IM server delivers it
        String accept = "{\"channelId\":\"" + service.getCurrentSession().getChannel() + "\",\"inviterUserId\":\"10001\",\"inviteeUserId\":\"20001\"}";
        app.deliverFromBo("c-1", System.currentTimeMillis(), "{\"CTT\":11,\"ST\":\"11004\",\"M\":" + new Gson().toJson(accept) + "}");
        assertTrue(app.await(() -> "ON_THE_PHONE".equals(service.getCallStatus())));

        app.steps("tap:@id/call_button_hangup tap:End call");
        assertTrue(app.await(() -> service.getCurrentSession() == null
                && app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/pumpkin/hang"))));
        // back in the chat, the call's end shows with its length
        assertTrue(app.await(() -> app.top() instanceof SingleChatActivity
                && app.texts().stream().anyMatch(text -> text.contains("Call length 00:0"))));
    }

    @Test
    public void aCalleeWhoDeclinesReadsThatTheyDeclined() throws Exception {
        app.login();
        app.steps("allow:android.permission.RECORD_AUDIO");
        // Bo's call, as the IM server delivers it
        String invite = "{\"channelId\":\"call-2\",\"token\":\"\",\"inviterUserId\":\"20001\",\"inviteeUserId\":\"10001\"}";
        app.deliverFromBo("c-2", System.currentTimeMillis(), "{\"CTT\":11,\"ST\":\"11001\",\"M\":" + new Gson().toJson(invite)
                + ",\"EXT\":\"{\\\"username\\\":\\\"Bo\\\"}\"}");
        assertTrue(app.await(() -> app.top() instanceof Calling4FreeActivity && app.find("Pick up") != null));

        app.tap("@id/call_in_hangup");
        assertTrue(app.await(() -> app.texts().contains("You declined the call")));
    }
}
