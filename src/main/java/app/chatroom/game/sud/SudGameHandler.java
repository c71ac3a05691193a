/*
 * Connects a Sud mini-game session, whose lifecycle comes from SudGameBase, to the chat room UI.
 * The base class pulls configuration, user id, login code and view rectangle through the overrides
 * here, and pushes game events back. Each event override calls super first, then logs and, for
 * most events, forwards a reduced form to one optional GameListener. The game view reaches
 * observers through viewLiveData. The seat index the local user last joined lives in a static
 * field that every instance shares.
 */
package app.chatroom.game.sud;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.evmebex.android.chatroom.SudGameBean;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.cmd.bean.HighLight;
import com.valrodex.android.game.sud.SudMGPWrapper.model.GameConfigModel;
import com.valrodex.android.game.sud.SudMGPWrapper.model.GameViewInfoModel;
import com.valrodex.android.game.sud.SudMGPWrapper.state.SudMGPAPPState;
import com.valrodex.android.game.sud.SudMGPWrapper.state.SudMGPMGState;

import app.chatroom.api2.ChatRoomSeatModel;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.game.cat.anim.sud.SudGameBase;

import java.util.ArrayList;
import java.util.List;

import tech.sud.mgp.core.ISudFSMStateHandle;

public class SudGameHandler extends SudGameBase {
    /**
     * Seat index from the most recent join-button click, -1 until one is seen. Cancel-join reports
     * it without resetting it, so a later cancel with no new join repeats the old index.
     */
    public static int mySeatIndex = -1;
    /**
     * Holds the view given in onAddGameView and null after onRemoveGameView; LiveData.setValue
     * must run on the main thread, so both callbacks have to arrive there.
     */
    public final MutableLiveData<View> viewLiveData = new MutableLiveData<>();
    /**
     * Single optional receiver of forwarded events; every forwarding site checks it for null, so
     * events are dropped while it is unset.
     */
    public GameListener listener = null;

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    /**
     * Starts from a default GameConfigModel and only flips flags: ping, version and level are
     * hidden, and the lobby player list and the join and cancel-join buttons are marked custom.
     */
    @Override
    public GameConfigModel getGameConfigModel() {
        GameConfigModel configModel = new GameConfigModel();
        GameConfigModel.GameUi gameUi = configModel.ui;
        gameUi.ping.hide = true;
        gameUi.version.hide = true;

        gameUi.lobby_players.custom = true;
        gameUi.join_btn.custom = true;
        gameUi.cancel_join_btn.custom = true;
        gameUi.level.hide = true;
        //指定游戏的准备、开始、再来一局按钮改为自定义
        if (gameId == 1461227817776713818L && gameMode == 13) {
            // Reached only when both the id and mode 13 match; the same game in any other mode
            // keeps the default ready, start and play-again buttons.
            gameUi.ready_btn.custom = true;
            gameUi.start_btn.custom = true;
            gameUi.game_settle_again_btn.custom = true;
        }
        return configModel;
    }

    @Override
    public String getUserId() {
        return UserSession.getHxUserId();
    }

    @Override
    public boolean isDebug() {
        return AppUtils.isDebugable();
    }

    @Override
    public void onRemoveGameView() {
        viewLiveData.setValue(null);
    }

    /**
     * Gets the login code from the server through loadSudGames. The callback gets onSuccess only
     * for a non-null bean with a non-empty code. A missing code, or either error lambda, leads to
     * onFailure, and the error lambdas also toast the message. A null callback is tolerated on
     * every path.
     */
    @Override
    public void getCode(FragmentActivity activity, ResultCallback callback) {
        ChatRoomSeatModel.getInstance().loadSudGames(null, new LoadingObserver<SudGameBean>(null, sudGameBean -> {
            if (null != sudGameBean && !StringUtils.isEmptyOrNullStr(sudGameBean.getCode())) {
                if (null != callback) {
                    callback.onSuccess(sudGameBean.getCode());
                }
            } else {
                if (null != callback) {
                    callback.onFailure();
                }
            }
        }, caller -> {
            ToastUtil.s(caller.getErrorMsg());
            if (null != callback) {
                callback.onFailure();
            }
        }, e -> {
            ToastUtil.s(e.getErrorMsg());
            if (null != callback) {
                callback.onFailure();
            }
        }));
    }

