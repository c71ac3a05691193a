/*
 * Logs in, enters room 707 by link, checks that the first-charge button is visible and taps it,
 * then reads the extras of the ReactFloatActivity it opens.
 */
package com.evmebex.chatroom.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evmebex.reactnative.activity.ReactFloatActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** In a room, the first-charge button (the server offers a first charge) opens the offer's page over the room. */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeOfferTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theFirstChargeButtonOpensTheOffer() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":707}");
        assertEquals(View.VISIBLE, app.find("@id/ibFirst").getVisibility());

        app.tap("@id/ibFirst");
        ReactFloatActivity offer = app.top(ReactFloatActivity.class);
        // The routeName extra picks the page; the json extra carries the room id 707 and
        // currButtonType 1.
        assertEquals("RECHARGE_HINT", offer.getIntent().getStringExtra("routeName"));
        JSONObject page = new JSONObject(offer.getIntent().getStringExtra("json"));
        assertEquals(707, page.optLong("roomId"));
        assertEquals(1, page.optInt("currButtonType"));
    }
}
