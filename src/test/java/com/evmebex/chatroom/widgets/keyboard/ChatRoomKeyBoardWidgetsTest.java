package com.evmebex.chatroom.widgets.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evmebex.chatroom.R;
import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;

/** The room's chat keyboard: its upgrade button opens the nobility purchase page at the next title. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomKeyBoardWidgetsTest {

    @Test
    public void theUpgradeButtonOpensTheNobilityPurchaseForTheRoom() {
        UserSession.setHxUserId("1001");
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomKeyBoardWidgets keyboard = new ChatRoomKeyBoardWidgets(room, null);
        keyboard.setRoomId("77");

        keyboard.findViewById(R.id.speaker_upgrade).performClick();

        Intent page = shadowOf(room).getNextStartedActivity();
        assertEquals(LYGRNActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("SCENE_NOBILITY_PURCHASE", page.getStringExtra("routeName"));
        String json = page.getStringExtra("json");
        assertTrue(json, json.contains("\"roomId\":\"77\""));
        // a user without a title is offered the first one
        assertTrue(json, json.contains("\"titleId\":\"1\""));
    }
}
