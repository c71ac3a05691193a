/*
 * Exercises the hot words strip and the quick interaction strip. A tapped word is sent only once
 * the span since the last accepted tap has passed. A refused tap shows a toast and leaves the
 * accepted time unchanged. Content set before a strip is on screen still fills its adapter once
 * the strip is attached.
 */
package com.evmebex.chatroom.widgets.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotWordsLayoutTest {

    @Test
    public void aTappedWordIsSentOnceAndTapsWithinTheSpanAreRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HotWordsLayout layout = new HotWordsLayout(activity);
        activity.setContentView(layout);
        List<String> sent = new ArrayList<>();
        List<Long> deltas = new ArrayList<>();
        // onWordClick receives only the words sent, while onWordClickWithSpan receives every tap
        // with its delta.
        layout.setListener(new HotWordsLayout.HotWordListener() {
            @Override
            public void onWordClick(String word) {
                sent.add(word);
            }

            @Override
            public void onWordClickWithSpan(String word, int span, long delta) {
                deltas.add(delta);
            }
        });
        RoomHotWordsBean bean = new RoomHotWordsBean();
        bean.setHots(Arrays.asList("hello", "welcome"));
        // A span of 3; the assertions treat 3000 ms as the threshold.
        bean.setSpan(3);
        layout.setContent(bean);
        assertEquals(2, layout.mAdapter.getItemCount());

        // the last accepted tap (here: the strip's creation) was 3 s ago: the tap goes out
        layout.mLatestValidClickTimestamp -= 3000;
        // Taps item 1 directly through the adapter's click hook, with no view passed.
        layout.mAdapter.setOnItemClick(null, 1);
        assertEquals(Arrays.asList("welcome"), sent);

        // right after: still cooling down, refused with a toast, and the refused tap moves nothing
        long accepted = layout.mLatestValidClickTimestamp;
        // Still within the span, so "hello" is not sent and the accepted timestamp stays put.
        layout.mAdapter.setOnItemClick(null, 0);
        assertEquals(1, sent.size());
        assertEquals(accepted, layout.mLatestValidClickTimestamp);
        // Runs pending main-looper work before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.evmebex.chatroom.R.string.chat_room_label_hot_words_waiting_cd),
                ((TextView) ShadowToast.getLatestToast().getView()
                        .findViewById(com.evmebex.android.lib.R.id.toast_text)).getText().toString());

        // Moving the accepted time back again lets the next tap go out, so "hello" follows
        // "welcome".
        layout.mLatestValidClickTimestamp -= 3000;
        layout.mAdapter.setOnItemClick(null, 0);
        assertEquals(Arrays.asList("welcome", "hello"), sent);
        // both the sent and the refused taps are reported with their span
        assertEquals(3, deltas.size());
        // Deltas of the three taps in order: at least 3000 for the first, since the timestamp was
        // moved back 3000 ms; under 3000 for the refused tap; and at least 3000 again for the
        // third.
        assertTrue(deltas.get(0) >= 3000 && deltas.get(1) < 3000 && deltas.get(2) >= 3000);
    }

    /** The room's quick words (its interaction answer) that come before the strip is on screen show once it is. */
    @Test
    public void quickWordsThatComeBeforeTheStripIsShownAppearOnIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InteractionLayout strip = new InteractionLayout(activity);
        // Content is set before the strip is attached; idling afterwards lets pending work fill
        // the adapter.
        strip.setContent(new Gson().fromJson("{\"contents\":[\"hi\",\"welcome\"]}", InteractionBean.class));
        activity.setContentView(strip);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, strip.mAdapter.getItemCount());
        // Items keep the order of contents.
        assertEquals("welcome", strip.mAdapter.getItem(1));
    }

    @Test
    public void wordsSetBeforeTheStripIsShownAppearOnceItIs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HotWordsLayout layout = new HotWordsLayout(activity);
        RoomHotWordsBean bean = new RoomHotWordsBean();
        bean.setHots(Arrays.asList("hello", "welcome"));
        // Set before setContentView; the adapter count is read right after attaching, with no idle
        // in between.
        layout.setContent(bean);
        activity.setContentView(layout);
        assertEquals(2, layout.mAdapter.getItemCount());
    }
}
