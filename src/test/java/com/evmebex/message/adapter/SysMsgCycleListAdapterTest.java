package com.evmebex.message.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.R;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.start.StartCommand;

/**
 * After the login the IM server pushes an unban notice and a notice with a link (as push notifications, 401);
 * the system messages' link lists the unban's title and tips, and the notice with its detail link.
 */
@RunWith(RobolectricTestRunner.class)
public class SysMsgCycleListAdapterTest {

    @Rule
    public final StartCommand app = new StartCommand();

    /** One push to the user as the IM server sends it: a notification whose extras are the push's. */
    private void push(String extras) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("CTT", 401);
        payload.put("M", new Gson().toJson(Collections.singletonMap("extras", extras)));
        Map<String, Object> message = new HashMap<>();
        message.put("U", "p-" + System.nanoTime());
        message.put("S", 8);
        message.put("R", 10001L);
        message.put("T", "9:0:10001");
        message.put("MT", 9);
        message.put("CT", String.valueOf(System.currentTimeMillis()));
        message.put("P", new Gson().toJson(payload));
        assertTrue(app.im.deliver("10001", new Gson().toJson(Collections.singletonList(message))) > 0);
    }

    @Test
    public void unbanAndLinkedNoticesShowTheirOwnDetail() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        push("{\"id\":\"u-1\",\"type\":1001,\"default_title\":\"Unbanned\",\"ext\":{\"title\":\"Account notice\",\"reason\":\"Spam in rooms\",\"tips\":\"Welcome back\"}}");
        push("{\"id\":\"n-1\",\"type\":1003,\"default_title\":\"Notice\",\"ext\":{\"title\":\"New season\",\"content\":\"Rooms reopen\",\"url\":\"https://e.example/s\"}}");
        app.settle();
        app.link("evmebex://sysMsgCenter");

        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("Account notice", "Welcome back",
                "New season", "Rooms reopen"))));
        // a notice with a link shows it, the unban none
        RecyclerView list = (RecyclerView) app.find("@id/sys_message_recyclerview");
        List<String> links = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // this test's rows (the store may keep other tests' messages of this JVM)
            TextView title = list.getChildAt(i).findViewById(R.id.msg_title);
            if (title != null && Arrays.asList("Account notice", "New season").contains(title.getText().toString())) {
                links.add(title.getText() + " " + list.getChildAt(i).findViewById(R.id.look_detail).isShown());
            }
        }
        Collections.sort(links);
        assertEquals(Arrays.asList("Account notice false", "New season true"), links);
    }

    /** An invitation to play (IM command 403, 5001) with the button layout shows its action text on the button. */
    @Test
    public void playInvitationShowsItsActionOnTheButton() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        Map<String, Object> payload = new HashMap<>();
        payload.put("CTT", 403);
        payload.put("ST", "5001");
        payload.put("M", "{\"title\":\"Play tonight\",\"content\":\"A master invites you\",\"layout\":1,\"j_text\":\"Join now\"}");
        Map<String, Object> message = new HashMap<>();
        message.put("U", "p-" + System.nanoTime());
        message.put("S", 8);
        message.put("R", 10001L);
        message.put("T", "9:0:10001");
        message.put("MT", 9);
        message.put("CT", String.valueOf(System.currentTimeMillis()));
        message.put("P", new Gson().toJson(payload));
        assertTrue(app.im.deliver("10001", new Gson().toJson(Collections.singletonList(message))) > 0);
        app.settle();
        app.link("evmebex://sysMsgCenter");

        assertTrue(app.await(() -> app.texts().contains("Play tonight")));
        RecyclerView list = (RecyclerView) app.find("@id/sys_message_recyclerview");
        TextView button = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.msg_title);
            if (title != null && "Play tonight".contentEquals(title.getText())) {
                button = list.getChildAt(i).findViewById(R.id.pass_button);
            }
        }
        assertTrue(button != null && button.isShown());
        assertEquals("Join now", button.getText().toString());
    }
}