    /**
     * Sets only view_game_rect; other fields of the model are left as passed in.
     */
    @Override
    public void getGameRect(GameViewInfoModel model) {
        model.view_game_rect = createViewRect();
    }

    @Override
    public void onAddGameView(View view) {
        viewLiveData.setValue(view);
    }

    /**
     * Left and right are 0, and top and bottom start at 100 dp and 250 dp, each passed through
     * DensityUtil.dip2px. For the one special game id, in any mode, they become 150 dp and 200 dp,
     * so top plus bottom stays 350 dp.
     */
    public GameViewInfoModel.GameViewRectModel createViewRect() {
        GameViewInfoModel.GameViewRectModel viewRectModel = new GameViewInfoModel.GameViewRectModel();

        viewRectModel.left = 0;
        viewRectModel.right = 0;
        viewRectModel.top = DensityUtil.dip2px(100);
        viewRectModel.bottom = DensityUtil.dip2px(250);
        if (gameId == 1461227817776713818L) {
            viewRectModel.top = DensityUtil.dip2px(150);
            viewRectModel.bottom = DensityUtil.dip2px(200);
        }
        return viewRectModel;
    }

    /**
     * Builds seven AI players with ids 100000 through 100006, since the loop end is exclusive,
     * each named nick_ plus its id, with fixed avatar and gender, and sends them in one notify
     * call. sudFSTAPPDecorator must already be set before this is called.
     */
    public void addAiPlayers() {
        List<SudMGPAPPState.AIPlayers> aiPlayers = new ArrayList<>();
        for (int i = 100000; i < 100007; i++) {
            SudMGPAPPState.AIPlayers aiPlayer = new SudMGPAPPState.AIPlayers();
            aiPlayer.userId = "" + i;
            aiPlayer.avatar = "http://himg.bdimg.com/sys/portrait/item/wise.1.3868be9f.O5nyKdEQuqDN5OhRKjlHJA.jpg";
            aiPlayer.name = "nick_" + i;
            aiPlayer.gender = "female";
            aiPlayers.add(aiPlayer);
        }
        sudFSTAPPDecorator.notifyAPPCommonGameAddAIPlayers(aiPlayers, 1);
    }

    /**
     * Base teardown runs first; then, when a decorator exists, stopMG is called before destroyMG.
     */
    @Override
    public void onGameDestroyed() {
        super.onGameDestroyed();
        if (null != sudFSTAPPDecorator) {
            sudFSTAPPDecorator.stopMG();
            sudFSTAPPDecorator.destroyMG();
        }
    }

