/*
 * Logs in, has the test IM deliver command 9168 to the logged-in user, and checks the result
 * dialog that appears. It must show its start time, the two counts, one recommended user's row and
 * no banner, and tapping its button must remove it.
 */
package com.evmebex.chatroom.view.person.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.start.StartCommand;
import game.api.GameIm;

/**
 * A person room's closing result (IM command 9168) over the screen the user is on: when it began, how
 * many came and took part, and the users it recommends; the button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonRoomResultDialogFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theResultShowsTheRoomsFiguresAndRecommendedUsers() throws Exception {
        app.login();
        // The target id is built from the logged-in user's id, so the message is addressed to this
        // user.
        GameIm.of(app).deliver(10, "10:0:" + app.data.getJSONObject("user").getString("user_id"), 403, "9168",
                "{\"roomId\":7,\"start_time\":\"20:00\",\"num\":8,\"active_num\":5,\"recommend_user\":[{\"userID\":42,"
                        + "\"user_name\":\"Amy\",\"gouhao\":1042,\"avatar\":\"\",\"relation\":0}]}", null);
        // Delivery is asynchronous, so the test waits until the start time shows.
        assertTrue(app.await(() -> app.texts().contains("20:00")));

        List<String> shown = app.texts();
        // num (8) and active_num (5) are each formatted through the same count string.
        assertTrue(shown.toString(), shown.contains(app.top().getString(R.string.str_new_person_result_count, 8)));
        assertTrue(shown.toString(), shown.contains(app.top().getString(R.string.str_new_person_result_count, 5)));
        RecyclerView friends = (RecyclerView) app.find("@id/rv_friend");
        // One entry in recommend_user gives one row.
        assertEquals(1, friends.getAdapter().getItemCount());
        assertNull(app.find("@id/banner"));

        app.tap("@id/tv_btn");
        assertNull(app.find("@id/tv_time"));
    }
}
