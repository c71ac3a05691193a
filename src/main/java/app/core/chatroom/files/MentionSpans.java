package app.core.chatroom.files;

/**
 * The @-mentions of a room message being typed.
 */
public class MentionSpans {

    /**
     * One mention: "@", the name and its trailing space, from start in the text, naming the user uid.
     */
    public static class MentionSpan {
        public final String uid;
        public int start;
        public final int length;

        public MentionSpan(String uid, int start, int length) {
            this.uid = uid;
            this.start = start;
            this.length = length;
        }

        public int end() {
            return start + length;
        }
    }
}
