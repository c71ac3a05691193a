package com.evmebex.chatroom.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.dialog.wallpaper.ChatRoomWallpaperDialog;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4InvertedChallengeFragment;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengePlayView;
import com.evmebex.chatroom.game.inverted.CRInvertedChallengeWaitView;
import com.evmebex.chatroom.game.inverted.ChatRoomInvertedChallengeGameView;
import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.start.StartCommand;
import game.api.GameIm;

/**
 * Inverted challenge: the link of a room whose game runs opens it; it takes the game's snapshot and
 * rule from the game API, shows the waiting game, and sends the seated player's ready.
 */
@RunWith(RobolectricTestRunner.class)
public class InvertedChallengeRoomTest extends LaunchedRoom {
    @Test
    public void theRunningGameShowsItsWaitAndSendsThePlayersReady() throws Exception {
        enter(705);
        ChatRoom4InvertedChallengeFragment room = (ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        CRInvertedChallengeWaitView wait = room.gameView.invertedChallengeWaitView;
        app.await(() -> "(3荧光棒/局)".equals(wait.mTvReadyGameHint.getText().toString()));
        assertEquals(1, gameCalls("736e6170"));
        assertEquals(1, gameCalls("72756c65"));
        assertEquals(View.VISIBLE, room.gameView.getVisibility());
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals("(3荧光棒/局)", wait.mTvReadyGameHint.getText().toString());

        // the player gets ready
        app.tap("@id/rl_ready_game");
        app.await(() -> gameCalls("7265616479") > 0);
        Map<String, String> ready = gameCall("7265616479");
        assertEquals("64616f66616e677469616f7a68616e", ready.get("game"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"state\":1"));
        assertTrue(ready.get("params"), ready.get("params").contains("\"room_id\":705"));
    }

    /** The game's snapshot is another game's (game_id 1): the game offers its reconnect instead of loading for ever. */
    @Test
    public void aSnapshotOfAnotherGameOffersTheReconnect() throws Exception {
        app.login().api.answer(GAME_OP + "?game=64616f66616e677469616f7a68616e", "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"{\\\"game_id\\\":1,"
                + "\\\"room_id\\\":705,\\\"game_status\\\":1}\"}");
        app.link("evmebex://enterChatroom?result={\"cid\":705}");
        assertTrue(app.await(() -> app.top(ChatRoomActivity.class).getChatRoomFragment() instanceof ChatRoom4InvertedChallengeFragment));
        ChatRoomInvertedChallengeGameView game = ((ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment()).gameView;
        assertTrue(app.await(() -> game.invertedChallengeExceptionView.isShown()));
        assertEquals(View.GONE, game.invertedChallengeLoadingView.getVisibility());
    }

    /**
     * A sync that starts the game (9764) plays its start, assets/ic_game_inverted_challenge_start.webp, once, and
     * its end shows the round and whose recording comes; an animation runs only in a shown window, which the native graphics mode gives.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStartPlaysAndItsEndShowsTheRound() throws Exception {
        enter(705);
        ChatRoomInvertedChallengeGameView game = ((ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment()).gameView;
        app.await(() -> game.invertedChallengeWaitView.isShown());

        GameIm.of(app).deliver(5, "5:705:0", 403, "9764", "{\"v\":1,\"game_id\":3,\"room_id\":705,\"game_status\":2,\"time\":0,\"totaltime\":10,\"current_round\":1,"
                + "\"game_recorder\":{\"user_id\":20001,\"name\":\"Bo\"}}", null);
        assertTrue(app.await(() -> game.mFrameGameRound.isShown() && app.texts().contains("Bo播放题目")));
        assertEquals(View.GONE, game.ic_game_webp_state.getVisibility());
    }

    /** At the round's end (9764, status 5) the room likes the round's recorder by a tap on the like. */
    @Test
    public void aLikeAtTheRoundsEndGoesToItsRecorder() throws Exception {
        enter(705);
        ChatRoomInvertedChallengeGameView game = ((ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment()).gameView;
        app.await(() -> game.invertedChallengeWaitView.isShown());

        GameIm.of(app).deliver(5, "5:705:0", 403, "9764", "{\"v\":1,\"game_id\":3,\"room_id\":705,\"game_status\":5,\"time\":0,\"totaltime\":10,\"current_round\":1,"
                + "\"answer\":\"apple\",\"game_recorder\":{\"user_id\":20001,\"name\":\"Bo\",\"gender\":1}}", null);
        assertTrue(app.await(() -> game.invertedChallengeRoundView.isShown()));
        app.tap("@id/ic_game_answer_zan");
        assertTrue(app.await(() -> gameCalls("6661766f7572") > 0));
        String params = gameCall("6661766f7572").get("params");
        assertTrue(params, params.contains("\"to_user_id\":20001") && params.contains("\"room_id\":705"));
    }

    /** The game's host (9764 names the user) opens the room's menu, whose settings open the room's manage page and wallpaper item the wallpapers. */
    @Test
    public void theHostsMenuOpensTheSettingsAndTheWallpapers() throws Exception {
        enter(705);
        ChatRoom4InvertedChallengeFragment room = (ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        app.await(() -> room.gameView.invertedChallengeWaitView.isShown());

        GameIm.of(app).deliver(5, "5:705:0", 403, "9764", "{\"v\":1,\"game_id\":3,\"room_id\":705,\"game_status\":1,\"game_host_id\":10001}", null);
        assertTrue(app.await(() -> app.find("@id/ibPlayMenu") != null));
        app.steps("tap:@id/ibPlayMenu tap:@id/play_set_icon");
        assertEquals("SCENE_ROOM_MANAGE", app.top(LYGRNActivity.class).getIntent().getStringExtra("routeName"));
        app.back();
        app.tap("@id/ibPlayMenu");
        app.tap("@id/play_wallpaper_icon");
        assertTrue(app.await(() -> room.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChatRoomWallpaperDialog && f.isAdded())));
    }

    /**
     * The round's recorder (9764, status 3, naming the user) records a take, the record button and again to
     * stop it, and submits it: the take's reversed file is kept by the OSS replacement under
     * game/reversed_challenge/<md5> and the game's record request carries that object's URL; the next round's take
     * does the same with its own file; a submit before a take sends nothing.
     */
    @Test
    public void theRecordersTakesGoToTheGame() throws Exception {
        enter(705);
        ChatRoomInvertedChallengeGameView game = ((ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment()).gameView;
        app.await(() -> game.invertedChallengeWaitView.isShown());
        app.steps("allow:android.permission.RECORD_AUDIO");
        String first = null;
        for (int round = 1; round <= 2; round++) {
            final int sent = round - 1;
            GameIm.of(app).deliver(5, "5:705:0", 403, "9764", "{\"v\":" + (2 * round + 3) + ",\"game_id\":3,\"room_id\":705,\"game_status\":3,"
                    + "\"time\":29,\"totaltime\":30,\"current_round\":" + round + ",\"keyword\":\"lantern\",\"answer\":\"nretnal\","
                    + "\"game_recorder\":{\"user_id\":10001,\"name\":\"Ada\",\"gender\":2}}", null);
            assertTrue(app.await(() -> game.invertedRecordView.isShown() && game.invertedRecordView.btnCompereRecord.isShown()));
            app.tap("@id/btn_inverted_compere_submit");
            assertEquals(sent, gameCalls("7265636f7264"));
            assertEquals(sent, app.api.requests().stream().filter(r -> r.method.equals("PUT") && r.path.startsWith("/game/")).count());

            app.steps("tap:@id/btn_inverted_compere_record tap:@id/btn_inverted_compere_record tap:@id/btn_inverted_compere_submit");
            assertTrue(app.await(() -> gameCalls("7265636f7264") == sent + 1));
            byte[] take = Files.readAllBytes(new File(game.invertedRecordView.audioRecorder.getOutRotatePath()).toPath());
            String md5 = StartCommand.md5(take);
            assertTrue(take.length > 0);
            assertArrayEquals(take, app.api.object("/game/reversed_challenge/" + md5));
            String params = gameCall("7265636f7264").get("params");
            assertTrue(params, params.contains("\"audio_url\":\"https://s3.media.example/game/reversed_challenge/" + md5 + "\""));
            assertNotEquals(first, md5);
            first = md5;

            // the round ends
            GameIm.of(app).deliver(5, "5:705:0", 403, "9764", "{\"v\":" + (2 * round + 4) + ",\"game_id\":3,\"room_id\":705,\"game_status\":5,"
                    + "\"time\":0,\"totaltime\":10,\"current_round\":" + round + ",\"answer\":\"nretnal\","
                    + "\"game_recorder\":{\"user_id\":10001,\"name\":\"Ada\",\"gender\":2}}", null);
            assertTrue(app.await(() -> game.invertedChallengeRoundView.isShown()));
        }
    }

    /**
     * The game refuses the recorder's submitted take, then the upload of it fails (the OSS answers 403): each time the
     * spinner goes, and she may submit again or record anew.
     */
    @Test
    public void aFailedSubmitLetsTheRecorderSubmitAgain() throws Exception {
        enter(705);
        ChatRoomInvertedChallengeGameView game = ((ChatRoom4InvertedChallengeFragment) app.top(ChatRoomActivity.class).getChatRoomFragment()).gameView;
        app.await(() -> game.invertedChallengeWaitView.isShown());
        app.steps("allow:android.permission.RECORD_AUDIO");
        GameIm.of(app).deliver(5, "5:705:0", 403, "9764", "{\"v\":5,\"game_id\":3,\"room_id\":705,\"game_status\":3,\"time\":29,"
                + "\"totaltime\":30,\"current_round\":1,\"keyword\":\"lantern\",\"answer\":\"nretnal\","
                + "\"game_recorder\":{\"user_id\":10001,\"name\":\"Ada\",\"gender\":2}}", null);
        CRInvertedChallengePlayView record = game.invertedRecordView;
        assertTrue(app.await(() -> record.isShown() && record.btnCompereRecord.getWidth() > 0));
        app.steps("tap:@id/btn_inverted_compere_record tap:@id/btn_inverted_compere_record");
        // the game's answers, the record's among them, refuse
        app.api.answer(GAME_OP + "?game=64616f66616e677469616f7a68616e", "{\"errcode\":1,\"errmsg\":\"Try again\"}");
        app.tap("@id/btn_inverted_compere_submit");
        assertTrue(app.await(() -> gameCalls("7265636f7264") == 1));
        app.settle();
        assertEquals(View.GONE, record.recordUploading.getVisibility());
        assertTrue(record.btnCompereSubmit.isEnabled() && record.btnCompereRecord.isClickable());

        byte[] take = Files.readAllBytes(new File(record.audioRecorder.getOutRotatePath()).toPath());
        app.api.answer("/game/reversed_challenge/" + StartCommand.md5(take), 403, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<Error><Code>AccessDenied</Code><Message>denied</Message><RequestId>1</RequestId><HostId>h</HostId></Error>");
        app.tap("@id/btn_inverted_compere_submit");
        assertTrue(app.await(() -> record.btnCompereSubmit.isEnabled()));
        assertTrue(app.api.requests().stream().filter(r -> r.method.equals("PUT") && r.path.startsWith("/game/")).count() >= 2);
        assertEquals(1, gameCalls("7265636f7264"));
        assertEquals(View.GONE, record.recordUploading.getVisibility());
        assertTrue(record.btnCompereRecord.isClickable());
    }
}
