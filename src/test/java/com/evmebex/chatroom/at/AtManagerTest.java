/*
 * Drives AtManager as the text watcher of a real EditText under Robolectric. An inner listener
 * applies the manager's insert and delete requests to that same EditText and counts its requests
 * for a user picker. Each test types, inserts or deletes through the Editable, then checks the
 * visible text and getMentionPositions. That list holds, in order, the ids handed to insertMention
 * or insertPlain for each mention still whole.
 */
package com.evmebex.chatroom.at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.chatroom.owner.ChatRoomOwnerListener;

/**
 * @-mentions in the room's message input: a picked user goes in as "@name ", a backspace takes the whole
 * mention, and the message's "at" list names the users still mentioned.
 */
@RunWith(RobolectricTestRunner.class)
public class AtManagerTest {

    private EditText input;
    private AtManager atManager;
    /**
     * Counts onAtClick calls; JUnit builds a fresh instance for each test, so each test starts at
     * zero.
     */
    private int atTyped;

    /** The input as the room screen hands it to the helper. */
    class Input implements ChatRoomOwnerListener {
        @Override
        public void insertText(String text, int position, int length) {
            // Inserts at the given position whatever the length, so the text shows only where the
            // manager asked to put it.
            input.getEditableText().insert(position, text);
        }

        @Override
        public void onDeleteText(int start, int length) {
            input.getEditableText().replace(start, start + length - 1, "");
        }

        @Override
        public void onAtClick() {
            atTyped++;
        }
    }

    @Before
    public void setUp() {
        input = new EditText(RuntimeEnvironment.getApplication());
        atManager = new AtManager(RuntimeEnvironment.getApplication());
        atManager.setListener(new Input());
        // The manager must watch this input to see a typed "@" and deletions; the listener set
        // just before is how its own edits reach the text.
        input.addTextChangedListener(atManager);
    }

    /**
     * Removes only the last character, so any larger removal seen afterward is the manager's own,
     * made through onDeleteText.
     */
    private void backspace() {
        Editable text = input.getEditableText();
        text.delete(text.length() - 1, text.length());
    }

    @Test
    public void aMentionGoesInWholeAndOneBackspaceTakesItAllOut() {
        input.append("hi ");
        atManager.insertMention("42", "Amy");
        input.append("x");
        assertEquals("hi @Amy x", input.getText().toString());
        assertEquals(Collections.singletonList(42), atManager.getMentionPositions());

        // The first backspace removes "x"; the second hits the trailing space of "@Amy ", and the
        // manager removes the whole mention, leaving "hi ".
        backspace();
        backspace();

        assertEquals("hi ", input.getText().toString());
        assertTrue(atManager.getMentionPositions().isEmpty());
    }

    @Test
    public void aTypedAtAsksForAUserAndThePickedNameJoinsIt() {
        input.append("@");
        assertEquals(1, atTyped);
        // After a typed "@", insertPlain adds only "Bob ", giving "@Bob " and not "@@Bob "; id 7
        // still counts as a mention.
        atManager.insertPlain("7", "Bob");
        input.append("and ");
        atManager.insertMention("9", "Cy");

        assertEquals("@Bob and @Cy ", input.getText().toString());
        assertEquals(Arrays.asList(7, 9), atManager.getMentionPositions());
    }

    @Test
    public void typingInsideAMentionMakesItPlainText() {
        atManager.insertMention("42", "Amy");
        // Index 2 falls between "A" and "m" of "@Amy ", so the edit lands inside the mention.
        input.getEditableText().insert(2, "n");

        assertEquals("@Anmy ", input.getText().toString());
        assertTrue(atManager.getMentionPositions().isEmpty());
        // With the mention gone, a backspace removes only the trailing space.
        backspace();
        assertEquals("@Anmy", input.getText().toString());
    }

    /** The keyboard replacing a word before a mention (a suggestion taken) keeps the mention where it is. */
    @Test
    public void aMentionAfterAReplacedWordStillGoesOutWhole() {
        input.append("ab ");
        atManager.insertMention("42", "Amy");
        // Replacing "ab" (0 to 2) with "abcd" moves "@Amy " two places right, so it now starts at
        // 5 in "abcd @Amy ".
        input.getEditableText().replace(0, 2, "abcd");

        backspace();

        assertEquals("abcd ", input.getText().toString());
    }
}
