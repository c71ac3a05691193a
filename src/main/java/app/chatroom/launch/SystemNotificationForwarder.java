/*
 * Forwards IM system notification messages to React Native as JSON events, but only while the flag
 * on the shared instance is on; the flag starts off.
 */
package app.chatroom.launch;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.reactnative.utils.NativeCallRn;

/**
 * 开启后把系统通知消息转成 JSON 发给 RN
 */
public class SystemNotificationForwarder {
    public static SystemNotificationForwarder instance;
    public boolean enabled = false;

    public static SystemNotificationForwarder getInstance() {
        if (instance == null) {
            synchronized (SystemNotificationForwarder.class) {
                if (instance == null) {
                    instance = new SystemNotificationForwarder();
                }
            }
        }
        return instance;
    }

    /**
     * Nulling instance makes the next getInstance call build a new forwarder, with the flag off.
     */
    public void reset() {
        this.enabled = false;
        instance = null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public void sendSystemNotification(ContentMessage message) {
        if(!isEnabled()) return;
        try {
            // The message is serialized to JSON and sent from the callback as the
            // IMSystemNotificationCMD event; exceptions are caught without logging.
            GSON.create().json(message, it -> {
                NativeCallRn.event("IMSystemNotificationCMD", it);
            });
        } catch (Exception e) {
        }
    }
}
