package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;

/** The room's big expressions: the expression button opens the panel, a tapped expression is sent. */
@RunWith(RobolectricTestRunner.class)
public class RoomExpressionTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anExpressionTappedInThePanelIsSentToTheRoom() {
        room.server.answer("/services/v1/chatroom/stickersv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"v\":\"98\","
                + "\"categories\":[{\"id\":5,\"mine\":[1,2],\"items\":[{\"id\":1,\"name\":\"wave\"},{\"id\":2,\"name\":\"hug\"}]}]}}");
        room.server.answer("/services/v1/chatroom/sendmsg", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);

        room.screen.findViewById(R.id.new_tvChatEmoj).performClick();
        OrderApiStub.await(() -> room.shown(BigExpressionV2Dialog.class) != null);
        BigExpressionV2Dialog panel = room.shown(BigExpressionV2Dialog.class);
        assertNotNull(panel);
        OrderApiStub.await(() -> firstList(JoinedRoom.root(panel)) != null);
        assertEquals("[wave, hug]", JoinedRoom.texts(JoinedRoom.root(panel)).toString());
        RecyclerView expressions = firstList(JoinedRoom.root(panel));
        expressions.findViewHolderForAdapterPosition(1).itemView.performClick();

        Map<String, String> sent = room.sent("/services/v1/chatroom/sendmsg");
        // the expression goes as its id, in the message kind of a big expression
        assertEquals("2", sent.get("message"));
        assertEquals("2", sent.get("content_type"));
        assertEquals("5:77:0", sent.get("thread"));
    }
}
