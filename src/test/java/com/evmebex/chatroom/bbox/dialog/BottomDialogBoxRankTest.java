package com.evmebex.chatroom.bbox.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The treasure box ranking: the luck ranking asked for the user, at most 20 rows, and the user's own place. */
@RunWith(RobolectricTestRunner.class)
public class BottomDialogBoxRankTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.images();
        UserSession.setHxUserId("42");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheRanksAndTheUsersOwnPlace() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            rows.append(i > 1 ? "," : "").append("{\"rank\":").append(i).append(",\"user_id\":\"").append(100 + i)
                    .append("\",\"user_name\":\"u").append(i).append("\",\"gou_liang\":").append(1000 - i).append('}');
        }
        server.answer("/services/v1/chatroom/getboxrankbydatev2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"rank\":[" + rows
                + "],\"my_rank\":{\"rank\":7,\"user_id\":\"42\",\"user_name\":\"me\",\"gou_liang\":993}}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomDialogBoxRank dialog = new BottomDialogBoxRank();
        dialog.show(activity.getSupportFragmentManager(), "BottomDialogBoxRank");
        shadowOf(Looper.getMainLooper()).idle();

        TextView selfRank = dialog.getView().findViewById(R.id.tv_self_rank);
        OrderApiStub.await(() -> "7".contentEquals(selfRank.getText()));
        assertEquals("7", selfRank.getText().toString());
        assertEquals("993幸运值", ((TextView) dialog.getView().findViewById(R.id.tv_bone_number)).getText().toString());
        RecyclerView list = dialog.getView().findViewById(R.id.recycler);
        assertEquals(20, list.getAdapter().getItemCount());
        Map<String, String> asked = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("42", asked.get("user_id"));
        assertEquals("1", asked.get("type"));
    }
}
