package com.evmebex.message.activity;

import static org.junit.Assert.assertTrue;

import com.evmebex.android.common.entity.SystemMessage;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.cache2.SystemMessageCache;
import app.db.DaoProvider;
import app.start.StartCommand;

/**
 * After the login two notices of the app's secretary that the IM server delivers are kept, and the
 * system messages' link shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SysMessagesActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    /** The IM server delivers a notice of the secretary (user 1024) with its title and text. */
    private void notice(String uuid, String title, String text) {
        String ext = "{\"title\":\"" + title + "\",\"subtitle\":\"" + text + "\"}";
        app.im.deliver("10001", "[{\"U\":\"" + uuid + "\",\"S\":1024,\"R\":10001,\"T\":\"3:1024:10001\",\"MT\":3,\"CT\":\""
                + System.currentTimeMillis() + "\",\"P\":" + new Gson().toJson("{\"CTT\":8,\"M\":\"" + title + "\",\"EXT\":"
                + new Gson().toJson(ext) + "}") + "}]");
    }

    @Test
    public void deliveredSecretaryNoticesShowInTheSystemMessages() throws Exception {
        app.login();
        notice("s-1", "Weekend event", "Double gifts in every room");
        notice("s-2", "New rooms", "Three rooms opened today");
        app.settle();
        app.link("evmebex://sysMsgCenter");
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("Weekend event", "Double gifts in every room",
                "New rooms", "Three rooms opened today"))));
    }

    /** A friend invitation (2000) of the user, kept as received at that time. */
    private static SystemMessage invite(String userId, String nickname, long time) {
        return new SystemMessage("i-" + userId, "10001", userId, "", 2000,
                "{\"user_id\":\"" + userId + "\",\"nickname\":\"" + nickname + "\"}", String.valueOf(time));
    }

    @Test
    public void anAcceptedInviteIsNoticedForItsUserAlone() throws Exception {
        app.login();
        DaoProvider.getPlayerDao().insertMessage(invite("20001", "Bo", 1000), 2);
        DaoProvider.getPlayerDao().insertMessage(invite("20002", "Cy", 2000), 2);
        // the IM server's friend action: Bo accepted
        String action = "{\"action\":\"acceptfriend\",\"body\":{\"user_id\":\"20001\"}}";
        app.im.deliver("10001", "[{\"U\":\"f-1\",\"S\":8,\"R\":10001,\"T\":\"10:0:10001\",\"MT\":10,\"CT\":\""
                + System.currentTimeMillis() + "\",\"P\":" + new Gson().toJson("{\"CTT\":402,\"M\":" + new Gson().toJson(action) + "}") + "}]");
        assertTrue(app.await(() -> SystemMessageCache.findByKey("i-20001").getType() == 2001));
        app.settle();
        String notice = DaoProvider.getChatDao().loadAssistantTags().get(0).getTaginfo().getDescription();
        assertTrue(notice, notice.startsWith("Bo"));
    }
}
