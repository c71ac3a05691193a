/*
 * Loading runs as a chain of asynchronous steps: startGame asks for a code, initSDK initialises
 * the SDK, and loadGame creates the game and hands over its view. Each step captures startSeq, and
 * destroyGame raises it, so a step whose game has since been let go drops its result. The game's
 * callbacks reach this class through sudFSMMGDecorator. This class answers the game's requests and
 * passes each state to an overridable hook. Outgoing player actions all go through notifyState on
 * sudFSTAPPDecorator, which must hold a loaded game for them to reach it.
 */
package app.game.cat.anim.sud;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.R;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSMMGDecorator;
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSMMGListener;
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import com.valrodex.android.game.sud.SudMGPWrapper.model.GameConfigModel;
import com.valrodex.android.game.sud.SudMGPWrapper.model.GameViewInfoModel;
import com.valrodex.android.game.sud.SudMGPWrapper.state.SudMGPAPPState;
import com.valrodex.android.game.sud.SudMGPWrapper.state.SudMGPMGState;
import com.valrodex.android.game.sud.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import com.valrodex.android.game.sud.SudMGPWrapper.utils.SudJsonUtils;

import java.util.HashSet;

import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerInitSDK;
import tech.sud.mgp.core.SudInitSDKParamModel;
import tech.sud.mgp.core.SudLoadMGParamModel;
import tech.sud.mgp.core.SudMGP;

/**
 * A SUD mini-game played in a room. startGame gets a code from the server, inits the SDK and loads
 * the game, whose view goes to onAddGameView. The game's requests (settings, view rect, a new code)
 * are answered here, its state reports reach the onGameMG and onPlayerMG hooks, and the room's
 * player actions (join, ready, mic, kick, leave, end) are sent to it. Who is in, ready and playing
 * is kept by sudFSMMGDecorator.
 */
public abstract class SudGameBase implements SudFSMMGListener {
    /**
     * This decorator is given the loaded game in loadGame. Every outgoing state and code update
     * goes through it.
     */
    public final SudFSTAPPDecorator sudFSTAPPDecorator = new SudFSTAPPDecorator();
    /**
     * This decorator is passed to loadMG as the game's listener. It records player and game state
     * and forwards each callback to this object.
     */
    public final SudFSMMGDecorator sudFSMMGDecorator = new SudFSMMGDecorator();
    public long gameId;
    public int gameMode;
    public String gameRoomId;
    /**
     * This field is null after release. loadGame and the code callback both check it and stop
     * early.
     */
    public FragmentActivity activity;
    /**
     * The view is non-null only from a successful loadGame until destroyGame. onGetGameViewInfo
     * reads its current size.
     */
    public View gameView;
    /** Players whose round is over. */
    public final HashSet<String> finishedPlayers = new HashSet<>();
    /** Counts games let go, so a load begun for an earlier game is not carried on. */
    private int startSeq;

    public SudGameBase() {
        // The listener must be registered before loadMG runs, or the decorator would have nowhere
        // to forward the game's callbacks.
        sudFSMMGDecorator.setSudFSMMGListener(this);
    }

    public abstract GameConfigModel getGameConfigModel();

    public abstract String getUserId();

    public abstract boolean isDebug();

    public abstract void getCode(FragmentActivity activity, ResultCallback callback);

    public abstract void getGameRect(GameViewInfoModel model);

    public abstract void onAddGameView(View view);

    public abstract void onRemoveGameView();

    public interface ResultCallback {
        void onSuccess(String code);

        void onFailure();
    }

