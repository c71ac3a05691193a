/*
 * Hosts the undercover game panels in one layout and decides which one is visible. Two inputs
 * drive it: updateLayout receives a sync bean and picks a panel by its stage number, and
 * updateCMDToastLayout receives a command toast and picks a panel by its type string. Most
 * branches first hide all panels through hiddenAllViews, so at most one is visible afterwards, and
 * may then start the base class countdown, whose finish hides everything again. Seat status, the
 * viewer's word and remaining seconds come from the UnderCoverManager singleton rather than from
 * the arguments.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;
import com.evmebex.chatroom.cmd.bean.UnderCoverPersonal;

import app.config.UserSession;
import app.game.undercover.UnderCoverManager;
import com.evmebex.android.epf.Mp4Player;

import java.util.Map;

public class CRUnderCoverView extends CRUnderCoverBaseView {
    // 等待视图
    public CRUnderCoverWaitView underCoverWaitView;
    //开局动画等视图
    public CRUnderCoverStartView underCoverStartView;
    //状态视图
    public CRUnderCoverStateView underCoverStateView;
    // 轮次结果视图
    public CRUnderCoverRoundResultView underCoverRoundResultView;
    // 发言视图
    public CRUnderCoverSpeakView underCoverSpeakView;
    /**
     * Shown instead of the speaking panel in stage 2 when the viewer's seat status is 5; see
     * gameDescState.
     */
    public CRUnderCoverEggBeaView underCoverEggBeaView;
    // 猜词视图
    public CRUnderCoverGuessView underCoverGuessView;
    // MVP视图
    public CRUnderCoverMvpView underCoverMvpView;

    // PK 动画视图
    public MP4View propImageView;

    public CRUnderCoverView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each panel is a child declared in the game layout and found by id; an absent id leaves its
     * field null, which all dispatch code checks.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_layout, this, true);
        underCoverWaitView = findViewById(R.id.game_undercover_wait_main_layout);
        underCoverStartView = findViewById(R.id.game_undercover_start_main_layout);
        underCoverSpeakView = findViewById(R.id.game_undercover_speak_main_layout);
        underCoverEggBeaView = findViewById(R.id.game_undercover_eggbea_main_layout);
        underCoverStateView = findViewById(R.id.game_undercover_state_main_layout);
        underCoverRoundResultView = findViewById(R.id.game_undercover_roundresult_main_layout);
        underCoverGuessView = findViewById(R.id.game_undercover_guess_main_layout);
        underCoverMvpView = findViewById(R.id.game_undercover_mvp_main_layout);
        propImageView = findViewById(R.id.propImageView);
    }

    @Override
    public void clearUIAndData() {
        super.clearUIAndData();
        hiddenAllViews();
    }


    /**
     * Forwards a seat change only to the panel that shows seats in the current stage: the wait
     * panel in stage 1, the speaking panel in stage 2. The stage comes from the manager's stored
     * sync bean, so with no bean or any other stage the change is dropped.
     */
    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean changeSeatBean) {
        if (changeSeatBean == null){
            return;
        }
        ChatRoomUnderCoverSyncBean syncBean = UnderCoverManager.getInstance().getSyncBean();
        if (syncBean != null) {
            if (syncBean.getStage() == 1) {
                // 等待
                if (underCoverWaitView != null) {
                    underCoverWaitView.cmd9006UpdateLayout(changeSeatBean);
                }
            }
            if (syncBean.getStage() == 2) {
                // 描述状态
                if (underCoverSpeakView != null) {
                    underCoverSpeakView.cmd9006UpdateLayout(changeSeatBean);
                }
            }
        }
    }

    /**
     * Besides hiding every panel this releases the PK animation view, so each PK toast plays on a
     * freshly released view.
     */
    private void hiddenAllViews() {
        if (underCoverWaitView != null) {
            underCoverWaitView.setVisibility(GONE);
        }
        if (underCoverStartView != null) {
            underCoverStartView.setVisibility(GONE);
        }
        if (underCoverStateView != null) {
            underCoverStateView.setVisibility(GONE);
        }
        if (underCoverRoundResultView != null) {
            underCoverRoundResultView.setVisibility(GONE);
        }
        if (underCoverGuessView != null) {
            underCoverGuessView.setVisibility(GONE);
        }
        if (underCoverSpeakView != null) {
            underCoverSpeakView.setVisibility(GONE);
        }
        if (underCoverEggBeaView != null) {
            underCoverEggBeaView.setVisibility(GONE);
        }
        if (underCoverMvpView != null) {
            underCoverMvpView.setVisibility(GONE);
        }
        if (propImageView != null) {
            propImageView.setVisibility(GONE);
            propImageView.destory();
        }
    }

    public void gameClose4Anr() {
        if (underCoverWaitView != null) {
            underCoverWaitView.gameClose4Anr();
        }
    }

    /**
     * A null listener is ignored, so this cannot clear a listener set earlier.
     */
    public void setOnUnderCoverWaitListener(CRUnderCoverWaitView.UnderCoverWaitListener waitListener) {
        if (waitListener != null) {
            if (underCoverWaitView != null) {
                underCoverWaitView.setUnderCoverWaitListener(waitListener);
            }
        }
    }

    /**
     * Stage 1 also cancels any running countdown, because updateLayout starts none for this stage,
     * so a timer left from a later stage cannot fire and hide the wait panel.
     */
    private void gameInitState(ChatRoomUnderCoverSyncBean syncBean) {
        hiddenAllViews();
        removeUnderCoverDownTimer();
        if (underCoverWaitView != null) {
            underCoverWaitView.setVisibility(VISIBLE);
            underCoverWaitView.updateLayout(syncBean);
        }
    }

    /**
     * Stage 2 picks the panel from the viewer's seat status, read under the viewer's own id when
     * seated and under the key "9" otherwise. Status 4 shows the speaking panel, 5 shows
     * underCoverEggBeaView, and any other value leaves every panel hidden.
     */
    private void gameDescState(ChatRoomUnderCoverSyncBean syncBean) {
        hiddenAllViews();
        int chatRoomSeatStatus;
        if (isInSeat()) {
            chatRoomSeatStatus = UnderCoverManager.getInstance().getPersonalA(UserSession.getHxUserId());
        } else {
            chatRoomSeatStatus = UnderCoverManager.getInstance().getPersonalA("9");
        }
        if (chatRoomSeatStatus == 4) {
            if (underCoverSpeakView != null) {
                underCoverSpeakView.setVisibility(VISIBLE);
                underCoverSpeakView.updateLayout(syncBean);
            }
        } else if (chatRoomSeatStatus == 5) {
            if (underCoverEggBeaView != null) {
                underCoverEggBeaView.setVisibility(VISIBLE);
                underCoverEggBeaView.updateLayout(syncBean);
            }
        }
    }

    private void gameMvpState(ChatRoomUnderCoverSyncBean syncBean) {
    }

    private void gameVoteState(ChatRoomUnderCoverSyncBean syncBean) {
        hiddenAllViews();
    }

    /**
     * Stage 6: a viewer whose getSelfCountG value is 1 gets the guessing panel; every other viewer
     * gets the state panel with a waiting line.
     */
    private void gameEnterWordState(ChatRoomUnderCoverSyncBean syncBean) {
        hiddenAllViews();
        int countG = UnderCoverManager.getInstance().getSelfCountG(UserSession.getHxUserId());
        if (countG == 1) {
            // 卧底
            if (underCoverGuessView != null) {
                underCoverGuessView.setVisibility(VISIBLE);
                underCoverGuessView.updateLayout(syncBean);
            }
        } else {
            // 不是卧底
            if (underCoverStateView != null) {
                underCoverStateView.setVisibility(VISIBLE);
                underCoverStateView.showGuessStateView("卧底正在猜词...");
            }
        }
    }

    /**
     * Stage 7 clears the panels before notifying the end listener, so the listener always sees an
     * empty host.
     */
    private void gameEndState(ChatRoomUnderCoverSyncBean syncBean) {
        hiddenAllViews();
        if (underCoverListener != null) {
            underCoverListener.onGameEnd();
        }
    }

    /**
     * Single end-of-game callback; setting another replaces it and null turns notification off.
     */
    public GameEndListener underCoverListener;

    public void setUnderCoverListener(GameEndListener listener) {
        underCoverListener = listener;
    }

    public interface GameEndListener {
        void onGameEnd();
    }

    /**
     * The manager's speaking flag is set before any panel is chosen: true for every stage above 1,
     * e.g. 2 or 7, false for 1 or lower. Stages 4, 5 and unknown values hit default and leave the
     * panels as they were.
     */
    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean syncBean) {
        super.updateLayout(syncBean);
        if (syncBean == null) {
            return;
        }
        int stage = syncBean.getStage();
        if (stage > 1) {
            UnderCoverManager.getInstance().setSpeaking(true);
        } else {
            UnderCoverManager.getInstance().setSpeaking(false);
        }
        switch (stage) {
            case 1:
                gameInitState(syncBean);
                break;
            case 2:
                gameDescState(syncBean);
                break;
            case 3:
                gameVoteState(syncBean);
                break;
            case 6:
                gameEnterWordState(syncBean);
                break;
            case 7:
                gameEndState(syncBean);
                break;
            case 8:
                gameMvpState(syncBean);
                break;
            default:
                break;
        }

        // 倒计时
        int downTime = 0;
        // Every stage above 1 restarts the countdown. Seconds are read under the key "9" when the
        // viewer is not in a seat or isSelfSeated is true, otherwise under the viewer's own id; 0
        // or less starts no timer.
        if (stage > 1){
            if (!isInSeat() || UnderCoverManager.getInstance().isSelfSeated()){
                downTime = UnderCoverManager.getInstance().getRemainingSeconds("9");
            }else{
                downTime = UnderCoverManager.getInstance().getRemainingSeconds(UserSession.getHxUserId());
            }
            downTimerDesc(downTime);
        }

    }

    /**
     * Starts the base class countdown with one second more than given, e.g. 5 remaining starts it
     * at 6; ticks do nothing and the finish cancels the timer and hides all panels. With 0 or less
     * nothing starts and a running timer is left alone.
     */
    private void downTimerDesc(int downTime) {
        if (downTime > 0) {
            underCoverDownTimer(downTime + 1, new CountdownCallback() {
                @Override
                public void onTick4(int leftSeconds) {

                }

                @Override
                public void onFinish() {
                    removeUnderCoverDownTimer();
                    hiddenAllViews();
                }
            });
        }
    }

    /**
     * The toast type must not be null, since switching on a null String throws
     * NullPointerException; an unknown type changes no panel but its duration still starts a
     * countdown.
     */
    @Override
    public void updateCMDToastLayout(UnderCoverCMDToast cmdToast) {
        super.updateCMDToastLayout(cmdToast);
        if (cmdToast == null) {
            return;
        }
        int downTime = cmdToast.getDuration();
        String type = cmdToast.getType();
        String tag = "type----->";
        tag += type;
        switch (type) {
            case "start":
                hiddenAllViews();
                if (underCoverStartView != null) {
                    underCoverStartView.setVisibility(VISIBLE);
                    underCoverStartView.updateCMDToastLayout(cmdToast);
                }
                break;
            case "round":
                hiddenAllViews();
                // The round, vote and game_result toasts show their title and content messages on
                // the state panel; getCMDMsg yields "" for a missing message, and showStateView
                // returns early on an empty title or content.
                if (underCoverStateView != null) {
                    underCoverStateView.setVisibility(VISIBLE);
                    underCoverStateView.showStateView(getCMDMsg(cmdToast, "title"), getCMDMsg(cmdToast, "content"));
                }
                break;
            case "word":
                hiddenAllViews();
                // Shows the viewer's own word under the heading "你的词语"; with no personal record or
                // an empty word all panels stay hidden, though the countdown still runs.
                UnderCoverPersonal underCoverPersonal = UnderCoverManager.getInstance().getPersonal(UserSession.getHxUserId());
                if (underCoverPersonal != null) {
                    if (!StringUtils.isEmptyOrNullStr(underCoverPersonal.getW())) {
                        if (underCoverStateView != null) {
                            underCoverStateView.setVisibility(VISIBLE);
                            underCoverStateView.showStateView("你的词语", underCoverPersonal.getW());
                        }
                    }
                }
                break;
            case "vote":
                hiddenAllViews();
                if (underCoverStateView != null) {
                    underCoverStateView.setVisibility(VISIBLE);
                    underCoverStateView.showStateView(getCMDMsg(cmdToast, "title"), getCMDMsg(cmdToast, "content"));
                }
                break;
            case "vote_end":
                hiddenAllViews();
                break;
            case "PK":
                hiddenAllViews();
                if (propImageView != null) {
                    propImageView.setVisibility(VISIBLE);
                    String path = SourceWrapper.assets("undercover_game_pk.mp4");
                    Mp4Player player = Mp4Player.getInstance();
                    player.setPath(path);
                    player.play(propImageView, null);
                }
                break;
            case "round_result":
                hiddenAllViews();
                // A positive out_id sends the toast to the round-result panel; 0 or a negative
                // value shows its title and content as a plain tip instead.
                if (cmdToast.getOut_id() > 0) {
                    if (underCoverRoundResultView != null) {
                        underCoverRoundResultView.setVisibility(VISIBLE);
                        underCoverRoundResultView.showRoundResultView(cmdToast);
                    }
                } else {
                    if (underCoverStateView != null) {
                        underCoverStateView.setVisibility(VISIBLE);
                        underCoverStateView.showStateView(getCMDMsg(cmdToast, "title"), getCMDMsg(cmdToast, "content"));
                    }
                }
                break;
            case "game_result":
                hiddenAllViews();
                if (underCoverStateView != null) {
                    underCoverStateView.setVisibility(VISIBLE);
                    underCoverStateView.showStateView(getCMDMsg(cmdToast, "title"), getCMDMsg(cmdToast, "content"));
                }
                break;
            case "mvp":
                hiddenAllViews();
                // Without an avatar the mvp panel is skipped and the duration is zeroed, so no
                // countdown starts; e.g. a 5 second mvp toast with an empty avatar leaves
                // everything hidden with no timer.
                if (StringUtils.isEmptyOrNullStr(cmdToast.getAvatar())) {
                    downTime = 0;
                } else {
                    if (underCoverMvpView != null) {
                        underCoverMvpView.setVisibility(VISIBLE);
                        underCoverMvpView.showMvp(cmdToast);
                    }
                }
                break;
            default:
                break;
        }
        downTimerDesc(downTime);
    }

    /**
     * Looks up a toast message by key and falls back to "" for a null toast, an empty key, a
     * missing map or entry, or empty text, so callers can pass the result straight to
     * showStateView.
     */
    private String getCMDMsg(UnderCoverCMDToast cmdToast, String key) {
        if (cmdToast == null) {
            return "";
        }
        if (StringUtils.isEmpty(key)) {
            return "";
        }
        Map<String, UnderCoverCMDToast.CMDMsg> cmdMsgMap = cmdToast.getMsg();
        if (cmdMsgMap == null) {
            return "";
        }
        UnderCoverCMDToast.CMDMsg cmdMsg = cmdMsgMap.get(key);
        if (cmdMsg == null) {
            return "";
        }
        if (StringUtils.isEmpty(cmdMsg.getMsg())) {
            return "";
        }
        return cmdMsg.getMsg();
    }
}
