package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.AppointmentGiftSendFragment;
import com.evmebex.chatroom.fragment.AppointmentGiftSettingFragment;
import com.evmebex.chatroom.activity.DialogMatchGenderSelect;
import com.evmebex.chatroom.activity.DialogMeetSeatOperate;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AppointmentSingleFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4MeetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.config.UserSession;
import app.order.OrderApiStub;
import com.evmebex.greendao.model.UserInfoBean;
import game.api.GameIm;

/**
 * The appointment room: a listener's tap on a free seat sets the gift and time of an appointment, and
 * the appointment button on a seated guest sends that guest's gift. The dating room: a user picks a
 * gender before taking a seat, and a seated guest makes her heart choice.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAppointmentTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void aFreeSeatSetsTheAppointmentAndTheGuestsButtonSendsTheGift() throws Exception {
        // Two gifts: Rose (id 5, costing 10) and Ring (id 6, costing 99); the send step later uses
        // Ring's id.
        room.server.answer("/services/v2/gift/v1/gift/listv2/6/1/77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"gid\":5,\"mid\":5,\"name\":\"Rose\",\"gou_liang\":10},{\"gid\":6,\"mid\":6,\"name\":\"Ring\",\"gou_liang\":99}]}");
        room.server.answer("/services/v1/chatroom/applydate", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // The purse answers 100, above Ring's 99.
        room.server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":100}}");
        room.server.answer("/api/chatroom/v1/bidauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // Seat 1 has type 1 and no user; Bob sits on seat 2 with gift 6 and a 2-hour duration
        // already set; seat 3 is free.
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":1},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\",\"avatar\":\"\",\"date_gift_id\":6,\"date_duration\":2},"
                + "{\"s_id\":\"3\",\"r_id\":77,\"s_type\":0}]";
        // Granted before the join, so the room is entered with recording allowed.
        room.app.act("allow:" + Manifest.permission.RECORD_AUDIO);
        // Template 7 yields the appointment fragment, as the next line checks.
        room.join(7, 0);
        assertTrue(room.room() instanceof ChatRoom4AppointmentFragment);

        // a free seat's picture
        room.app.tap("@id/seat1/civAvatar");
        OrderApiStub.await(() -> room.shown(AppointmentGiftSettingFragment.class) != null);
        AppointmentGiftSettingFragment setting = room.shown(AppointmentGiftSettingFragment.class);
        assertNotNull(setting);
        // The gift list is read only once the adapter exists, so the count is not taken from null.
        OrderApiStub.await(() -> setting.giftAdapter != null);
        assertEquals(2, setting.giftAdapter.getData().size());
        // the second gift and time, beside the first ones
        room.app.tap("Ring");
        room.app.tap("2 hours");
        room.app.tap("@id/tv_bidding");
        Map<String, String> date = room.sent("/services/v1/chatroom/applydate");
        assertEquals("77", date.get("room_id"));
        // gift_id 6 and date_duration 2 are the Ring and the 2-hour option just tapped.
        assertEquals("6", date.get("gift_id"));
        assertEquals("2", date.get("date_duration"));
        // Applying closes the setting panel.
        OrderApiStub.await(() -> room.shown(AppointmentGiftSettingFragment.class) == null);

        // seat0 here holds Bob's appointment button, the guest whose gift is sent next.
        room.app.tap("@id/seat0/btnAppointment");
        OrderApiStub.await(() -> room.shown(AppointmentGiftSendFragment.class) != null);
        AppointmentGiftSendFragment send = room.shown(AppointmentGiftSendFragment.class);
        assertNotNull(send);
        View shown = send.requireView();
        assertEquals("Bob", ((TextView) shown.findViewById(R.id.tv_nickname)).getText().toString());
        // The description reflects Bob's date_duration of 2.
        assertEquals("Go am 2 hours", ((TextView) shown.findViewById(R.id.tv_desc)).getText().toString());
        room.app.tap("@id/tv_send_gift");
        Map<String, String> gift = room.sent("/api/chatroom/v1/bidauction");
        // r_user_id 8 is Bob, g_id 6 his date_gift_id, and regoin_id the room 77.
        assertEquals("8", gift.get("r_user_id"));
        assertEquals("6", gift.get("g_id"));
        assertEquals("77", gift.get("regoin_id"));
        OrderApiStub.await(() -> room.shown(AppointmentGiftSendFragment.class) == null);
        assertEquals(null, room.shown(AppointmentGiftSendFragment.class));
    }

    /**
     * The user's own appointment made (9741, the user one of the pair): its countdown over, the pair goes to their date room;
     * the date's end (9742) brings the user back to the room she came from, where her next appointment takes her to its date room.
     */
    @Test
    public void theUsersOwnAppointmentTakesTheUserToTheDateRoomAndItsEndBack() throws Exception {
        // Answers for date room 79, template 8, with Bob as owner on its one seat.
        room.server.answer("/services/v1/chatroom/template?room_id=79", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":79,\"template\":8}}");
        room.server.answer("/services/v1/chatroom/join?room_id=79", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":79,"
                + "\"title\":\"Our date\",\"template\":8,\"status\":2,\"role\":0,\"owner\":{\"id\":\"8\",\"nickname\":\"Bob\"}},"
                + "\"seats\":[{\"s_id\":\"1\",\"r_id\":79,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"}]}}");
        room.app.act("allow:" + Manifest.permission.RECORD_AUDIO);
        room.join(7, 0);
        // Kept so a later wait can see this first room screen end.
        ChatRoomActivity first = room.screen;

        // 9741 on room 77's channel with status 1 pairs the user with Bob; their date room is 79.
        GameIm.of(room.app).deliver(5, "5:77:0", 403, "9741", "{\"status\":1,\"date_room_id\":79,\"lovers\":[{\"id\":\"" + JoinedRoom.USER
                + "\",\"nickname\":\"Me\",\"avatar\":\"\"},{\"id\":\"8\",\"nickname\":\"Bob\",\"avatar\":\"\"}]}", "{\"username\":\"Ann\"}");
        // Template 8 opens the single appointment fragment.
        assertTrue(room.app.await(() -> room.app.top() instanceof ChatRoomActivity
                && ((ChatRoomActivity) room.app.top()).getChatRoomFragment() instanceof ChatRoom4AppointmentSingleFragment));

        // The date's end comes on room 79's own channel, 5:79:0.
        GameIm.of(room.app).deliver(5, "5:79:0", 403, "9742", "{\"status\":1,\"text\":\"Bye\",\"date_room_id\":79}", "{\"username\":\"Bob\"}");
        // Back on an appointment fragment that shows Bob, seated in room 77.
        assertTrue(room.app.await(() -> room.app.top() instanceof ChatRoomActivity
                && ((ChatRoomActivity) room.app.top()).getChatRoomFragment() instanceof ChatRoom4AppointmentFragment
                && JoinedRoom.texts(room.app.top().getWindow().getDecorView()).contains("Bob")));
        // a second join of room 77, after the date room's
        assertEquals(2, room.server.requests().stream()
                .filter(r -> r.path.equals("/services/v1/chatroom/join") && "77".equals(OrderApiStub.form(r.body).get("room_id"))).count());

        // her second date, with Cid, in room 80: the room 77 she came back to hears it once the screen she first had of it has ended,
        // a device's finished screen ending after the next one shows
        assertTrue(room.app.await(() -> first.isDestroyed()));
        // Room 80's answers: template 8, with Cid (id 9) as owner on its one seat.
        room.server.answer("/services/v1/chatroom/template?room_id=80", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":80,\"template\":8}}");
        room.server.answer("/services/v1/chatroom/join?room_id=80", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":80,"
                + "\"title\":\"Our date\",\"template\":8,\"status\":2,\"role\":0,\"owner\":{\"id\":\"9\",\"nickname\":\"Cid\"}},"
                + "\"seats\":[{\"s_id\":\"1\",\"r_id\":80,\"s_type\":0,\"u_id\":9,\"nickname\":\"Cid\"}]}}");
        // The fragment of room 77's new screen, which must take the next 9741.
        ChatRoom4AppointmentFragment back = (ChatRoom4AppointmentFragment) ((ChatRoomActivity) room.app.top()).getChatRoomFragment();
        // The same message as before, now pairing the user with Cid in room 80.
        GameIm.of(room.app).deliver(5, "5:77:0", 403, "9741", "{\"status\":1,\"date_room_id\":80,\"lovers\":[{\"id\":\"" + JoinedRoom.USER
                + "\",\"nickname\":\"Me\",\"avatar\":\"\"},{\"id\":\"9\",\"nickname\":\"Cid\",\"avatar\":\"\"}]}", "{\"username\":\"Ann\"}");
        // The success view's right-hand name becomes Cid before the move to the date room.
        assertTrue(room.app.await(() -> "Cid".equals(back.appointmentSuccessView.tvRightNickname.getText().toString())));
        assertTrue(room.app.await(() -> room.app.top() instanceof ChatRoomActivity
                && ((ChatRoomActivity) room.app.top()).getChatRoomFragment() instanceof ChatRoom4AppointmentSingleFragment
                && JoinedRoom.texts(room.app.top().getWindow().getDecorView()).contains("Cid")));
    }

    /** The dating room: host Ann, a women's seat and a men's seat, Bob on the men's. */
    private void meetRoom(String mySeat) throws Exception {
        // Seat 1, type 1, is host Ann; seat 2, type 5, is the women's seat and takes mySeat's
        // fields; seat 3, type 6, holds Bob.
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":1,\"u_id\":7,\"nickname\":\"Ann\",\"avatar\":\"\"},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":5" + mySeat + "},"
                + "{\"s_id\":\"3\",\"r_id\":77,\"s_type\":6,\"u_id\":8,\"nickname\":\"Bob\",\"avatar\":\"\"}]";
        // Adds procedure 2 to the room's fields in the join answer.
        room.roomFields = ",\"procedure\":2";
        room.app.act("allow:" + Manifest.permission.RECORD_AUDIO);
        // Template 18 gives the dating fragment, checked next.
        room.join(18, 0);
        assertTrue(room.room() instanceof ChatRoom4MeetFragment);
    }

    @Test
    public void aUserOfNoGenderPicksOneBeforeTakingTheWomensSeat() throws Exception {
        room.server.answer("/services/v1/chatroom/notice", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // The profile edit answers with gender 2 for the user.
        room.server.answer("/services/v2/appv2/profile/userEdit",
                "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"edit_type\":\"3\",\"userinfo\":{\"user_id\":\"" + JoinedRoom.USER + "\",\"gender\":2}}}");
        room.server.answer("/services/v1/chatroom/addseat", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // A session user with only an id, so no gender is set when the seat is tapped.
        UserInfoBean me = new UserInfoBean();
        me.setUserId(JoinedRoom.USER);
        UserSession.setUserInfo(me);
        meetRoom("");

        // seat1 is the view of the women's seat, s_id 2, as the addseat form's seat_id shows.
        room.app.tap("@id/seat1");
        OrderApiStub.await(() -> room.shown(DialogMatchGenderSelect.class) != null);
        DialogMatchGenderSelect gender = room.shown(DialogMatchGenderSelect.class);
        assertNotNull(gender);
        // No seat is taken while the gender is unset.
        assertEquals(null, room.last("/services/v1/chatroom/addseat"));
        room.app.tap("@id/ibWoman");
        // The choice goes to the profile edit as sex=2 in the query.
        assertTrue(room.request("/services/v2/appv2/profile/userEdit").query.contains("sex=2"));
        // Waits until the answer's gender 2 reaches the session before the seat is tapped again.
        OrderApiStub.await(() -> UserSession.getUserInfo().getGender() == 2);
        room.app.tap("@id/ibClose");

        room.app.tap("@id/seat1");
        // With a gender set, the same tap takes seat 2 of room 77.
        Map<String, String> taken = room.sent("/services/v1/chatroom/addseat");
        assertEquals("77", taken.get("room_id"));
        assertEquals("2", taken.get("seat_id"));
    }

    @Test
    public void aSeatedGuestPicksTheOneSheLikesFromTheHeartChoice() throws Exception {
        // select_id 0 stands for no earlier pick.
        room.server.answer("/services/v1/chatroom/nmfSeefav", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"select_id\":0}}");
        room.server.answer("/services/v1/chatroom/nmfSelectfav", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // The user sits on the women's seat as "Me".
        meetRoom(",\"u_id\":" + JoinedRoom.USER + ",\"nickname\":\"Me\",\"avatar\":\"\"");

        // the heart choice is this step's button under the seats
        room.app.tap("@id/ibFlow");
        OrderApiStub.await(() -> room.shown(DialogMeetSeatOperate.class) != null);
        DialogMeetSeatOperate choice = room.shown(DialogMeetSeatOperate.class);
        assertNotNull(choice);
        // Opening the choice asks for her earlier pick in room 77.
        assertEquals("77", room.sent("/services/v1/chatroom/nmfSeefav").get("room_id"));
        // her earlier pick, none, is shown once the server's answer is in: a tap before it would be undone
        assertTrue(room.app.await(() -> "0".equals(choice.checkedUserId)));
        // her own seat is no choice; Bob's is
        room.app.tap("Me");
        room.app.tap("Bob");
        Map<String, String> picked = room.sent("/services/v1/chatroom/nmfSelectfav");
        // fav_id 8 is Bob's u_id.
        assertEquals("8", picked.get("fav_id"));
        assertEquals("77", picked.get("room_id"));
        // seatView2 shows the checked state for the pick.
        assertTrue(choice.seatView2.isXDXZChecked());
        // Exactly one pick is sent, so the tap on her own seat sent none.
        assertEquals(1, room.paths().stream().filter("/services/v1/chatroom/nmfSelectfav"::equals).count());
    }
}
