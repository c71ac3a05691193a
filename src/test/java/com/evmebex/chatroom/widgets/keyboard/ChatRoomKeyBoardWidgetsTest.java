package com.evmebex.chatroom.widgets.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** The room's chat keyboard: the speaker shows its row, whose upgrade button opens the nobility purchase page at the next title. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomKeyBoardWidgetsTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theUpgradeButtonOpensTheNobilityPurchaseForTheRoom() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":501}");
        assertTrue(app.await(() -> app.texts().contains("Cy")));
        app.tap("@id/tvChat").tap("@id/speaker").tap("Upgrade");

        Intent page = app.top(LYGRNActivity.class).getIntent();
        assertEquals("SCENE_NOBILITY_PURCHASE", page.getStringExtra("routeName"));
        String json = page.getStringExtra("json");
        assertTrue(json, json.contains("\"roomId\":\"501\""));
        // a user without a title is offered the first one
        assertTrue(json, json.contains("\"titleId\":\"1\""));
    }
}
