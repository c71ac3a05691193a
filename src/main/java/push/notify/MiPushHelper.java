/*
 * Helpers for Xiaomi push. They read the message text from a push Intent, ask the SDK whether
 * MIUI's system push should be used, and turn the IM SDK's notification type into Notification
 * default flags.
 */
package push.notify;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.constant.NotificationType;
import com.evmebex.im.sdk.util.NotificationToolkit;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 小米推送辅助类
 */
public class MiPushHelper {

    /**
     * 获取消息内容
     */
    public static String getPushContent(Intent intent) {
        String content = null;
        try {
            // The message is read from the "key_message" extra. Any Throwable, such as a wrong
            // extra type, is swallowed and the method returns null.
            MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
            if (message != null) content = message.getContent();
        } catch (Throwable ignore) {}
        // Logs at error level even when the content was read successfully, and logs null when it
        // was not.
        LogUtils.e("MiPush content=" + content);
        return content;
    }

    public static boolean shouldUseMiuiPush(Context context) {
        return MiPushClient.shouldUseMIUIPush(context);
    }

    /**
     * 获取通知模式
     */
    public static int getNotificationMode(Context context) {
        int notificationMode;
        // Example: VibrateOnly gives DEFAULT_VIBRATE | DEFAULT_LIGHTS, and VibrateSound gives
        // DEFAULT_ALL, which already includes lights.
        NotificationType mode = NotificationToolkit.getNotificationType(context);
        switch (mode) {
            case VibrateOnly:
                notificationMode = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
                break;
            case SoundOnly:
                notificationMode = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
                break;
            case VibrateSound:
                notificationMode = Notification.DEFAULT_ALL;
                break;
            default:
                // Any other type gets lights only, with no sound or vibration.
                notificationMode = Notification.DEFAULT_LIGHTS;
                break;
        }

        return notificationMode;
    }
}
