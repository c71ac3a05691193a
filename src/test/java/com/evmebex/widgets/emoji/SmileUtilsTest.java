/*
 * Checks that SmileUtils.getSmiledText puts ImageSpans over known smiley keys and cached emoji
 * while leaving unknown bracketed text plain, and that its key set and emoji cache have the
 * expected contents.
 */
package com.evmebex.widgets.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmileUtilsTest {

    @Test
    public void smileysAndEmojiTurnIntoPicturesOtherTextStays() {
        Context context = RuntimeEnvironment.getApplication();
        String emoji = SmileUtils.getEmojiCache().get(0);
        // The text is "hi" (two chars), a smiley key, an unmatched "[nothing]", then an emoji, so
        // exactly two spans are expected.
        String text = "hi" + SmileUtils.lyg_small_ee3 + "[nothing]" + emoji;

        Spannable spannable = SmileUtils.getSmiledText(context, text);

        ImageSpan[] spans = spannable.getSpans(0, spannable.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, spannable.getSpanStart(spans[0]));
        assertEquals(2 + SmileUtils.lyg_small_ee3.length(), spannable.getSpanEnd(spans[0]));
        assertEquals(text.length() - emoji.length(), spannable.getSpanStart(spans[1]));
        // The spans only decorate: the string itself is unchanged.
        assertEquals(text, spannable.toString());
    }

    @Test
    public void theEmojiPageAndTheDeleteKeyKnowTheSameSmileys() {
        // Fifty-nine cached emoji, and containsKey accepts one smiley key while rejecting a
        // similar one.
        assertEquals(59, SmileUtils.getEmojiCache().size());
        assertTrue(SmileUtils.containsKey("[lyg_small_ee14_1]"));
        assertFalse(SmileUtils.containsKey("[lyg_small_ee2]"));
    }
}
