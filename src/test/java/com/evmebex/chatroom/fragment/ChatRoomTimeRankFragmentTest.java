/*
 * Adds one ranking page to a bare activity and checks what it shows for the answer the stub server
 * gives to the getcabinfo request. The page shows either a list holding every returned user, with
 * the empty text hidden, or, for an empty data array, the empty text visible and set to the page's
 * no-data string.
 */
package com.evmebex.chatroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** One page of the room ranking: the users of its type from the API stand-in, or the empty view. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTimeRankFragmentTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped afterwards, so answers and recorded requests do not carry
        // over between tests.
        server = OrderApiStub.start();
        AppStart.images();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ChatRoomTimeRankFragment open(int pytentType, int type) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoomTimeRankFragment page = ChatRoomTimeRankFragment.newInstance(pytentType, type);
        // commitNow attaches the page before open returns, and idling the main looper then runs
        // the work the page posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void listsTheUsersOfItsType() {
        server.answer("/services/v1/chatroom/getcabinfo", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"id\":\"11\",\"nickname\":\"ann\"},{\"id\":\"12\",\"nickname\":\"bob\"}]}");
        ChatRoomTimeRankFragment page = open(1, 3);
        RecyclerView list = page.getView().findViewById(R.id.rv_chatroom_rank);
        OrderApiStub.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_empty_text).getVisibility());
        // The first recorded request is the rank query; its form body carries the second argument
        // given to newInstance as type, here 3.
        Map<String, String> asked = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("3", asked.get("type"));
    }

    @Test
    public void anEmptyRankShowsTheEmptyView() {
        server.answer("/services/v1/chatroom/getcabinfo", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[]}");
        ChatRoomTimeRankFragment page = open(0, 1);
        TextView empty = page.getView().findViewById(R.id.tv_empty_text);
        String noData = page.getString(R.string.a_1000056);
        // contentEquals compares against the CharSequence that getText returns, without building a
        // String on each poll.
        OrderApiStub.await(() -> noData.contentEquals(empty.getText()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(noData, empty.getText().toString());
    }
}
