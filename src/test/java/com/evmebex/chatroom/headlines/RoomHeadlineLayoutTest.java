/*
 * Builds a room headline layout with no host screen and attaches a headline whose description has
 * one highlighted word. It checks the room name and the coloured span. After the main looper's
 * clock moves twelve seconds, the layout must be gone, its end listener must have run, and the
 * same headline must be allowed to play next. A second case checks that an empty title hides the
 * room name.
 */
package com.evmebex.chatroom.headlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.evmebex.android.common.entity.HeadlineHighLight;
import com.evmebex.android.main.entity.HeadlineEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import kotlin.Unit;

/**
 * A room headline (the banner a big gift raises) slides in with its room name and coloured description,
 * stays, slides out, and then tells its host that the next one may come.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomHeadlineLayoutTest {

    /**
     * One highlight rule, the given word in red, so the description is expected to carry exactly
     * one coloured span.
     */
    static HeadlineEntity headline(String title, String text, String highlight) {
        HeadlineEntity entity = new HeadlineEntity();
        entity.id = 7;
        entity.title = title;
        entity.contentRoom = text;
        HeadlineHighLight light = new HeadlineHighLight();
        light.title = highlight;
        light.color = "#FF0000";
        entity.contentStylesRoom = Collections.singletonList(light);
        return entity;
    }

    @Test
    public void headlineShowsItsRoomAndGiftThenLeavesAndFreesTheSlot() {
        RoomHeadlineLayout layout = new RoomHeadlineLayout(RuntimeEnvironment.getApplication());
        // A one-element array, so the lambda can record that the end listener ran.
        boolean[] ended = {false};
        layout.addOnEndListener(() -> {
            ended[0] = true;
            // The listener is a Kotlin function returning Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        HeadlineEntity entity = headline("Room 7", "Tom sent Amy a rocket", "Amy");

        layout.onNewAttach(entity, "room");

        assertTrue(layout.isShowing());
        assertEquals("Room 7", layout.mTvRoomName.getText().toString());
        Spanned description = (Spanned) layout.mTvHeadlineDescription.getText();
        assertEquals("Tom sent Amy a rocket", description.toString());
        ForegroundColorSpan[] spans = description.getSpans(0, description.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // "Tom sent " is nine characters long, so "Amy" starts at index 9.
        assertEquals(9, description.getSpanStart(spans[0]));
        // "#FF0000" read as an opaque colour is 0xFFFF0000.
        assertEquals(0xFFFF0000, spans[0].getForegroundColor());
        assertFalse(ended[0]);

        // Advancing the paused main looper by twelve seconds lets the delayed slide-in, stay and
        // slide-out steps run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals(View.GONE, layout.getVisibility());
        assertTrue(ended[0]);
        assertFalse(layout.isShowing());
        assertTrue(layout.isPlayNextHeadline(entity));
    }

    @Test
    public void headlineWithoutTitleHidesTheRoomName() {
        RoomHeadlineLayout layout = new RoomHeadlineLayout(RuntimeEnvironment.getApplication());

        layout.onNewAttach(headline("", "Tom sent a rocket", "Amy"), "room");

        assertEquals(View.GONE, layout.mTvRoomName.getVisibility());
        assertEquals("Tom sent a rocket", layout.mTvHeadlineDescription.getText().toString());
    }
}
