package com.evmebex.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.voice.service.VoiceCallService;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/**
 * From the start: voice matching opened from its link; the match call is made on the API stand-in and
 * joined, the matched user the IM server names shows on the screen, and the call screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingLoadingActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aMatchIsFoundAndItsUserShows() throws Exception {
        app.login().link("evmebex://OneKey1V1").tap("@id/tv_matching");
        app.top(MatchingLoadingActivity.class);
        VoiceCallService service = VoiceCallService.getInstance();
        assertTrue(app.await(() -> service.getCurrentSession() != null && "call-1".equals(service.getCurrentSession().getChannel())));
        assertEquals("MATCH", service.getCurrentSession().getSessionType());

        // the server names the matched user (command 11011)
        String peer = "{\"user_id\":\"20002\",\"username\":\"Cy\"}";
        app.im.deliver("10001", "[{\"U\":\"c-2\",\"S\":20002,\"R\":10001,\"T\":\"4:10001:20002\",\"MT\":4,\"CT\":\"" + System.currentTimeMillis()
                + "\",\"P\":" + new Gson().toJson("{\"CTT\":11,\"ST\":\"11011\",\"M\":\"{\\\"channelId\\\":\\\"call-1\\\"}\",\"EXT\":"
                + new Gson().toJson(peer) + "}") + "}]");
        assertTrue(app.await(() -> app.texts().contains("Cy")));
        assertEquals("20002", service.getCurrentSession().getBeCallerUserId4Single());

        // the carousel stops on the match, the avatars meet, and the call screen opens
        assertTrue(app.await(() -> app.top() instanceof Calling4FreeActivity));
    }
}
