package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.StartCommand;
import game.api.GameIm;

/**
 * The room close screen. The user is in a room when its close command comes from the IM: the close
 * screen shows the closing text, the best partners, and no subscribe button, the room being followed. A room she enters
 * from there opens and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomCloseActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theCloseCommandShowsThePartnersAndHidesSubscribeForAFollowedRoom() throws Exception {
        ChatRoomActivityTest.enter(app, ChatRoomActivityTest.ROOM);
        app.api.answer("/services/v1/chatroom/vcard", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":\"10001\",\"subcribed\":2}}");
        GameIm.of(app).deliver(5, "5:77:0", 403, "9002", "{\"room_id\":77,\"template\":1,\"text\":\"The host closed the room\","
                + "\"shb\":[{\"id\":\"11\",\"nickname\":\"ann\"},{\"id\":\"12\",\"nickname\":\"bob\"}]}", null);
        assertTrue(app.await(() -> app.top() instanceof ChatRoomCloseActivity && app.find("@id/tv_subscribe") == null));

        assertTrue(app.texts().toString(), app.texts().contains("The host closed the room"));
        assertEquals(View.VISIBLE, app.find("@id/ll_top3").getVisibility());
        assertTrue(app.texts().toString(), app.texts().contains("ann") && app.texts().contains("bob"));
        String card = ChatRoomActivityTest.last(app.api, "/services/v1/chatroom/vcard").query;
        assertTrue(card, card.contains("user_id=10001"));

        // a room's link, as a page or message hands it on
        app.link("evmebex://enterChatroom?result={\"cid\":709}");
        assertTrue(app.await(() -> app.top() instanceof ChatRoomActivity && app.texts().contains("Fans night")));
        ChatRoomActivity room = app.top(ChatRoomActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        app.settle();
        assertSame(room, app.top());
    }
}
