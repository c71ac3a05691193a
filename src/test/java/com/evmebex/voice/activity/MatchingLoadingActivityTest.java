package com.evmebex.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evmebex.oss.R;
import com.evmebex.voice.service.VoiceCallService;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/**
 * Job 72: voice matching opened from its link; the match call is made on the API stand-in and joined, and the
 * matched user the IM server names shows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingLoadingActivityTest {

    private CallStart start;
    private ActivityController<MatchingLoadingActivity> screen;

    @Before
    public void setUp() throws Exception {
        start = CallStart.start();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        start.stop();
    }

    @Test
    public void aMatchIsFoundAndItsUserShows() {
        start.answerInitCall("m-3", "");
        start.api.answer("/services/v1/pumpkin/avatars", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.dispatch(home, "evmebex://OneKey1V1", null);
        Intent matching = shadowOf(home).getNextStartedActivity();
        MatchingActivity opening = Robolectric.buildActivity(MatchingActivity.class, matching).setup().get();
        opening.findViewById(R.id.tv_matching).performClick();
        screen = Robolectric.buildActivity(MatchingLoadingActivity.class, shadowOf(opening).getNextStartedActivity()).setup();
        VoiceCallService service = VoiceCallService.getInstance();
        OrderApiStub.await(() -> service.getCurrentSession() != null && "m-3".equals(service.getCurrentSession().getChannel()));
        assertEquals("MATCH", service.getCurrentSession().getSessionType());

        // the server names the matched user (command 11011)
        String peer = "{\"user_id\":\"2002\",\"username\":\"Bo\"}";
        start.im.server.deliver("1001", "[{\"U\":\"c-2\",\"S\":2002,\"R\":1001,\"T\":\"4:1001:2002\",\"MT\":4,\"CT\":\"1700000001000\",\"P\":"
                + new Gson().toJson("{\"CTT\":11,\"ST\":\"11011\",\"M\":\"{\\\"channelId\\\":\\\"m-3\\\"}\",\"EXT\":" + new Gson().toJson(peer) + "}") + "}]");
        OrderApiStub.await(() -> "2002".equals(service.getCurrentSession().getBeCallerUserId4Single()));
        assertEquals("Bo", screen.get().username2.getText().toString());
        assertEquals("Bo", service.getCurrentSession().getBeCaller().getUsername());

        // the carousel stops on the match, the avatars meet, and the call screen opens
        for (int i = 0; i < 20 && shadowOf(screen.get()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Intent call = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Calling4FreeActivity.class.getName(), call.getComponent().getClassName());
    }
}
