package app.core.chatroom.files;

import com.evmebex.android.lib.utils.ValueOf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the mentions of the message being typed at their places while text is inserted and deleted.
 * An edit inside a mention breaks it: it is no longer a mention.
 */
public class MentionTracker {

    public final List<MentionSpans.MentionSpan> mentions = new ArrayList<>();

    /**
     * Text was inserted at position: later mentions move on by its length.
     */
    public void add(int position, String text) {
        int length = text == null ? 0 : text.length();
        Iterator<MentionSpans.MentionSpan> iterator = mentions.iterator();
        while (iterator.hasNext()) {
            MentionSpans.MentionSpan span = iterator.next();
            if (span.start >= position) {
                span.start += length;
            } else if (span.end() > position) {
                iterator.remove();
            }
        }
    }

    /**
     * The mention "@" + atText, inserted already, starts at position.
     */
    public void track(String uid, String atText, int position) {
        mentions.add(new MentionSpans.MentionSpan(uid, position, atText.length() + 1));
    }

    /**
     * The mention that a deletion ending at cursor cuts into, or null.
     */
    public MentionSpans.MentionSpan find(int cursor) {
        for (MentionSpans.MentionSpan span : mentions) {
            if (span.start < cursor && cursor <= span.end()) {
                return span;
            }
        }
        return null;
    }

    /**
     * length characters before cursor were deleted: the mentions they touched go, later ones move back.
     */
    public void shift(int cursor, int length) {
        int start = cursor - length;
        Iterator<MentionSpans.MentionSpan> iterator = mentions.iterator();
        while (iterator.hasNext()) {
            MentionSpans.MentionSpan span = iterator.next();
            if (span.start >= cursor) {
                span.start -= length;
            } else if (span.end() > start) {
                iterator.remove();
            }
        }
    }

    /**
     * The ids of the users still mentioned, in the order of the text: the message's "at" list.
     */
    public List<Integer> getPositions() {
        List<MentionSpans.MentionSpan> sorted = new ArrayList<>(mentions);
        sorted.sort((a, b) -> Integer.compare(a.start, b.start));
        List<Integer> ids = new ArrayList<>(sorted.size());
        for (MentionSpans.MentionSpan span : sorted) {
            ids.add(ValueOf.toInt(span.uid));
        }
        return ids;
    }
}
