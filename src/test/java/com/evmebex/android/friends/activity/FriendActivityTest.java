/*
 * Drives the friend screens through the StartCommand rule. Links and taps open FriendActivity,
 * BlackListActivity, AddFriendActivity and LYGRNActivity, and the assertions read the shown texts,
 * the lists' children and the requests the rule's api recorded. Lists pass rows() only when laid
 * out with at least two children. One test swaps the blacklist answer for one with a null game id.
 * The add-friend tests open the page from MainActivity and check the clipboard or the toasts
 * shown.
 */
package com.evmebex.android.friends.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.friends.BlackListActivity;
import com.evmebex.android.friends.R;
import com.evmebex.android.main.activity.AddFriendActivity;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.start.StartCommand;

/**
 * From the start: the friends link lists the friends from the server, the blacklist lists
 * its users on its first open, the fans tab lists the fans, and a friend's row opens the friend's page; the
 * add-friend page's copy-link copies the share link, and its WeChat button shares to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    /**
     * True only when the list has a nonzero height and holds at least two child views, so an empty
     * or unmeasured list fails.
     */
    private static boolean rows(View list) {
        return list.getHeight() > 0 && ((android.view.ViewGroup) list).getChildCount() >= 2;
    }

    @Test
    public void theFriendsBlacklistAndFansListTheirUsers() throws Exception {
        // login() returns the rule itself, so the link is opened in the logged-in session.
        app.login().link("evmebex://friendCenter");
        FriendActivity friends = app.top(FriendActivity.class);
        assertTrue(rows(app.find("@id/common_child_recyclerview")));
        assertTrue(app.texts().containsAll(Arrays.asList("Bo", "Sings in the evening", "Cy", "Plays board games")));

        app.tap("Blacklist");
        app.top(BlackListActivity.class);
        assertTrue(rows(app.find("@id/list_black")));
        assertTrue(app.texts().containsAll(Arrays.asList("Fay", "Gus")));
        app.back();

        app.tap("Fans");
        // The fans tab is the pager's third fragment (index 2), and its list is looked up in that
        // fragment's own view rather than through find().
        RecyclerView fans = friends.pagerAdapter.getItem(2).getView().findViewById(R.id.common_child_recyclerview);
        assertTrue(rows(fans));
        // The fans load is recognised by a request to the otherApi path whose query carries
        // relation=0.
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/unLogin/otherApi") && r.query.contains("relation=0")));

        // a friend's row opens the friend's page
        app.tap("Bo");
        app.top(LYGRNActivity.class);
    }

    @Test
    public void aBlacklistedUserWithANullGameIdIsListedWithTheOthers() throws Exception {
        app.login();
        // Set before the blacklist opens, so its first load reads this answer: Fay's game_ids
        // holds a null entry and Gus has no game_ids at all, and both must still be listed.
        app.api.answer("/api/blacklist", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"user_id\":\"20005\",\"username\":\"Fay\",\"gouhao\":\"20005\",\"game_ids\":[\"3\",null]},"
                + "{\"user_id\":\"20006\",\"username\":\"Gus\",\"gouhao\":\"20006\"}]}");
        app.link("evmebex://friendCenter");
        app.tap("Blacklist");
        app.top(BlackListActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("Fay", "Gus")));
    }

    @Test
    public void theAddFriendPagesCopyLinkCopiesTheShareLink() throws Exception {
        app.login();
        app.top(MainActivity.class).openAddFriend();
        app.settle();
        AddFriendActivity page = app.top(AddFriendActivity.class);
        // the row lies below the default screen's height
        page.copyLinkLayout.performClick();
        app.settle();
        // The add-friend page must still be on top after the click.
        app.top(AddFriendActivity.class);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must equal the share URL the page holds in shareEntity.
        assertEquals(page.shareEntity.getShare_url(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theAddFriendPagesWeChatButtonSharesToWeChat() throws Exception {
        app.login();
        app.top(MainActivity.class).openAddFriend();
        app.settle();
        app.tap("WeChat");
        // The expected text is read from the app's string resource, and each shown toast's
        // toast_text view is compared with it; one match is enough.
        String missing = RuntimeEnvironment.getApplication().getString(com.evmebex.android.R.string.stringResource1569);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> missing
                .equals(((TextView) t.getView().findViewById(com.evmebex.android.R.id.toast_text)).getText().toString())));
    }
}
