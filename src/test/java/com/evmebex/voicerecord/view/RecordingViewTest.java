package com.evmebex.voicerecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.im.sdk.bean.VoiceMessageContent;

import app.start.StartCommand;

/**
 * Job 73: in a 1:1 chat after the login, holding the record button records a voice message, which the chat
 * lists with its recorded file and length on its way out; a press shorter than a second sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingViewTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void holdingTheChatsRecordButtonSendsAVoiceMessage() throws Exception {
        app.login();
        app.steps("allow:android.permission.RECORD_AUDIO");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        int before = chat.chatAdapter.getCount();
        app.steps("tap:@id/btn_keyboard_record hold:@id/btn_voice");

        assertTrue(app.await(() -> chat.chatAdapter.getCount() > before));
        VoiceMessageContent voice = chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1).getVoiceMessageContent();
        assertEquals(2, voice.getDuration());
        assertTrue(new File(voice.getLocalAACUrl()).getName().startsWith("20001_"));
    }

    @Test
    public void aShortPressSendsNothing() {
        DoubleClickCheck.lastClickTime = 0;
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordingView button = new RecordingView(activity);
        activity.setContentView(button);
        String[] sent = new String[1];
        button.setOnSoundRecordingSuccess((path, name, url, ext, duration) -> sent[0] = path);

        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertNull(sent[0]);
    }
}
