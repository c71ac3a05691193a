package com.evmebex.chatroom.widgets;

import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;
import game.api.GameIm;

/**
 * An appointment room (template 7): the matches the IM tells it of (9741) play one after the other, the
 * two lovers' names over the success animation; a pair that is not the user's own gives way to the next
 * when its animation is over.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentAnimSuccessViewTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private void match(GameIm im, String one, String other) {
        im.deliver(5, "5:78:0", 403, "9741", "{\"status\":1,\"date_room_id\":0,\"lovers\":[{\"id\":\"11\",\"nickname\":\"" + one
                + "\",\"avatar\":\"\"},{\"id\":\"12\",\"nickname\":\"" + other + "\",\"avatar\":\"\"}]}", "{\"username\":\"Ann\"}");
    }

    @Test
    public void twoMatchesShowTheirLoversOneAfterTheOther() throws Exception {
        app.login().act("allow:android.permission.RECORD_AUDIO");
        app.api.answer("/services/v1/chatroom/template?room_id=78", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":78,\"template\":7}}");
        app.api.answer("/services/v1/chatroom/join?room_id=78", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":78,"
                + "\"title\":\"Dates\",\"template\":7,\"status\":2,\"role\":0,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},"
                + "\"live_config\":{\"publish\":{\"room_name\":\"room78\",\"room_token\":\"token78\",\"user_id\":\"10001\"}},"
                + "\"seats\":[{\"s_id\":\"1\",\"r_id\":78,\"s_type\":1,\"u_id\":7,\"nickname\":\"Ann\"}]}}");
        app.link("evmebex://enterChatroom?result={\"cid\":78}");
        assertTrue(app.await(() -> app.top(ChatRoomActivity.class).getChatRoomFragment() instanceof ChatRoom4AppointmentFragment));

        GameIm im = GameIm.of(app);
        match(im, "Tom", "Amy");
        match(im, "Bob", "Cy");
        // the IM hands messages on through two threads, so either match may come first
        List<String> tom = List.of("Tom", "Amy");
        List<String> bob = List.of("Bob", "Cy");
        assertTrue(app.await(() -> app.texts().containsAll(tom) || app.texts().containsAll(bob)));
        boolean tomFirst = app.texts().containsAll(tom);
        // the first animation over, the other match plays
        assertTrue(app.await(() -> app.texts().containsAll(tomFirst ? bob : tom)));
    }
}
