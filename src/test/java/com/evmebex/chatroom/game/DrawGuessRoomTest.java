package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bigkoo.pickerview.panel.DrawingPanelView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4PlayFragment;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameDrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import game.api.GameIm;

/** Draw and guess (job 52): the game's state and the drawer's strokes come as the room's commands. */
@RunWith(RobolectricTestRunner.class)
public class DrawGuessRoomTest extends LaunchedRoom {

    static int paths(DrawingPanelView board) {
        Object storage = ReflectionHelpers.getField(board, "mPathsStorage");
        return ReflectionHelpers.callInstanceMethod(storage, "pathCount");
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
