/*
 * Holds one process-wide message listener and one callback for IM content messages, reached
 * through getInstance. getInstance delegates to the nested Holder, whose static field is built the
 * first time Holder is initialized. The registry only stores the references and dispatches nothing
 * itself. Each slot holds a single object, so a later setListener replaces the earlier listener.
 */
package app.chatroom.message;

import com.evmebex.im.sdk.bean.ContentMessage;

public class ImListenerRegistry {

    public MessageListener listener;
    public MessageCallback callback;

    public MessageListener getListener() {
        return listener;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public MessageCallback getCallback() {
        return callback;
    }

    public interface MessageListener {
        void onMessage(ContentMessage message);

        void onTextMessage(ContentMessage message);

        void onEmojiMessage(ContentMessage message);

        /**
         * Only the listener has a notice call, which carries the sonType, the raw content and a
         * timestamp along with the message.
         */
        void onNoticeMessage(String sonType, ContentMessage message, String content, long timestamp);

        void onMessageSent(String key, ContentMessage message, String extra, long time);

        void onMessageFailed(ContentMessage message);
    }

    public interface MessageCallback {
        void onMessage(ContentMessage message);

        void onTextMessage(ContentMessage message);

        void onEmojiMessage(ContentMessage message);

        void onMessageSent(String key, ContentMessage message, String extra, long time);

        void onMessageFailed(ContentMessage message);
    }

    public static class Holder {
        public static ImListenerRegistry instance = new ImListenerRegistry();

        public static ImListenerRegistry getInstance() {
            return instance;
        }
    }


    public static ImListenerRegistry getInstance() {
        return ImListenerRegistry.Holder.getInstance();
    }
}