    /**
     * Forwards the state number only when both listener and pstat are present.
     */
    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonGameState pstat) {
        super.onGameMGCommonGameState(phandle, pstat);
        if (null != listener) {
            if (null != pstat) {
                listener.onGameStateChanged(pstat.gameState);
            }
        }
        LogUtils.e("========onGameMGCommonGameState========>" + pstat.gameState);
    }

    @Override
    public void onGameMGCommonPublicMessage(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonPublicMessage pstat) {
        super.onGameMGCommonPublicMessage(phandle, pstat);
        if (null != pstat) {
            if (null != pstat.msg) {
                StringBuilder tt = new StringBuilder();
                List<HighLight> list = new ArrayList<>();
                // Phrase 2 segments add the user name plus a space, phrase 1 segments add the
                // zh_CN text, and any other phrase is skipped. Example: a user segment Ann with
                // color #FF0000, then a text segment won, yields "Ann won" and one HighLight
                // titled Ann with color FF0000.
                for (SudMGPMGState.MGCommonPublicMessage.MGCommonPublicMessageMsg msg : pstat.msg) {
                    if (msg.phrase == 2) {
                        SudMGPMGState.MGCommonPublicMessage.MGCommonPublicMessageMsgUser user = msg.user;
                        String name = user.name;
                        String uid = user.uid;
                        String color = user.color;
                        // A user without a color still appears in the text but gets no highlight;
                        // replace strips every # in the color, not just a leading one.
                        if (!StringUtils.isEmptyOrNullStr(color)) {
                            HighLight highLight = new HighLight();
                            highLight.setTitle(name);
                            if (color.contains("#")) {
                                color = color.replace("#", "");
                            }
                            highLight.setColor(color);
                            list.add(highLight);
                        }
                        tt.append(name);
                        tt.append(" ");
                    } else if (msg.phrase == 1) {
                        String zh_cn = msg.text.zh_CN;
                        tt.append(zh_cn);
                    }
                }
                // Sent even when no segment matched, in which case the text is empty and so is the
                // highlight list.
                if (null != listener) {
                    listener.onPublicMessage(tt.toString(), list);
                }
                LogUtils.e("========onGameMGCommonPublicMessage========>" + tt.toString());
            }
        }
    }

    /**
     * Reports the stored static seat index, which is -1 if no join click has been seen in this
     * process.
     */
    @Override
    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn pstat) {
        super.onGameMGCommonSelfClickCancelJoinBtn(phandle, pstat);
        LogUtils.e("========退出游戏  下麦========>");
        if (null != listener){
            listener.onCancelJoin(mySeatIndex);
        }
    }

    /**
     * The play-again click and the ready click below both call onReadyOrSettleClicked, so the
     * listener cannot tell them apart.
     */
    @Override
    public void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn pstat) {
        super.onGameMGCommonSelfClickGameSettleAgainBtn(phandle, pstat);
        if (null != listener) {
            listener.onReadyOrSettleClicked();
        }
    }

    @Override
    public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfClickJoinBtn pstat) {
        super.onGameMGCommonSelfClickJoinBtn(phandle, pstat);
        int seatIndex = pstat.seatIndex;
        // Stored before the listener runs, so a listener that reads mySeatIndex already sees the
        // new seat.
        SudGameHandler.mySeatIndex = seatIndex;
        if (null != listener) {
            listener.onSeatJoined(seatIndex);
        }
        LogUtils.e("========加入游戏  上麦========>" + mySeatIndex);
    }

    @Override
    public void onGameMGCommonSelfClickReadyBtn(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfClickReadyBtn pstat) {
        super.onGameMGCommonSelfClickReadyBtn(phandle, pstat);
        if (null != listener) {
            listener.onReadyOrSettleClicked();
        }
    }

    @Override
    public void onGameMGCommonSelfClickStartBtn(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfClickStartBtn pstat) {
        super.onGameMGCommonSelfClickStartBtn(phandle, pstat);
        if (null != listener) {
            listener.onStartClicked();
        }
    }

    @Override
    public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfHeadphone pstat) {
        super.onGameMGCommonSelfHeadphone(phandle, pstat);
        if (null != listener) {
            listener.onHeadphoneChanged(pstat.isOn);
        }
        LogUtils.e("========耳机========>" + pstat.isOn);
    }

    @Override
    public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle phandle, SudMGPMGState.MGCommonSelfMicrophone pstat) {
        super.onGameMGCommonSelfMicrophone(phandle, pstat);
        if (null != listener) {
            listener.onMicrophoneChanged(pstat.isOn);
        }
        LogUtils.e("========麦克风处理========>" + pstat.isOn);
    }

    @Override
    public void onGameStarted() {
        super.onGameStarted();
        LogUtils.e("========onGameStarted=======>");
        if (null != listener) {
            listener.onGameStarted();
        }
    }

    /**
     * Seat changes are only logged; nothing reaches the listener.
     */
    @Override
    public void onPlayerMGCommonPlayerChangeSeat(ISudFSMStateHandle phandle, String userID, SudMGPMGState.MGCommonPlayerChangeSeat pstat) {
        super.onPlayerMGCommonPlayerChangeSeat(phandle, userID, pstat);
        LogUtils.e("========onPlayerMGCommonPlayerChangeSeat========>" + userID);
    }

    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle phandle, String userID, SudMGPMGState.MGCommonPlayerIn pstat) {
        super.onPlayerMGCommonPlayerIn(phandle, userID, pstat);
        LogUtils.e("========onPlayerMGCommonPlayerIn========>" + userID);
        // A leave is forwarded with true only when kickUID equals the current user and reason is
        // 1. Otherwise it is forwarded with false only if the current user is captain and
        // isPlayerIn still holds for that player; in all other cases no leave is sent.
        if (!pstat.isIn) {
            if (!StringUtils.isEmptyOrNullStr(pstat.kickUID) && pstat.kickUID.equals(UserSession.getHxUserId()) && pstat.reason == 1) {
                if (null != listener) {
                    listener.onPlayerLeft(userID, true);
                }
            } else {
                if (isCaptain(UserSession.getHxUserId())) {
                    if (isPlayerIn(userID)) {
                        if (null != listener) {
                            listener.onPlayerLeft(userID, false);
                        }
                    }
                }
            }
        }
        // After any in or out event, isPlayerReady is queried and sent, so onPlayerReadyChanged
        // also follows a leave.
        if (pstat.isIn) {
            if (null != listener) {
                listener.onPlayerEntered(userID);
            }
        }
        if (null != listener) {
            listener.onPlayerReadyChanged(userID, isPlayerReady(userID));
        }
    }

    @Override
    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle phandle, String userID, SudMGPMGState.MGCommonPlayerPlaying pstat) {
        super.onPlayerMGCommonPlayerPlaying(phandle, userID, pstat);
        if (null != pstat) {
            // A not-playing event with reason 0 or higher calls onRoundOver, and negative reasons
            // are ignored; this happens once for each such per-player event.
            if (!pstat.isPlaying) {
                if (pstat.reason >= 0) {
                    LogUtils.e("===本轮结束=====onPlayerMGCommonPlayerPlaying========>" + userID + "====》" + pstat.reason + "====》");
                    if (null != listener) {
                        listener.onRoundOver();
                    }
                }
            }
        }
    }

    /**
     * Forwards pstat.isReady directly, without consulting isPlayerReady.
     */
    @Override
    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle phandle, String userID, SudMGPMGState.MGCommonPlayerReady pstat) {
        super.onPlayerMGCommonPlayerReady(phandle, userID, pstat);
        LogUtils.e("========onPlayerMGCommonPlayerReady========>" + userID + "=====" + pstat.isReady);
        if (null != listener) {
            if (null != pstat) {
                listener.onPlayerReadyChanged(userID, pstat.isReady);
            }
        }
    }

    /**
     * Forwards pstat.uid rather than the userID argument, and only when that uid is non-empty.
     */
    @Override
    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle phandle, String userID, SudMGPMGState.MGCommonSelfClickGamePlayerIcon pstat) {
        super.onPlayerMGCommonSelfClickGamePlayerIcon(phandle, userID, pstat);
        if (null != pstat) {
            if (!StringUtils.isEmptyOrNullStr(pstat.uid)) {
                if (null != listener) {
                    listener.onPlayerIconClicked(pstat.uid);
                }
            }
        }
    }

    /**
     * onPlayerLeft gets true only in the case where kickUID matches the current user, and
     * onCancelJoin gets the static mySeatIndex.
     */
    public interface GameListener {
        void onGameStateChanged(int gameState);

        void onPublicMessage(String message, List<HighLight> highLights);

        void onGameStarted();

        void onPlayerEntered(String userId);

        void onPlayerLeft(String userId, boolean temporary);

        void onPlayerReadyChanged(String userId, boolean ready);

        void onPlayerIconClicked(String uid);

        void onStartClicked();

        void onRoundOver();

        void onSeatJoined(int seatIndex);

        void onReadyOrSettleClicked();

        void onCancelJoin(int seatIndex);

        void onMicrophoneChanged(boolean isOn);

        void onHeadphoneChanged(boolean isOn);
    }
}
