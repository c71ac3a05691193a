package com.evmebex.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.events.EventRefreshOrderMsg;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.SerializableHashMap;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.oss.R;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.voice.service.VoiceCallService;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import app.chat.order.OrderChatMessages;
import app.config.UserSession;
import app.gift.AppStart;
import app.im.stub.ImStubServer;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.push.ImFacade;
import app.push.PushServiceClient;
import state.IMState;

/**
 * Job 28: the 1:1 chat opened as the app opens it; a typed text goes out through the IM's HTTP route, and a
 * message the IM server delivers shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatActivityTest {

    private ImStubServer im;
    private ApiStubServer api;
    private ActivityController<SingleChatActivity> screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.images();
        AppStart.database();
        api = OrderApiStub.start();
        HttpExecutor.instance = null;
        im = AppStart.im();
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("token1001");
        im.setToken("1001", "im-token");
        IMConfigToolkit.putUserId("1001");
        IMConfigToolkit.putCookie("im-token");
        PushServiceClient.getInstance().bind();
        OrderApiStub.await(IMState::isLoggedIn);
        // the app's one tap window: an earlier test's tap is not this one's
        DoubleClickCheck.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        ImFacade.disconnect();
        im.stop();
        api.stop();
    }

    /** Opens the chat with user 2002 as the app's starter does. */
    private SingleChatActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        IMChatActivity.startChat(app, "2002", ChatConsts.ChatType.Friend);
        Intent intent = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(SingleChatActivity.class, intent).setup();
        return screen.get();
    }

    /** The IM server delivers a message of user 2002 with the given payload JSON. */
    private void deliver(String uuid, String payload) {
        im.deliver("1001", "[{\"U\":\"" + uuid + "\",\"S\":2002,\"R\":1001,\"T\":\"4:1001:2002\",\"MT\":4,"
                + "\"CT\":\"1700000001000\",\"P\":" + new Gson().toJson(payload) + "}]");
    }

    @Test
    public void aTypedTextGoesOutAndADeliveredMessageShows() {
        api.answer("/api/messages/send", "{\"errcode\":0,\"data\":{\"U\":\"m-1\",\"CT\":\"1700000000000\"}}");
        SingleChatActivity chat = open();

        chat.emoticonsKeyBoard.getEtChat().setText("hello there");
        chat.emoticonsKeyBoard.getBtnSend().performClick();
        OrderApiStub.await(() -> api.requests().stream().anyMatch(r -> r.path.endsWith("/messages/send")));

        ApiStubServer.Request sent = api.requests().stream().filter(r -> r.path.endsWith("/messages/send")).findFirst().get();
        Map<String, String> form = OrderApiStub.form(sent.body);
        assertEquals("hello there", form.get("message"));
        assertEquals("4:1001:2002", form.get("thread"));
        assertEquals("1", form.get("content_type"));

        int before = chat.chatAdapter.getCount();
        deliver("m-2", "{\"CTT\":1,\"M\":\"hi back\",\"ST\":\"1\"}");
        OrderApiStub.await(() -> chat.chatAdapter.getCount() > before);
        assertEquals("hi back", chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1).getPayload().getContent());
    }

    private static boolean shows(SingleChatActivity chat, int contentType) {
        for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
            if (chat.chatAdapter.getItem(i).getContentType() == contentType) return true;
        }
        return false;
    }

    /** The list's row for the message of the given content type. */
    private static View row(SingleChatActivity chat, int contentType) {
        for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
            if (chat.chatAdapter.getItem(i).getContentType() == contentType) {
                return chat.chatAdapter.getView(i, null, chat.messageList);
            }
        }
        throw new AssertionError("no message of content type " + contentType);
    }

    @Test
    public void deliveredPictureAndVoiceShowAsTheirCards() {
        SingleChatActivity chat = open();
        deliver("m-3", "{\"CTT\":3,\"M\":\"{\\\"thumbnailUrl\\\":\\\"http://127.0.0.1/p.jpg\\\",\\\"width\\\":40,\\\"height\\\":30}\",\"ST\":\"3\"}");
        deliver("m-4", "{\"CTT\":4,\"M\":\"{\\\"remoteUrl\\\":\\\"http://127.0.0.1/v.aac\\\",\\\"duration\\\":12}\",\"ST\":\"4\"}");
        OrderApiStub.await(() -> shows(chat, 3) && shows(chat, 4));

        View picture = row(chat, 3);
        assertEquals("http://127.0.0.1/p.jpg", picture.findViewById(R.id.iv_sendPicture).getTag(R.id.id_urls));
        View voice = row(chat, 4);
        assertEquals("12\"", ((TextView) voice.findViewById(R.id.tv_length)).getText().toString());
    }

    @Test
    public void theMasterChatGreetsOnceItsHistoryHasLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as the pay screens open the chat with the master (ChatNavigator.openFriendChat)
        OrderChatMessages.openChatWithType(app, "master_chat", "2002", "Ann", 0);
        screen = Robolectric.buildActivity(SingleChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        SingleChatActivity chat = screen.get();
        String welcome = chat.getString(R.string.a_2000001);

        OrderApiStub.await(() -> chat.chatAdapter.getCount() > 0);
        assertEquals(welcome, chat.chatAdapter.getItem(0).getContent());
        // the screen's later loads of its latest messages (a second on open, another after the IM's login) greet no more
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, chat.chatAdapter.getCount());
    }

    @Test
    public void anOnlineUserShowsItsMarkAndTheMoreMenuOffersClearingTheChat() {
        api.answer("/services/v1/user/GetUsersDescAll", "{\"errcode\":0,\"data\":[{\"user_id\":\"2002\",\"desc\":\"online\",\"status\":0,\"icon_id\":0}]}");
        SingleChatActivity chat = open();
        OrderApiStub.await(() -> chat.stateImageView.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) chat.stateImageView).getDrawable());

        chat.findViewById(R.id.iv_title_right).performClick();
        assertTrue(chat.popupWindow.isShowing());
        chat.popupWindow.getContentView().findViewById(R.id.goClearWindow).performClick();
        assertTrue(chat.darkListDialog.isShowing());
    }

    /** Job 63: an order card's supplement opens the pay screen's price-difference page at the price the server gives. */
    @Test
    public void anOrdersSupplementOpensItsPayment() {
        api.answer("/services/v2/order/v2/splmnt_status", "{\"errcode\":0,\"data\":{\"status\":1,\"gl_price\":500}}");
        open();
        Application app = RuntimeEnvironment.getApplication();
        // the chat's own start (its permission request) aside
        while (shadowOf(app).getNextStartedActivity() != null) ;
        PlayExt ext = new PlayExt();
        ext.setOrder_id("o-1");
        ext.setMaster_order_id("m-1");
        // as the order card (OrderMessageHolder) announces its supplement click; the server holds its answer
        synchronized (api) {
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                    .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(3, ext)).broadcast();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the server's answer comes after the click's double-tap window
        DoubleClickCheck.lastClickTime = 0;
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(8, pay.getIntExtra("key_pay_type", -1));
        assertEquals("500", pay.getStringExtra("money"));
        assertEquals("m-1", ((SerializableHashMap) pay.getSerializableExtra("serializeHashMap")).getMap().get("master_order_id"));
    }

    @Test
    public void aMastersGamesShowAsCardsAboveTheChat() {
        api.answer("/services/v2/order/plorder/chat_info", "{\"errcode\":0,\"data\":{\"items\":["
                + "{\"god_id\":\"2002\",\"game_id\":3,\"game_name\":\"Chess\",\"pw_price\":\"10\"},"
                + "{\"god_id\":\"2002\",\"game_id\":4,\"game_name\":\"Cards\",\"pw_price\":\"12\"}]}}");
        SingleChatActivity chat = open();
        OrderApiStub.await(() -> chat.gameBanner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, chat.gameBanner.getVisibility());
        assertEquals(2, chat.gameBanner.getRealCount());
    }

    /**
     * Job 73: holding the chat keyboard's record button records a voice message, which the chat lists, with its
     * recorded file and length, on its way out.
     */
    @Test
    public void aHeldRecordButtonSendsAVoiceMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // no call is on (a call blocks recording): an earlier test's call service is ended as the system ends one
        if (VoiceCallService.getInstance() != null) VoiceCallService.getInstance().onDestroy();
        SingleChatActivity chat = open();
        shadowOf(Looper.getMainLooper()).idle();
        int before = chat.chatAdapter.getCount();

        // the press comes well after the screen opened (a press within 400 ms of another click is dropped)
        DoubleClickCheck.lastClickTime = 0;
        long down = SystemClock.uptimeMillis();
        chat.recordingView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone's recording, which Robolectric's MediaRecorder does not write
        Files.write(new File(chat.recordingView.mVoiceRecorderUtils.getFilePath()).toPath(), new byte[64]);
        Thread.sleep(1200);
        long up = SystemClock.uptimeMillis();
        chat.recordingView.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        OrderApiStub.await(() -> chat.chatAdapter.getCount() > before);

        assertEquals(before + 1, chat.chatAdapter.getCount());
        VoiceMessageContent voice = chat.chatAdapter.getItem(before).getVoiceMessageContent();
        assertEquals(1, voice.getDuration());
        assertTrue(new File(voice.getLocalAACUrl()).isFile());
    }
}
