package com.evmebex.voicerecord.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.R;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.VoiceMessageContent;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * In a 1:1 chat after the login, holding the record button records a voice message, which the chat
 * lists with its recorded file and length; the recording is uploaded to OSS (the API stand-in takes its place) and the
 * message goes out with the object's URL; a press shorter than a second sends nothing and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingViewTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void holdingTheChatsRecordButtonSendsVoiceMessages() throws Exception {
        app.login();
        app.steps("allow:android.permission.RECORD_AUDIO");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        int before = chat.chatAdapter.getCount();
        app.steps("tap:@id/btn_keyboard_record hold:@id/btn_voice hold:@id/btn_voice");

        assertTrue(app.await(() -> chat.chatAdapter.getCount() == before + 2
                && chat.chatAdapter.getItem(before).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess
                && chat.chatAdapter.getItem(before + 1).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess));
        for (int row = before; row < before + 2; row++) {
            VoiceMessageContent voice = chat.chatAdapter.getItem(row).getVoiceMessageContent();
            assertEquals(2, voice.getDuration());
            assertTrue(new File(voice.getLocalAACUrl()).getName().startsWith("20001_"));
            // the recording is kept by the OSS replacement under voice/<its MD5>, and its message carries that object's URL
            byte[] recorded = Files.readAllBytes(new File(voice.getLocalAACUrl()).toPath());
            String md5 = StartCommand.md5(recorded);
            assertArrayEquals(recorded, app.api.object("/voice/" + md5));
            assertTrue(app.api.requests().stream().map(r -> r.path.equals("/api/messages/send") ? OrderApiStub.form(r.body) : null)
                    .anyMatch(form -> form != null && "4:10001:20001".equals(form.get("thread")) && "4".equals(form.get("content_type"))
                            && ("https://fileim.cdn.example/voice/" + md5).equals(JSON.parseObject(form.get("message")).getString("remoteAacUrl"))
                            && JSON.parseObject(form.get("message")).getLongValue("duration") == 2));
        }
    }

    @Test
    public void aShortPressSendsNothing() throws Exception {
        app.login();
        app.steps("allow:android.permission.RECORD_AUDIO");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        int before = chat.chatAdapter.getCount();
        app.tap("@id/btn_keyboard_record");

        // a finger down and up at once on the record button
        View button = app.find("@id/btn_voice");
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        app.settle();

        assertEquals(before, chat.chatAdapter.getCount());
        // the user is told it was too short
        TextView told = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt);
        assertEquals(chat.getString(R.string.a_1384), told.getText().toString());
    }
}
