package app.chat.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ExtBean;
import com.evmebex.im.sdk.constant.MessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 27: a private message that arrives while the app is away shows a notification with its sender and text. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifierTest {

    private static ContentMessage message(String sender, String text, boolean shown) {
        ContentMessage message = new ContentMessage();
        ExtBean ext = new ExtBean();
        ext.setUsername(sender);
        message.setExtBean(ext);
        message.setContent(text);
        message.setContentType(1);
        message.setMessageType(MessageType.Private);
        message.setPushNeedShow(shown);
        return message;
    }

    @Test
    public void aPrivateMessageIsNotified() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        new MessageNotifier().init(context).notifyMessage(message("Ann", "See you at eight", true), "2001");

        Notification notification = shadowOf(manager).getNotification(NotificationUtil.ID_IM_NOTIFY);
        assertEquals("Ann", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ann:See you at eight", notification.tickerText.toString());
    }

    @Test
    public void aMessageNotMeantForTheTrayIsNotShown() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        new MessageNotifier().init(context).notifyMessage(message("Ann", "typing", false), "2001");

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
