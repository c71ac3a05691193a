package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoom4MatchOKActivity;
import com.evmebex.chatroom.dialog.InvitationSeatDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.start.StartCommand;
import game.api.GameIm;

import static org.robolectric.Shadows.shadowOf;

/**
 * The room commands about seats and the room's state, each delivered by the IM
 * stand-in to a joined room: the screen the command concerns changes.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatCommandTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();
    GameIm im;

    @Before
    public void signIn() {
        im = GameIm.of(room.app);
    }

    void command(String sonType, String content) {
        im.deliver(5, "5:77:0", 403, sonType, content, "{\"username\":\"Ann\"}");
    }

    String seatName(int index) {
        return ((com.evmebex.chatroom.widgets.SeatView) room.room().seatAdapter.findView(index)).tvName.getText().toString();
    }

    /** Bob switches from the first seat to the second (9006); the seats show him there. */
    @Test
    public void aSeatChangeMovesTheUserToHisNewSeat() throws Exception {
        room.join(102, 3);
        assertEquals("Bob", seatName(0));

        command("9006", "{\"room_id\":77,\"seat_id\":\"2\",\"event\":9,\"user_id\":8,\"from_seat\":\"1\",\"to_seat\":\"2\","
                + "\"ext\":{\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"}]}}");
        room.app.await(() -> "Bob".equals(seatName(1)));
        assertEquals("Bob", seatName(1));
        assertTrue(seatName(0), !"Bob".equals(seatName(0)));
    }

    /**
     * In room 501 the user taps the free seat (addseat) and the server seats her, muted (9006): the bar's mic
     * button shows in place of 上麦, and its tap unmutes her seat (muteseat) and opens her voice, a second tap closes it; a
     * 9006 that takes her off the seat brings 上麦 back.
     */
    @Test
    public void aUserSeatedByTheServerOpensHerMicAndOffTheSeatMayApplyAgain() throws Exception {
        room.app.act("allow:" + Manifest.permission.RECORD_AUDIO);
        room.join501();
        room.app.tap("@id/seat2");
        assertEquals("3", room.sent("/services/v1/chatroom/addseat").get("seat_id"));

        String seats = "{\"s_id\":\"1\",\"r_id\":501,\"s_type\":0,\"u_id\":20001,\"nickname\":\"Bo\"},"
                + "{\"s_id\":\"2\",\"r_id\":501,\"s_type\":0,\"u_id\":20002,\"nickname\":\"Cy\"},{\"s_id\":\"3\",\"r_id\":501,\"s_type\":0";
        im.deliver(5, "5:501:0", 403, "9006", "{\"room_id\":501,\"seat_id\":\"3\",\"event\":1,\"user_id\":10001,\"ext\":{\"seats\":["
                + seats + ",\"u_id\":10001,\"nickname\":\"Ada\",\"status\":2}]}}", "{\"username\":\"Bo\"}");
        assertTrue(room.app.await(() -> room.app.find("@id/new_ibMic") != null && room.app.find("上麦") == null));

        room.app.tap("@id/new_ibMic");
        Map<String, String> unmute = room.sent("/services/v1/chatroom/muteseat");
        assertEquals("3", unmute.get("seat_id"));
        assertEquals("1", unmute.get("mute"));
        assertTrue(room.app.await(() -> Integer.valueOf(1).equals(StartCommand.engine("clientRole")) && Boolean.FALSE.equals(StartCommand.engine("localAudioMuted"))));
        // a second tap closes it
        room.app.tap("@id/new_ibMic");
        assertTrue(room.app.await(() -> "2".equals(room.sent("/services/v1/chatroom/muteseat").get("mute"))
                && Integer.valueOf(2).equals(StartCommand.engine("clientRole")) && Boolean.TRUE.equals(StartCommand.engine("localAudioMuted"))));

        im.deliver(5, "5:501:0", 403, "9006", "{\"room_id\":501,\"seat_id\":\"3\",\"event\":2,\"user_id\":10001,\"ext\":{\"seats\":["
                + seats + "}]}}", "{\"username\":\"Bo\"}");
        assertTrue(room.app.await(() -> room.app.find("上麦") != null && room.app.find("@id/new_ibMic") == null));
    }

    /** The room's heat (9701) runs the count under its title to the new value. */
    @Test
    public void aHeatCommandChangesTheRoomsCount() throws Exception {
        room.join(102, 3);
        TextView count = room.screen.findViewById(R.id.tvNum);

        command("9701", "{\"room_id\":77,\"rd\":\"88\",\"rank\":\"3\"}");
        room.app.await(() -> "88".contentEquals(count.getText()));
        assertEquals("88", count.getText().toString());
    }

    /** The compere room's member count, asked again when the online count changes (9700). */
    @Test
    public void anOnlineCountAsksTheComperesRoomForItsMembersAgain() throws Exception {
        room.server.answer("/api/chatroom/v1/roommemberscount", members(12));
        room.joinedText = "Evening songs";
        room.join(20, 3);
        TextView members = room.screen.findViewById(R.id.compere_topview_number);
        room.app.await(() -> "12".contentEquals(members.getText()));
        assertEquals("12", members.getText().toString());

        room.server.answer("/api/chatroom/v1/roommemberscount", members(13));
        command("9700", "{\"room_id\":77,\"count\":13}");
        room.app.await(() -> "13".contentEquals(members.getText()));
        assertEquals("13", members.getText().toString());
    }

    static String members(int count) {
        return "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":" + count + ",\"countFormat\":\"" + count + "\","
                + "\"top3\":[{\"id\":8,\"avatar\":\"\"}]}}";
    }

    /** The order room's clock (9738) runs from its start, the command's timestamp (status 1), and stops (status 2). */
    @Test
    public void theOrderRoomsClockRunsFromItsStartAndStops() throws Exception {
        room.join(3, 0);
        TextView clock = room.screen.findViewById(R.id.tvClock);
        String stopped = clock.getText().toString();

        command("9738", "{\"room_id\":77,\"timestamp\":" + (System.currentTimeMillis() / 1000 - 90) + ",\"status\":1}");
        assertTrue(clock.getText().toString(), room.app.await(() -> clock.getText().toString().contains("00:01:3")));
        String running = clock.getText().toString();
        assertTrue(room.app.await(() -> !running.contentEquals(clock.getText()) && clock.getText().toString().contains("00:01:")));

        command("9738", "{\"room_id\":77,\"status\":2}");
        room.app.await(() -> stopped.contentEquals(clock.getText()));
        room.app.settle();
        assertEquals(stopped, clock.getText().toString());
    }

    /** The host invites the user to a seat of the play room (9713); the invitation opens. */
    @Test
    public void anInvitationToASeatOpensItsDialog() throws Exception {
        room.join(12, 0);

        command("9713", "{\"room_id\":77,\"user_id\":7,\"avatar\":\"\",\"nickname\":\"Ann\",\"gender\":2}");
        room.app.await(() -> room.shown(InvitationSeatDialog.class) != null);
        assertNotNull(room.shown(InvitationSeatDialog.class));
    }

    /** A pair matched in the dating room (9714) shows the match result's screen. */
    @Test
    public void aMatchResultShowsItsScreen() throws Exception {
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":1,\"u_id\":7,\"nickname\":\"Ann\",\"avatar\":\"\"},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":5,\"u_id\":9,\"nickname\":\"Cy\",\"avatar\":\"\"},"
                + "{\"s_id\":\"3\",\"r_id\":77,\"s_type\":6,\"u_id\":8,\"nickname\":\"Bob\",\"avatar\":\"\"}]";
        room.roomFields = ",\"procedure\":2";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        room.join(18, 0);

        command("9714", "{\"room_id\":77,\"ann_id\":\"9\",\"ann_name\":\"Cy\",\"ann_seat_type\":5,\"fav_id\":\"8\",\"fav_name\":\"Bob\","
                + "\"fav_seat_type\":6,\"time\":5}");
        room.app.await(() -> room.app.top() instanceof ChatRoom4MatchOKActivity);
        assertTrue(String.valueOf(room.app.top()), room.app.top() instanceof ChatRoom4MatchOKActivity);
    }

    /** The appointment room shows a seat's wait in seconds as soon as it shows the seat. */
    @Test
    public void anAppointmentSeatShowsItsWaitInSeconds() throws Exception {
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0},{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0,\"u_id\":8,"
                + "\"nickname\":\"Bob\",\"seat_timeout\":" + (System.currentTimeMillis() + 60_000) + "}]";
        room.join(7, 0);
        TextView wait = ((View) room.room().seatAdapter.findView(1)).findViewById(R.id.tvAppointmentTime);
        assertTrue(wait.getText().toString(), wait.getText().toString().matches("([1-9]|[1-5][0-9]|60)s"));
    }

    /** In the wedding room a seat's update (9707) keeps the number the room first gave that seat. */
    @Test
    public void aSeatUpdateKeepsTheWeddingSeatsNumber() throws Exception {
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0},{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0},"
                + "{\"s_id\":\"3\",\"r_id\":77,\"s_type\":0},{\"s_id\":\"4\",\"r_id\":77,\"s_type\":0},"
                + "{\"s_id\":\"5\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"}]";
        room.join(9, 0);
        TextView number = ((View) room.room().seatAdapter.findView(4)).findViewById(R.id.tv_number);
        assertEquals("1", number.getText().toString());

        command("9707", "[\"5\"]");
        command("9701", "{\"room_id\":77,\"rd\":\"88\",\"rank\":\"3\"}");
        TextView count = room.screen.findViewById(R.id.tvNum);
        room.app.await(() -> "88".contentEquals(count.getText()));
        assertEquals("1", number.getText().toString());
    }
}
