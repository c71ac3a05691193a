package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The room close screen: the closing text, the best partners, and the subscribe button as the room card tells. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomCloseActivityTest {

    private ApiStubServer server;
    private ActivityController<ChatRoomCloseActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.images();
        UserSession.setHxUserId("42");
    }

    @After
    public void tearDown() {
        // its token-failure receiver stays registered until the screen is destroyed
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    @Test
    public void showsThePartnersAndHidesSubscribeForASubscribedRoom() {
        server.answer("/services/v1/chatroom/vcard", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":\"42\",\"subcribed\":2}}");
        ChatRoomCloseReminderBean bean = new Gson().fromJson("{\"room_id\":77,\"template\":1,\"text\":\"The host closed the room\","
                + "\"shb\":[{\"id\":\"11\",\"nickname\":\"ann\"},{\"id\":\"12\",\"nickname\":\"bob\"}]}", ChatRoomCloseReminderBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomCloseActivity.class);
        intent.putExtra("closeBean", bean);
        intent.putExtra("userId", "5");
        controller = Robolectric.buildActivity(ChatRoomCloseActivity.class, intent).setup();
        ChatRoomCloseActivity screen = controller.get();

        assertEquals("The host closed the room", ((TextView) screen.findViewById(R.id.tv_chat_room_status)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_top3).getVisibility());
        assertEquals("ann", ((TextView) screen.findViewById(R.id.tv_chatroom_head_1)).getText().toString());
        assertEquals("bob", ((TextView) screen.findViewById(R.id.tv_chatroom_head_2)).getText().toString());
        View subscribe = screen.findViewById(R.id.tv_subscribe);
        OrderApiStub.await(() -> subscribe.getVisibility() == View.GONE);
        assertEquals(View.GONE, subscribe.getVisibility());
        ApiStubServer.Request card = server.requests().get(0);
        assertEquals("/services/v1/chatroom/vcard", card.path);
        assertTrue(card.query, card.query.contains("user_id=42"));
    }
}
