package com.evmebex.android.room.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.chat.drama.DramaRoomManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.velnedor.SchemeRouter;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * Job 29: in a person room the room's chat screen opens on the room tab, shows the room's messages as they
 * come, and sends a typed text to the room; opened on a user by a room page's private-chat link, it sends the text
 * to that user through the IM.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomIMActivityTest {

    private ApiStubServer api;
    private ActivityController<RoomIMActivity> screen;
    private AppCompatActivity room;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.images();
        AppStart.database();
        api = OrderApiStub.start();
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("token1001");
        ChatRoomEntity room = new ChatRoomEntity();
        room.setId(88);
        room.setTemplate(17);
        ChatRoomInfo info = new ChatRoomInfo();
        info.setRoom(room);
        ChatRoomSeatManager.getInstance().updateRoomInfo(info);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        if (room != null) AppManager.getAppManager().removeActivityWithAll(room);
        ChatRoomSeatManager.getInstance().updateRoomInfo(null);
        ChatRoomPresenterView.getInstance().clearRoomView(true);
        HttpExecutor.getInstance().cancelAll();
        api.stop();
    }

    private static ChatRoomListMsgBean text(String user, String content) {
        ChatRoomMsgBean message = new ChatRoomMsgBean();
        message.setUserId(2002);
        message.setUserName(user);
        message.setContent(content);
        ChatRoomListMsgBean bean = new ChatRoomListMsgBean();
        bean.setMsgType(2);
        bean.setChatRoomMsgBean(message);
        return bean;
    }

    /** The text of the list's row at the position, as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static String shownText(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void theRoomTabShowsTheRoomsMessagesAndSendsToTheRoom() {
        api.answer("/services/v1/chatroom/sendmsg", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ChatRoomPresenterView.getInstance().addMessage(text("Ann", "welcome"));
        Application app = RuntimeEnvironment.getApplication();
        DramaRoomManager.getInstance().openPublicRoom(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(RoomIMActivity.class, intent).setup();
        RoomIMActivity chat = screen.get();

        assertTrue(chat.isRoomTab);
        assertEquals(View.VISIBLE, chat.roomChatList.getVisibility());
        RecyclerView list = chat.roomChatList.mRecyclerView;
        assertTrue(shownText(list, 0).contains("welcome"));

        // the room adds a message to its list and tells the open chat screen, as the person room does
        ChatRoomPresenterView.getInstance().addMessage(text("Bob", "hi all"));
        BroadcastCenter.getInstance().action("chatMessageAdded").put("count", 1)
                .put("ChatRoomListMsgBean", text("Bob", "hi all")).broadcast();
        OrderApiStub.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shownText(list, 1).contains("hi all"));

        chat.chatEditText.setText("hello room");
        chat.sendButton.performClick();
        OrderApiStub.await(() -> api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/sendmsg")));
        Map<String, String> sent = OrderApiStub.form(api.requests().stream()
                .filter(r -> r.path.equals("/services/v1/chatroom/sendmsg")).findFirst().get().body);
        assertEquals("hello room", sent.get("message"));
        assertEquals("5:88:0", sent.get("thread"));
        OrderApiStub.await(() -> chat.chatEditText.getText().length() == 0);
        assertEquals("", chat.chatEditText.getText().toString());
    }

    @Test
    public void aPrivateChatFromTheRoomSendsThroughTheIm() {
        api.answer("/api/messages/send", "{\"errcode\":0,\"data\":{\"U\":\"m-1\",\"CT\":\"1700000000000\"}}");
        HttpExecutor.instance = null;
        IMConfigToolkit.putUserId("1001");
        // a room page's private-chat link, opened on the room screen in front as its seat menu opens it
        room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppManager.getAppManager().addActivityWithAll(room);
        assertTrue(SchemeRouter.dispatch(room, "evmebex://roomPrivateChat?result={\"userId\":\"2002\",\"userName\":\"Bo\"}", null));
        OrderApiStub.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent intent = shadowOf(room).getNextStartedActivity();
        screen = Robolectric.buildActivity(RoomIMActivity.class, intent).setup();
        RoomIMActivity chat = screen.get();
        assertFalse(chat.isRoomTab);
        assertEquals("2002", intent.getStringExtra("ChatTarget"));

        chat.chatEditText.setText("see you on the mic");
        chat.sendButton.performClick();
        OrderApiStub.await(() -> api.requests().stream().anyMatch(r -> r.path.equals("/api/messages/send")));

        Map<String, String> sent = OrderApiStub.form(api.requests().stream()
                .filter(r -> r.path.equals("/api/messages/send")).findFirst().get().body);
        assertEquals("see you on the mic", sent.get("message"));
        assertEquals("4:1001:2002", sent.get("thread"));
        assertTrue(api.requests().stream().noneMatch(r -> r.path.equals("/services/v1/chatroom/sendmsg")));
    }
}
