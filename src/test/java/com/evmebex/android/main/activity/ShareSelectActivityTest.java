/*
 * Tests the chat card's friend picker without the StartCommand rule: setUp starts the API server,
 * prepares the database and image loading and sets the session user, and tearDown stops the
 * server. The test saves one friend, answers the user-info request, opens the card picker, follows
 * the intent it starts into the share picker, taps the friend and confirms the card dialog, then
 * checks the result handed back.
 */
package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.android.chat.activity.ChatCardSelectActivity;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.config.UserSession;
import app.db.DaoProvider;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;

/** The friend picker of a chat card: a friend's card is fetched, shown and handed back to the chat. */
@RunWith(RobolectricTestRunner.class)
public class ShareSelectActivityTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.database();
        app.gift.AppStart.images();
        // The session user 1001 is the owner the saved friend is filed under.
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("tok");
    }

    @After
    public void tearDown() {
        // Stopping the server in tearDown runs even when the test fails, so the next test can
        // start its own.
        server.stop();
    }

    @Test
    public void aFriendsCardIsFetchedShownAndHandedBack() {
        FriendsEntity friend = new FriendsEntity();
        friend.setUser_id("3003");
        friend.setName_cn("Ann");
        // The composite key joins the friend's id and the owner's id, 3003 and 1001, matching the
        // parentId below.
        friend.setCompositeKeys("3003_1001");
        friend.setParentId("1001");
        DaoProvider.getSessionDao().saveFriend(friend);
        // The canned user info gives the name Ann that the card dialog must show.
        server.answer("/services/v2/appv2/unLogin/newUserInfo",
                "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"userinfo\":{\"user_id\":\"3003\",\"username\":\"Ann\",\"gender\":2}}}");

        // the chat's card picker opens the friend picker from its top row
        ActivityController<ChatCardSelectActivity> chatController = Robolectric.buildActivity(ChatCardSelectActivity.class,
                new Intent().putExtra("name", "Bob")).setup();
        ChatCardSelectActivity chat = chatController.get();
        chat.findViewById(R.id.item_tag_center).performClick();
        // The intent the click started for a result is reused to build the picker, so the picker
        // gets the chat's extras such as the name Bob.
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<ShareSelectActivity> pickerController = Robolectric.buildActivity(ShareSelectActivity.class, opened).setup();
        ShareSelectActivity picker = pickerController.get();
        ListView list = picker.listView;
        // Friends load asynchronously, so the adapter is polled until it has rows.
        OrderApiStub.await(() -> list.getAdapter().getCount() > 0);
        // The single saved friend must give exactly one entry.
        assertEquals(1, picker.friends.size());

        // Position 0 is the one friend; the view argument can be null here.
        list.performItemClick(null, 0, 0);
        OrderApiStub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The first recorded request must ask for the tapped friend's user id; the message shows
        // its path and query on failure.
        assertTrue(server.requests().get(0).path + "?" + server.requests().get(0).query,
                server.requests().get(0).query.contains("query_user_id=3003"));
        AlertDialog card = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ann", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        // The dialog title is the picker's format string filled with the chat's name passed
        // through the intent.
        assertEquals(String.format(picker.getString(R.string.a_3000051), "Bob"),
                ((TextView) card.findViewById(R.id.dialog_title)).getText().toString());

        // The dialog's right button confirms the card and ends the picker with a result.
        card.findViewById(R.id.dialog_right_button).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("3003", ((UserInfoBean) result.getParcelableExtra("users_info")).getUserId());
        // The result also carries the card type the picker sets, expected to be 2.
        assertEquals(2, result.getIntExtra("chat_card_type", 0));
        // their token-failure receivers stay registered until the screens are destroyed
        pickerController.destroy();
        chatController.destroy();
    }
}
