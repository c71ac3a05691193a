package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.AtUserActivity;
import com.evmebex.chatroom.activity.ChatRoomEditNoticeActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.share.NewPersonShareFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.reactnative.JsSide;
import com.evmebex.reactnative.event.LYGRNCallNativeImp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.order.OrderApiStub;

/** The room's administration and @user, reached from the room screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdministrationTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void anAtTypedInTheRoomPicksAUserWhoseNameGoesIntoTheMessage() throws Exception {
        String users = "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"id\":\"8\",\"nickname\":\"Bob\"},{\"id\":\"9\",\"nickname\":\"Cy\"}]}";
        // Both picker endpoints answer the same two users, Bob (8) and Cy (9).
        room.server.answer("/services/v1/chatroom/cazb", users);
        room.server.answer("/services/v1/chatroom/members", users);
        room.server.answer("/services/v1/chatroom/sendmsg", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // an admin: the picker pages through the room's members
        room.join(102, 2);
        ChatRoomFragment screen = room.room();

        // Tapping the chat bar and typing "@" in et_chat is what opens the picker.
        room.app.steps("tap:@id/tvChat type:et_chat=@");
        AtUserActivity picker = room.app.top(AtUserActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler);
        // the page of two, shorter than a page, is the last: the room's users once
        room.app.await(() -> showsText(list, "No more"));
        // Two rows: the members answer, shown once.
        assertEquals(2, picker.adapter.getData().size());
        assertEquals(1, room.paths().stream().filter("/services/v1/chatroom/members"::equals).count());
        // Leaving the room screen for the picker must not quit the room.
        assertEquals(null, room.last("/services/v1/chatroom/quit"));
        room.app.tap("Cy");
        // Picking returns to the same room screen instance, still alive.
        assertSame(room.screen, room.app.top());
        assertTrue(!room.screen.isFinishing());
        // the picked name follows the typed "@"
        assertEquals("@Cy ", screen.inputEdit.getText().toString());
        screen.inputEdit.getText().append("hello");
        room.app.tap("@id/btn_send");
        Map<String, String> sent = room.sent("/services/v1/chatroom/sendmsg");
        // The at field lists Cy's id 9, and the message keeps the "@Cy " prefix before the
        // appended text.
        assertEquals("[9]", sent.get("at"));
        assertEquals("@Cy hello", sent.get("message"));
    }

    @Test
    public void theRoomPagesNoticePanelOpensTheNoticeEditorWhichSavesTheNotice() throws Exception {
        room.server.answer("/services/v1/chatroom/noticem", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 4);

        // the room page (RN) asks to edit the notice
        new JsSide(RuntimeEnvironment.getApplication()).module().react2native(
                "{\"action\":\"openRoomNoticePanel\",\"params\":{\"roomId\":77,\"notice\":\"\",\"isEdit\":true}}", null);
        // settle lets the native side act on the panel request before the steps type into the
        // editor.
        room.app.settle();
        // et_input_room_name holds the title and editTextContent the body, as the sent form's
        // fields show.
        room.app.steps("type:et_input_room_name=Rules type:editTextContent=Be kind");
        // Throws unless the editor is on top, so the save tap goes to it.
        room.app.top(ChatRoomEditNoticeActivity.class);
        room.app.tap("@id/title_bar_right_text");

        Map<String, String> sent = room.sent("/services/v1/chatroom/noticem");
        assertEquals("77", sent.get("room_id"));
        assertEquals("Rules", sent.get("notice_title"));
        assertEquals("Be kind", sent.get("notice_content"));
        // Saving closes the editor and returns to the same room screen.
        room.app.await(() -> room.app.top() == room.screen);
        assertSame(room.screen, room.app.top());

        // opened again, the editor of this manager (role 4) shows the notice just saved
        new JsSide(RuntimeEnvironment.getApplication()).module().react2native(
                "{\"action\":\"openRoomNoticePanel\",\"params\":{\"roomId\":77,\"notice\":\"\",\"isEdit\":true}}", null);
        room.app.settle();
        ChatRoomEditNoticeActivity editor = room.app.top(ChatRoomEditNoticeActivity.class);
        // The request again carries an empty notice, so "Rules" here comes from the save and not
        // from the params.
        assertEquals("Rules", ((TextView) editor.findViewById(R.id.et_input_room_name)).getText().toString());
    }

    /** The room page's panels: the owner edits the room's topic and shares the room. */
    @Test
    public void theRoomPagesPanelsEditTheTopicAndShareTheRoom() throws Exception {
        // The extra text goes after seats in the join answer, giving its data a shareurl.
        room.join(102, 2, ",\"shareurl\":\"evmebex://share?result={\\\"title\\\":\\\"Evening songs\\\"}\"");
        // One module instance sends both panel requests below.
        LYGRNCallNativeImp page = new JsSide(RuntimeEnvironment.getApplication()).module();

        page.react2native("{\"action\":\"editChatroomTopic\",\"params\":{}}", null);
        // The topic dialog opens asynchronously; the wait polls until shown finds it.
        OrderApiStub.await(() -> room.shown(TopicEditDialog.class) != null);
        // The dialog gets the joined room's id 77 as its roomId argument.
        assertEquals(77, room.shown(TopicEditDialog.class).requireArguments().getLong("roomId"));

        page.react2native("{\"action\":\"shareRoom\",\"params\":{}}", null);
        room.app.await(() -> room.shown(NewPersonShareFragment.class) != null);
        assertTrue(room.shown(NewPersonShareFragment.class).isAdded());
    }

    /** Whether a shown text view under this view has this text. */
    private static boolean showsText(View view, String text) {
        // Only a shown TextView counts; contentEquals compares the characters of any CharSequence,
        // spanned or not.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition lets plain views skip the loop; children are
        // searched depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Reached when nothing in this subtree matches.
        return false;
    }
}
