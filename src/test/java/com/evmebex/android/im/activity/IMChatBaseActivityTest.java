package com.evmebex.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.evmebex.voice.service.VoiceCallService;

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

import app.config.UserSession;
import com.evmebex.im.sdk.http.HttpExecutor;
import game.api.GameIm;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * Job 73: holding the chat keyboard's record button records a voice message, which the 1:1 chat adds to its
 * list, with its recorded file and length, on its way out.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatBaseActivityTest {

    private ApiStubServer api;
    private GameIm im;
    private ActivityController<SingleChatActivity> screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.images();
        AppStart.database();
        api = OrderApiStub.start();
        HttpExecutor.instance = null;
        im = GameIm.signIn("1001");
        UserSession.setHxUserToken("token1001");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // no call is on (a call blocks recording): an earlier test's call service is ended as the system ends one
        if (VoiceCallService.getInstance() != null) VoiceCallService.getInstance().onDestroy();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        im.stop();
        api.stop();
    }

    private void touch(SingleChatActivity chat, int action) {
        long now = SystemClock.uptimeMillis();
        chat.recordingView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void aHeldRecordButtonSendsAVoiceMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IMChatActivity.startChat(app, "2002", ChatConsts.ChatType.Friend);
        screen = Robolectric.buildActivity(SingleChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        SingleChatActivity chat = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        int before = chat.chatAdapter.getCount();

        // the press comes well after the screen opened (a press within 400 ms of another click is dropped)
        DoubleClickCheck.lastClickTime = 0;
        touch(chat, MotionEvent.ACTION_DOWN);
        // the microphone's recording, which Robolectric's MediaRecorder does not write
        Files.write(new File(chat.recordingView.mVoiceRecorderUtils.getFilePath()).toPath(), new byte[64]);
        Thread.sleep(1200);
        touch(chat, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        OrderApiStub.await(() -> chat.chatAdapter.getCount() > before);

        assertEquals(before + 1, chat.chatAdapter.getCount());
        VoiceMessageContent voice = chat.chatAdapter.getItem(before).getVoiceMessageContent();
        assertEquals(1, voice.getDuration());
        assertEquals(true, new File(voice.getLocalAACUrl()).isFile());
    }
}
