/*
 * Checks the notification side of IM messages in two ways. The first test goes end to end through
 * the StartCommand rule: log in, send the app to the background, then deliver a message as if from
 * the IM server. The second calls MessageNotifier directly with the user's silence switch set off.
 * Delivery in the first test does not finish within the call, so the test waits for the
 * notification. The second test checks right after a synchronous call that nothing was posted.
 */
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.start.StartCommand;

/**
 * After the login a private message that the IM server delivers while the app is away shows a
 * notification with its sender and text; with notifications switched off none shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifierTest {

    /**
     * The rule drives the app through start and login behind a stubbed API and provides the
     * helpers used here: login, home, deliverFromBo and await.
     */
    @Rule
    public final StartCommand app = new StartCommand();

    /**
     * Builds a private text message. Content type 1 is the same value as CTT in the first test's
     * payload, and the sender name goes into the ext bean's username.
     */
    private static ContentMessage message(String sender, String text) {
        ContentMessage message = new ContentMessage();
        ExtBean ext = new ExtBean();
        ext.setUsername(sender);
        message.setExtBean(ext);
        message.setContent(text);
        message.setContentType(1);
        message.setMessageType(MessageType.Private);
        return message;
    }

    @Test
    public void aPrivateMessageWhileTheAppIsAwayIsNotified() throws Exception {
        app.login();
        // Sends the app to the background, so that the message arrives while the app is away.
        app.home();
        // EXT holds a JSON string nested inside the JSON, so its quotes are escaped twice: once
        // for Java and once for the outer JSON. It carries the sender's username, which becomes
        // the title.
        app.deliverFromBo("n-1", System.currentTimeMillis(), "{\"CTT\":1,\"M\":\"See you at eight\",\"ST\":\"1\","
                + "\"EXT\":\"{\\\"username\\\":\\\"Bo\\\"}\"}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until a notification appears under the IM notification id.
        assertTrue(app.await(() -> shadowOf(manager).getNotification(NotificationUtil.ID_IM_NOTIFY) != null));

        Notification notification = shadowOf(manager).getNotification(NotificationUtil.ID_IM_NOTIFY);
        assertEquals("Bo", notification.extras.getString(Notification.EXTRA_TITLE));
        // The ticker joins sender and text with a colon and no space.
        assertEquals("Bo:See you at eight", notification.tickerText.toString());
    }

    @Test
    public void withNotificationsSwitchedOffNothingIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The silence key ends in the same id that is set here as the session's user, so the
        // switch applies to that user; false means notifications are off.
        UserSession.setHxUserId("2002");
        MmkvHelper.saveBoolean("set_silence_sp2002", false);

        new MessageNotifier().init(context).notifyGroupMessage(message("Ann", "typing"), "2001");

        // With the switch off, no notification of any id is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
