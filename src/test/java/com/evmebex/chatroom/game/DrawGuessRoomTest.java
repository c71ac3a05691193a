package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.bigkoo.pickerview.panel.DrawingPanelView;
import com.bigkoo.pickerview.panel.DrawingPath;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4PlayFragment;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameControlView;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameDrawingView;
import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import game.api.GameIm;

/**
 * Draw and guess: the game's state and the drawer's strokes come as the room's commands; the user, the room's
 * host with no seat, joins and readies the game, draws with the tools and opens the room's play menu, its settings too.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawGuessRoomTest extends LaunchedRoom {

    static int paths(DrawingPanelView board) {
        Object storage = ReflectionHelpers.getField(board, "mPathsStorage");
        return ReflectionHelpers.callInstanceMethod(storage, "pathCount");
    }

    long seatApplications() {
        return app.api.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/applyseat")).count();
    }

    /** The server seats the user on the room's seat (9006). */
    static void seatTheUser(GameIm im) {
        im.deliver(5, "5:708:0", 403, "9006", "{\"room_id\":708,\"seat_id\":\"1\",\"event\":1,\"user_id\":10001,\"ext\":{\"ready_num\":0,"
                + "\"seat_num\":1,\"seats\":[{\"s_id\":\"1\",\"r_id\":708,\"s_type\":0,\"u_id\":10001,\"nickname\":\"Ada\"}]}}", null);
    }

    @Test
    public void aViewerJoinsTheGameAndGetsReady() throws Exception {
        enter(708);
        app.act("allow:" + Manifest.permission.RECORD_AUDIO);
        assertTrue(app.await(() -> app.find("@id/game_btn_join") != null));
        long applied = seatApplications();
        app.tap("@id/game_btn_join");
        assertTrue(app.await(() -> seatApplications() > applied));

        seatTheUser(GameIm.of(app));
        assertTrue(app.await(() -> app.find("@id/game_btn_wait") != null));
        app.tap("@id/game_btn_wait");
        assertTrue(app.await(() -> gameCalls("7265616479") > 0));
        assertTrue(gameCall("7265616479").get("params").contains("\"room_id\":708"));
        // ready, the button cancels it
        assertTrue(app.await(() -> app.find("@id/game_btn_waitting") != null));
    }

    /** The game's snapshot, which the room asks for on entry, names the user the round's describer: she draws. */
    @Test
    public void theDrawerPicksAColourAndErasesTheBoard() throws Exception {
        app.login().api.answer(GAME_OP + "?game=6e69687561776f636169", "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"{\\\"room_id\\\":708,"
                + "\\\"game_status\\\":3,\\\"timer\\\":50,\\\"answer\\\":\\\"apple\\\",\\\"describer\\\":{\\\"user_id\\\":\\\"10001\\\"},"
                + "\\\"desc_time\\\":60,\\\"enough\\\":1}\"}");
        app.link("evmebex://enterChatroom?result={\"cid\":708}");
        assertTrue(app.await(() -> app.top(ChatRoomActivity.class).getChatRoomFragment() instanceof ChatRoom4PlayFragment));
        ChatRoom4PlayFragment room = (ChatRoom4PlayFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        app.await(() -> room.gameView != null && room.gameView.isShown());
        seatTheUser(GameIm.of(app));
        assertTrue(app.await(() -> app.find("@id/game_drawing_del") != null));
        CRPlayGameDrawingView drawing = room.gameView.findViewById(R.id.game_state_drawing);
        DrawingPanelView board = drawing.game_drawing_canvas;
        // the snapshot has no key description (tips): the drawer still sees her word
        CRPlayGameControlView control = room.gameView.findViewById(R.id.game_state_control);
        assertTrue(app.await(() -> control.chatroom_game_answer.isShown() && "答案:apple".contentEquals(control.chatroom_game_answer.getText())));

        // the colours, the third (red) picked
        app.tap("@id/game_drawing_colors");
        assertTrue(drawing.mColorsPanel.isShowing());
        app.tap(drawing.mColorsPanel.recyclerView.getChildAt(2));
        assertFalse(drawing.mColorsPanel.isShowing());
        app.hold("@id/game_drawing_canvas");
        assertEquals(1, paths(board));
        List<DrawingPath> drawn = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(board, "mPathsStorage"), "getPaths");
        assertEquals("#FF203C", drawn.get(0).getColor1());

        // the eraser clears the board
        app.tap("@id/game_drawing_del");
        assertEquals(0, paths(board));
    }

    /** The snapshot names Bo the describer; the next round's state (9089) names the user: she draws and erases. */
    @Test
    public void theNextRoundsDrawerErasesTheBoard() throws Exception {
        ChatRoom4PlayFragment room = enterWithBoDrawing();
        app.await(() -> room.gameView != null && room.gameView.isShown());
        CRPlayGameDrawingView drawing = room.gameView.findViewById(R.id.game_state_drawing);
        DrawingPanelView board = drawing.game_drawing_canvas;
        assertTrue(app.await(() -> board.isShown()));
        GameIm im = GameIm.of(app);
        seatTheUser(im);
        im.deliver(5, "5:708:0", 403, "9089", "{\"room_id\":708,\"status\":3,\"timer\":60,\"describer\":\"10001\",\"desc_name\":\"Ada\","
                + "\"word\":\"apple\",\"game_method\":\"draw\",\"round\":2,\"game_id\":\"1\"}", null);
        assertTrue(app.await(() -> board.isShown() && app.find("@id/game_drawing_del") != null));
        app.hold("@id/game_drawing_canvas");
        assertEquals(1, paths(board));
        app.tap("@id/game_drawing_del");
        assertEquals(0, paths(board));
    }

    /** Bo draws (the snapshot names him): the text the user sends is her guess, to the game, not the room's chat. */
    @Test
    public void aGuesserSendsHerGuess() throws Exception {
        ChatRoom4PlayFragment room = enterWithBoDrawing();
        assertTrue(app.await(() -> room.gameView != null && room.gameView.findViewById(R.id.game_state_drawing).isShown()));
        app.steps("tap:@id/tvChat type:et_chat=pear tap:@id/btn_send");
        assertTrue(app.await(() -> gameCalls("6775657373") > 0));
        Map<String, String> guess = gameCall("6775657373");
        assertTrue(guess.get("params"), guess.get("params").contains("\"word\":\"pear\""));
        assertTrue(guess.get("params").contains("\"room_id\":708"));
    }

    /** Logs in and enters 708, whose game snapshot names Bo the describer. */
    private ChatRoom4PlayFragment enterWithBoDrawing() throws Exception {
        app.login().api.answer(GAME_OP + "?game=6e69687561776f636169", "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"{\\\"room_id\\\":708,"
                + "\\\"game_status\\\":3,\\\"timer\\\":50,\\\"describer\\\":{\\\"user_id\\\":\\\"20001\\\"},\\\"enough\\\":1}\"}");
        app.link("evmebex://enterChatroom?result={\"cid\":708}");
        assertTrue(app.await(() -> app.top(ChatRoomActivity.class).getChatRoomFragment() instanceof ChatRoom4PlayFragment));
        return (ChatRoom4PlayFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
    }

    @Test
    public void theHostsPlayMenuOpensTheSettingsAndClosesTheRoom() throws Exception {
        enter(708);
        assertTrue(app.await(() -> app.find("@id/ibPlayMenu") != null));
        // Settings opens the room's manage page, which gets the room's managers (the user)
        app.steps("tap:@id/ibPlayMenu tap:@id/play_set_icon");
        Intent settings = app.top(LYGRNActivity.class).getIntent();
        assertEquals("SCENE_ROOM_MANAGE", settings.getStringExtra("routeName"));
        assertTrue(settings.getStringExtra("json"), settings.getStringExtra("json").contains("\"roomManagers\":\"1\""));
        app.back();
        app.tap("@id/ibPlayMenu");
        app.tap("@id/play_closeroom_icon");
        assertTrue(app.await(() -> app.texts().contains("关闭后所有用户将会移出房间，是否继续？")));
    }

    @Test
    public void theDrawersStrokeReachesTheBoard() throws Exception {
        enter(708);
        ChatRoom4PlayFragment room = (ChatRoom4PlayFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        app.await(() -> room.gameView != null && room.gameView.isShown());
        GameIm im = GameIm.of(app);

        // the round is on (9089), Bo draws
        im.deliver(5, "5:708:0", 403, "9089", "{\"room_id\":708,\"status\":3,\"timer\":60,\"describer\":\"20001\",\"desc_name\":\"Bo\","
                + "\"desc\":\"a fruit\",\"game_method\":\"draw\",\"round\":1,\"game_id\":\"1\"}", null);
        CRPlayGameDrawingView drawing = room.gameView.findViewById(R.id.game_state_drawing);
        assertTrue(app.await(() -> drawing.isShown()));
        DrawingPanelView board = drawing.game_drawing_canvas;
        assertEquals(0, paths(board));

        // his stroke, as his screen sends it (100)
        im.deliver(5, "5:708:0", 403, "100", "{\"i\":0,\"c\":\"#FF0000\",\"c1\":\"#FF0000\",\"d\":[{\"x\":\"0.2500\",\"y\":\"0.2000\"},"
                + "{\"x\":\"0.7500\",\"y\":\"0.8000\"}]}", null);
        assertTrue(app.await(() -> paths(board) == 1));
    }
}
