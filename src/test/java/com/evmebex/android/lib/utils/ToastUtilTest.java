/*
 * Checks how ToastUtil.showToast maps a message to the toast it shows. "UNAUTHORIZED" shows a
 * string resource and sends one ACTION_TOKEN_FAIL broadcast through BroadcastCenter. A raw
 * exception text is replaced by another resource, and an ordinary message is shown as given.
 */
package com.evmebex.android.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evmebex.android.lib.R;
import com.evmebex.android.lib.broadcast.BroadcastCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    /**
     * Idles the main looper so a posted toast is shown, then reads the text of its toast_text
     * view.
     */
    private String shownText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void unauthorizedEndsTheSessionAndRawErrorsAreReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> actions = new ArrayList<>();
        BroadcastCenter.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                actions.add(intent.getAction());
            }
        }, "ACTION_TOKEN_FAIL");

        ToastUtil.showToast("UNAUTHORIZED");
        assertEquals(context.getString(R.string.a_00002), shownText());
        // Exactly one ACTION_TOKEN_FAIL broadcast so far; it stays at 1 after the later messages,
        // so only the unauthorized message sends it.
        assertEquals(1, actions.size());

        ToastUtil.showToast("java.lang.IllegalStateException: closed");
        assertEquals(context.getString(R.string.a_0005), shownText());
        ToastUtil.showToast("Room is full");
        assertEquals("Room is full", shownText());
        assertEquals(1, actions.size());
    }
}
