package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The feedback screen: a feedback of ten or more characters is sent to the API; a shorter one is refused. */
@RunWith(RobolectricTestRunner.class)
public class GameFeedBackActivityTest {
    private static final String SEND = "/services/v2/appv2/setting/newFeedBack";

    private ApiStubServer server;
    private ActivityController<GameFeedBackActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("7");
        UserSession.setHxUserToken("tok");
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void aFeedbackIsSentWithItsContactAndAShortOneIsRefused() {
        server.answer(SEND, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        controller = Robolectric.buildActivity(GameFeedBackActivity.class,
                new android.content.Intent().putExtra("feed_from", "room%201")).setup();
        GameFeedBackActivity screen = controller.get();

        screen.contentEdit.setText("too short");
        screen.titleBar.getRightText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.a_1354), ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.evmebex.android.R.id.toast_text)).getText().toString());
        assertTrue(server.requests().isEmpty());

        screen.contentEdit.setText("The seat button does nothing");
        screen.contactEdit.setText("13800000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("28/200", screen.wordCountText.getText().toString());
        screen.titleBar.getRightText().performClick();
        OrderApiStub.await(screen::isFinishing);

        assertEquals(SEND, server.requests().get(0).path);
        Map<String, String> sent = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("7", sent.get("user_id"));
        assertEquals("The seat button does nothing", sent.get("content"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("room 1", sent.get("feed_from"));
        assertTrue(screen.isFinishing());
    }
}
