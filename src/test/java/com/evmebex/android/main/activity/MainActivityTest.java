package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.main.fragment.ChatRoomReactFragment;
import com.evmebex.android.main.fragment.HomeReactFragment;
import com.evmebex.android.main.fragment.MainChatFragment;
import com.evmebex.android.room.im.activity.RoomIMActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.start.StartCommand;

/** Home after the login, with its bottom tabs; a tab's tap shows its page; the chat tab counts unread messages, a chat's row opens it, and a read chat leaves the count. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private boolean visible(Class<? extends Fragment> type) {
        for (Fragment fragment : app.top(MainActivity.class).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private int sent;

    /** The IM stand-in delivers these private messages from user 20001 (Bo) to the user, each with its own id and time. */
    private void deliver(String... texts) {
        for (String text : texts) {
            sent++;
            app.deliverFromBo("u-" + sent, System.currentTimeMillis() + sent, "{\"CTT\":1,\"M\":\"" + text + "\",\"ST\":\"1\","
                    + "\"EXT\":\"{\\\"username\\\":\\\"Bo\\\"}\"}");
        }
    }

    @Test
    public void homeShowsItsTabsAndATapShowsTheTabsPage() throws Exception {
        app.login();
        assertEquals(List.of("Home", "Rooms", "Community", "Chat", "Me"), app.texts());
        assertTrue(visible(HomeReactFragment.class));

        app.tap("Rooms");
        assertTrue(visible(ChatRoomReactFragment.class));
        assertTrue(!visible(HomeReactFragment.class));
    }

    @Test
    public void twoMessagesCountOnTheChatTabWhosePageListsTheirChatWhichOpensOnATapAndOnceReadLeavesTheCount() throws Exception {
        app.login();
        deliver("Hi", "Are you there");
        assertTrue(app.await(() -> app.texts().contains("Chat (2)")));

        app.tap("Chat (2)");
        assertTrue(visible(MainChatFragment.class));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Are you there", "2")));

        // a tap on the chat's row opens the chat with its user
        app.tap("Are you there");
        assertEquals("20001", app.top(SingleChatActivity.class).getIntent().getStringExtra("ChatTarget"));
        // two more come while the chat is open, and it shows them
        deliver("See you", "Back soon");
        assertTrue(app.await(() -> app.texts().containsAll(List.of("See you", "Back soon"))));

        // the chat read, the tab's count drops with its row's
        app.back();
        assertTrue(app.await(() -> app.top() instanceof MainActivity && app.texts().contains("Chat")));
        assertTrue(app.texts().toString(), !app.texts().contains("Chat (2)") && !app.texts().contains("2"));
    }

    @Test
    public void aChatReadBeforeTheChatTabWasEverShownLeavesNoCount() throws Exception {
        app.login();
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        deliver("Hello", "Are you free");
        assertTrue(app.await(() -> app.texts().containsAll(List.of("Hello", "Are you free"))));
        app.back();
        assertTrue(app.await(() -> app.top() instanceof MainActivity));
        assertTrue(app.texts().toString(), app.texts().contains("Chat"));

        // the same for a room's private chat
        app.link("evmebex://roomPrivateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.top(RoomIMActivity.class);
        deliver("On the mic", "Join me there now");
        assertTrue(app.await(() -> app.texts().contains("Join me there now")));
        app.back();
        assertTrue(app.await(() -> app.top() instanceof MainActivity));
        assertTrue(app.texts().toString(), app.texts().contains("Chat"));
    }
}