    /**
     * Loads gameId in mode gameMode for the room, after letting any earlier game go.
     */
    public void startGame(FragmentActivity activity, String roomId, long gameId, int gameMode) {
        if (activity == null) {
            return;
        }
        // Letting go first raises startSeq, which invalidates any code or init callback still
        // pending from an earlier start. For example, starting twice captures seq 1 and then seq
        // 2, so the first start's code callback carries 1 and is ignored.
        destroyGame();
        this.activity = activity;
        this.gameRoomId = roomId;
        this.gameId = gameId;
        this.gameMode = gameMode;
        // seq is captured after destroyGame, so it equals startSeq for as long as this start is
        // the current one.
        final int seq = startSeq;
        getCode(activity, new ResultCallback() {
            @Override
            public void onSuccess(String code) {
                // The callback is also dropped after release, because release nulls the activity.
                if (seq != startSeq || SudGameBase.this.activity == null) {
                    return;
                }
                initSDK(code);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void initSDK(final String code) {
        SudInitSDKParamModel params = new SudInitSDKParamModel();
        params.context = activity;
        // The app id and key come from string resources. The SDK's test environment is used when
        // isDebug returns true.
        params.appId = ResUtil.getString(R.string.config_sud_app_id);
        params.appKey = ResUtil.getString(R.string.config_sud_app_key);
        params.isTestEnv = isDebug();
        // seq is captured again because initialisation is asynchronous, and the game may be let go
        // while it runs.
        final int seq = startSeq;
        SudMGP.initSDK(params, new ISudListenerInitSDK() {
            @Override
            public void onSuccess() {
                if (seq != startSeq) {
                    return;
                }
                loadGame(code);
            }

            @Override
            public void onFailure(int retCode, String retMsg) {
                // An init failure is only logged, so the game never loads.
                LogUtils.e("SudGameBase", "initSDK " + retCode + " " + retMsg);
            }
        });
    }

    public void loadGame(String code) {
        if (activity == null) {
            return;
        }
        SudLoadMGParamModel params = new SudLoadMGParamModel();
        params.activity = activity;
        params.userId = getUserId();
        params.roomId = gameRoomId;
        params.mgId = gameId;
        params.code = code;
        params.language = "zh-CN";
        // Passing the listener decorator here makes every game callback arrive through it and then
        // reach this class.
        ISudFSTAPP game = SudMGP.loadMG(params, sudFSMMGDecorator);
        // If loadMG returns null, gameView stays null, no view is added, and the app decorator
        // holds no game.
        if (game == null) {
            LogUtils.e("SudGameBase", "loadMG " + gameId + " loaded nothing");
            return;
        }
        // The game is set before its view is added, so actions sent from onAddGameView already
        // reach this game.
        sudFSTAPPDecorator.setISudFSTAPP(game);
        gameView = game.getGameView();
        onAddGameView(gameView);
    }

    /** Takes the game's view away and lets the game and its players go. */
    public void destroyGame() {
        // The increment happens even when nothing was loaded, so a start still waiting for its
        // code or its init is cancelled too.
        startSeq++;
        // gameView is cleared before onRemoveGameView runs, so a second destroyGame does not
        // remove the view twice.
        if (gameView != null) {
            gameView = null;
            onRemoveGameView();
        }
        sudFSTAPPDecorator.destroyMG();
        sudFSMMGDecorator.destroyMG();
        // Finish marks belong to the game being let go, so they are cleared along with it.
        finishedPlayers.clear();
    }

    public void release() {
        destroyGame();
        // After release, loadGame and pending code callbacks return early; a later startGame sets
        // the activity again.
        activity = null;
    }

    // The room's player actions, sent to the game.

    public void notifyState(String state, Object data) {
        // The data object is serialised to JSON, and no callback is passed for the game's answer.
        sudFSTAPPDecorator.notifyStateChange(state, SudJsonUtils.toJson(data), null);
    }

    /**
     * A type-one seat watches: its user is out of the game. Any other seat joins at its position.
     */
    public void updateSeat(boolean isTypeOneSeat, String userId, int seatIndex) {
        // For example, a type-one seat whose user is in the game triggers a leave; if that user is
        // not in, nothing is sent.
        if (isTypeOneSeat) {
            if (sudFSMMGDecorator.playerIsIn(userId)) {
                leaveGame(userId);
            }
            return;
        }
        // The join is sent only when the decorator does not already list the user as in, so
        // repeated seat updates do not send the join again.
        if (!sudFSMMGDecorator.playerIsIn(userId)) {
            SudMGPAPPState.APPCommonSelfIn state = new SudMGPAPPState.APPCommonSelfIn();
            state.isIn = true;
            state.seatIndex = seatIndex;
            notifyState(SudMGPAPPState.APP_COMMON_SELF_IN, state);
        }
    }

    public void leaveGame(String userId) {
        SudMGPAPPState.APPCommonSelfIn state = new SudMGPAPPState.APPCommonSelfIn();
        state.isIn = false;
        // A leave is sent as isIn false with seatIndex -1. The message carries no user id.
        state.seatIndex = -1;
        notifyState(SudMGPAPPState.APP_COMMON_SELF_IN, state);
    }

    public void setReady(boolean ready) {
        SudMGPAPPState.APPCommonSelfReady state = new SudMGPAPPState.APPCommonSelfReady();
        state.isReady = ready;
        notifyState(SudMGPAPPState.APP_COMMON_SELF_READY, state);
    }

    public void setMicOn(boolean on) {
        SudMGPAPPState.APPCommonSelfMicrophone state = new SudMGPAPPState.APPCommonSelfMicrophone();
        state.isOn = on;
        notifyState(SudMGPAPPState.APP_COMMON_SELF_MICROPHONE, state);
    }

    public void kickPlayer(String userId) {
        SudMGPAPPState.APPCommonSelfKick state = new SudMGPAPPState.APPCommonSelfKick();
        state.kickedUID = userId;
        notifyState(SudMGPAPPState.APP_COMMON_SELF_KICK, state);
    }

    /** Ends the round being played. */
    public void resetGame() {
        notifyState(SudMGPAPPState.APP_COMMON_SELF_END, new SudMGPAPPState.APPCommonSelfEnd());
        // Finish marks are reset because the round they described has ended.
        finishedPlayers.clear();
    }

    // What the game has reported.

    public boolean isPlayerIn(String userId) {
        return sudFSMMGDecorator.playerIsIn(userId);
    }

    public boolean isPlayerReady(String userId) {
        return sudFSMMGDecorator.playerIsReady(userId);
    }

    public boolean isPlayerInGame(String userId) {
        return sudFSMMGDecorator.playerIsPlaying(userId);
    }

    public boolean isFinished(String userId) {
        return finishedPlayers.contains(userId);
    }

    public boolean isCaptain(String userId) {
        // A null user id is never the captain. The check is done against the captain id the
        // decorator last recorded.
        return userId != null && userId.equals(sudFSMMGDecorator.getCaptainUserId());
    }

    public boolean isGameStarted() {
        return sudFSMMGDecorator.getGameState() == 2;
    }

    public HashSet<String> getPlayers() {
        // The set is copied, so a caller that changes the result does not alter the decorator's
        // record.
        return new HashSet<>(sudFSMMGDecorator.getPlayerInSet());
    }

    // The game's requests and reports.

    @Override
    public void onGameLog(String str) {
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
    }

    @Override
    public void onGameStarted() {
    }

    @Override
    public void onGameDestroyed() {
    }

    @Override
    public void onExpireCode(final ISudFSMStateHandle handle, String dataJson) {
        // getCode is run again when the game reports that its code has expired. A new code is
        // pushed to the game before the request is answered as succeeded; if getting the code
        // fails, the request is answered as failed.
        getCode(activity, new ResultCallback() {
            @Override
            public void onSuccess(String code) {
                sudFSTAPPDecorator.updateCode(code, null);
                ISudFSMStateHandleUtils.handleSuccess(handle);
            }

            @Override
            public void onFailure() {
                ISudFSMStateHandleUtils.handleFail(handle);
            }
        });
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        // When there is no view yet, the size keeps the model's own defaults. getGameRect then
        // fills in the rest.
        GameViewInfoModel model = new GameViewInfoModel();
        if (gameView != null) {
            model.view_size.width = gameView.getWidth();
            model.view_size.height = gameView.getHeight();
        }
        getGameRect(model);
        // The answer is always marked as a success, whatever getGameRect filled in.
        model.ret_code = 0;
        model.ret_msg = "success";
        handle.success(SudJsonUtils.toJson(model));
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        // The config from getGameConfigModel is serialised and returned as the game's settings.
        handle.success(SudJsonUtils.toJson(getGameConfigModel()));
    }

    /**
     * Hands each known state to its hook and answers the game; returns false so the decorator
     * keeps the state too.
     */
    @Override
    public boolean onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        // A state not matched by any branch reaches no hook, but it is still answered as succeeded
        // below.
        if (SudMGPMGState.MG_COMMON_GAME_STATE.equals(state)) {
            onGameMGCommonGameState(handle, parse(dataJson, SudMGPMGState.MGCommonGameState.class));
        } else if (SudMGPMGState.MG_COMMON_PUBLIC_MESSAGE.equals(state)) {
            onGameMGCommonPublicMessage(handle, parse(dataJson, SudMGPMGState.MGCommonPublicMessage.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_CLICK_JOIN_BTN.equals(state)) {
            onGameMGCommonSelfClickJoinBtn(handle, parse(dataJson, SudMGPMGState.MGCommonSelfClickJoinBtn.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN.equals(state)) {
            onGameMGCommonSelfClickCancelJoinBtn(handle, parse(dataJson, SudMGPMGState.MGCommonSelfClickCancelJoinBtn.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_CLICK_READY_BTN.equals(state)) {
            onGameMGCommonSelfClickReadyBtn(handle, parse(dataJson, SudMGPMGState.MGCommonSelfClickReadyBtn.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_CLICK_START_BTN.equals(state)) {
            onGameMGCommonSelfClickStartBtn(handle, parse(dataJson, SudMGPMGState.MGCommonSelfClickStartBtn.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_CLICK_GAME_SETTLE_AGAIN_BTN.equals(state)) {
            onGameMGCommonSelfClickGameSettleAgainBtn(handle, parse(dataJson, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_HEADPHONE.equals(state)) {
            onGameMGCommonSelfHeadphone(handle, parse(dataJson, SudMGPMGState.MGCommonSelfHeadphone.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_MICROPHONE.equals(state)) {
            onGameMGCommonSelfMicrophone(handle, parse(dataJson, SudMGPMGState.MGCommonSelfMicrophone.class));
        }
        // The handle is answered here, after the hook runs, so every game state gets exactly one
        // success reply from this method.
        ISudFSMStateHandleUtils.handleSuccess(handle);
        return false;
    }

    @Override
    public boolean onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        if (SudMGPMGState.MG_COMMON_PLAYER_IN.equals(state)) {
            onPlayerMGCommonPlayerIn(handle, userId, parse(dataJson, SudMGPMGState.MGCommonPlayerIn.class));
        } else if (SudMGPMGState.MG_COMMON_PLAYER_READY.equals(state)) {
            onPlayerMGCommonPlayerReady(handle, userId, parse(dataJson, SudMGPMGState.MGCommonPlayerReady.class));
        } else if (SudMGPMGState.MG_COMMON_PLAYER_PLAYING.equals(state)) {
            SudMGPMGState.MGCommonPlayerPlaying playing = parse(dataJson, SudMGPMGState.MGCommonPlayerPlaying.class);
            // A player who starts playing loses any finish mark. A player who stops with a reason
            // of 0 or more gains one; a negative reason, or a null user id, leaves the set
            // unchanged.
            if (playing.isPlaying) {
                finishedPlayers.remove(userId);
            } else if (playing.reason >= 0 && userId != null) {
                finishedPlayers.add(userId);
            }
            // The hook runs after finishedPlayers is updated, so isFinished already reflects this
            // report inside it.
            onPlayerMGCommonPlayerPlaying(handle, userId, playing);
        } else if (SudMGPMGState.MG_COMMON_PLAYER_CHANGE_SEAT.equals(state)) {
            onPlayerMGCommonPlayerChangeSeat(handle, userId, parse(dataJson, SudMGPMGState.MGCommonPlayerChangeSeat.class));
        } else if (SudMGPMGState.MG_COMMON_SELF_CLICK_GAME_PLAYER_ICON.equals(state)) {
            onPlayerMGCommonSelfClickGamePlayerIcon(handle, userId, parse(dataJson, SudMGPMGState.MGCommonSelfClickGamePlayerIcon.class));
        }
        // As with game states, each player state is answered as succeeded here, whether or not a
        // branch matched.
        ISudFSMStateHandleUtils.handleSuccess(handle);
        return false;
    }

    /** A state whose JSON is missing or bad arrives as an empty one. */
    public static <T> T parse(String dataJson, Class<T> type) {
        // When parsing yields nothing, the no-argument constructor builds an empty state instead.
        // A type that cannot be built that way throws IllegalStateException.
        T state = SudJsonUtils.fromJson(dataJson, type);
        if (state == null) {
            try {
                state = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return state;
    }

    /**
     * Every hook below does nothing by default. Subclasses override the ones they need, and the
     * reply to the handle is already sent by the dispatcher.
     */
    public void onGameMGCommonGameState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState state) {
    }

    public void onGameMGCommonPublicMessage(ISudFSMStateHandle handle, SudMGPMGState.MGCommonPublicMessage state) {
    }

    public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickJoinBtn state) {
    }

    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn state) {
    }

    public void onGameMGCommonSelfClickReadyBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickReadyBtn state) {
    }

    public void onGameMGCommonSelfClickStartBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickStartBtn state) {
    }

    public void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn state) {
    }

    public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfHeadphone state) {
    }

    public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfMicrophone state) {
    }

    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn state) {
    }

    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerReady state) {
    }

    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerPlaying state) {
    }

    public void onPlayerMGCommonPlayerChangeSeat(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerChangeSeat state) {
    }

    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfClickGamePlayerIcon state) {
    }
}
