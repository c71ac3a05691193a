/*
 * Hosts the screens of a round-based word game and shows only the parts that fit the game status
 * carried in a sync bean. show() puts up a loading view and either fetches a snapshot and then the
 * rules, or fetches only the rules. When the rules arrive they are stored in the
 * InvertedChallengeState singleton, and the sync bean held there is passed to updateLayout.
 * updateLayout first hides every phase view, then hands statuses 1 to 6 to a switch method; timed
 * phases run the base-class countdown and move to the next view when it finishes. A failed request
 * shows the exception view, and its reconnect action starts the snapshot request again.
 */
package com.evmebex.chatroom.game.inverted;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4InvertedChallengeFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.navigation.SeatLayout;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * Every child view is a public field set by findViewById in initView, so a field is null when the
 * inflated layout lacks that id; this is why each use of a field is null-checked.
 */
public class ChatRoomInvertedChallengeGameView extends CRInvertedChallengeBaseView {
    /**
     * 背景
     */
    public RelativeLayout ic_game_bg_layout;
    /**
     * 控制台
     */
    public CRInvertedChallengeControlView invertedChallengeControlView;
    /**
     * 准备页面
     */
    public CRInvertedChallengeWaitView invertedChallengeWaitView;
    /**
     * 答题页面
     */
    public CRInvertedChallengePlayView invertedRecordView;
    /**
     * 猜词页面布局
     */
    public CRInvertedChallengeGuessView invertedChallengeGuessView;
    /**
     * 提示页面布局
     */
    public CRInvertedChallengeRemindView invertedChallengeRemindView;
    /**
     * 轮次布局
     */
    public CRInvertedChallengeRoundView invertedChallengeRoundView;
    /**
     * 异常情况
     */
    public CRInvertedChallengeExceptionView invertedChallengeExceptionView;
    /**
     * loading
     */
    public CRInvertedChallengeLoadingView invertedChallengeLoadingView;

    /**
     * 游戏状态 webp,开始，谁是禁黄
     */
    public ImageView ic_game_webp_state;
    /**
     * 扔蛋爬蛋预留位置
     */
    public ImageView ic_game_webpp;

    /**
     * 轮次展示布局 : 一 至 九
     */
    public ImageView mImgGameRound;

    /**
     * FrameLayout : 展示轮次 答案正确/获胜等
     */
    public FrameLayout mFrameGameRound;


    /**
     * Each constructor runs the matching super constructor and then initView, so the child fields
     * are assigned before any update method can run.
     */
    public ChatRoomInvertedChallengeGameView(Context context) {
        super(context);
        initView(context);
    }

    public ChatRoomInvertedChallengeGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatRoomInvertedChallengeGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatRoomInvertedChallengeGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each switch method calls this first so that only the views it turns back on stay visible. It
     * leaves ic_game_bg_layout, ic_game_webpp and mImgGameRound alone: the background is restyled
     * instead of hidden, the throw animation hides itself, and the round image is hidden through
     * its parent frame.
     */
    private void hiddenAllViews() {
        if (invertedChallengeControlView != null) invertedChallengeControlView.setVisibility(GONE);
        if (invertedChallengeWaitView != null) invertedChallengeWaitView.setVisibility(GONE);
        if (invertedChallengeRemindView != null) invertedChallengeRemindView.setVisibility(GONE);
        if (invertedChallengeRoundView != null) invertedChallengeRoundView.setVisibility(GONE);

        if (ic_game_webp_state != null) ic_game_webp_state.setVisibility(GONE);
        if (mFrameGameRound != null) mFrameGameRound.setVisibility(GONE);
        if (invertedRecordView != null) invertedRecordView.setVisibility(GONE);
        if (invertedChallengeGuessView != null) invertedChallengeGuessView.setVisibility(GONE);
        if (invertedChallengeExceptionView != null) invertedChallengeExceptionView.setVisibility(GONE);
        if (invertedChallengeLoadingView != null) invertedChallengeLoadingView.setVisibility(GONE);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls below search this view's own children.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.chatroom_game_inverted_layout, this, true);
        ic_game_bg_layout = findViewById(R.id.ic_game_bg_layout);
        invertedChallengeControlView = findViewById(R.id.ic_game_control_layout);
        invertedChallengeWaitView = findViewById(R.id.ic_game_wait_layout);
        invertedRecordView = findViewById(R.id.ic_game_record_layout);
        invertedChallengeGuessView = findViewById(R.id.ic_game_guess_layout);
        invertedChallengeRemindView = findViewById(R.id.ic_game_remind_layout);
        invertedChallengeRoundView = findViewById(R.id.ic_game_round_layout);
        invertedChallengeExceptionView = findViewById(R.id.ic_game_exception_layout);
        invertedChallengeLoadingView = findViewById(R.id.ic_game_loading_layout);

        // The reconnect action restarts the full load path, snapshot first, which then requests
        // the rules and renders the result.
        if (invertedChallengeExceptionView != null) {
            invertedChallengeExceptionView.setGameExceptionListener(new CRInvertedChallengeExceptionView.GameExceptionListener() {
                @Override
                public void onReconnect() {
                    requestGameSnapMode();
                }
            });
        }

        ic_game_webp_state = findViewById(R.id.ic_game_webp_state);

        ic_game_webpp = findViewById(R.id.ic_game_webpp);

        mFrameGameRound = (FrameLayout) findViewById(R.id.frame_game_round);
        mImgGameRound = (ImageView) findViewById(R.id.img_game_round);
    }

    /**
     * 申请游戏规则
     */
    private void requestGameRules() {
        // A successful response that is empty or does not parse leaves rule null, so the state
        // keeps whatever rule it already had. The layout is still rendered from the stored sync
        // bean.
        InvertedChallengeApi.requestRule(getContext(), new InvertedChallengeApi.ApiCallback() {
            @Override
            public void onSuccess(String strResponse) {
                InvertedChallengeRule rule = null;
                if (!StringUtils.isEmptyOrNullStr(strResponse)) {
                    rule = GSON.create()
                            .data(strResponse)
                            .getSync(InvertedChallengeRule.class);
                }
                if (rule != null) {
                    InvertedChallengeState.getInstance().setRule(rule);
                    // The game manager is given the rule's getD_ygb value as a string, for example
                    // 7 becomes "7".
                    ChatRoomGameManager.getInstance().setGameType(String.valueOf(rule.getD_ygb()));
                }
                // The loading view is hidden on every success, even when no rule was parsed,
                // because updateLayout below takes over the display.
                if (invertedChallengeLoadingView != null) {
                    invertedChallengeLoadingView.setVisibility(GONE);
                }
                // If no sync bean has been stored, updateLayout returns at once; the loading view
                // is already hidden, so no phase view is shown.
                updateLayout(InvertedChallengeState.getInstance().getSyncBean());
            }

            @Override
            public void onError(ApiException apiException) {
                // hiddenAllViews also hides the loading view, so the exception view is the only
                // phase view left, and the server message is shown as a toast.
                hiddenAllViews();
                if (invertedChallengeExceptionView != null) {
                    invertedChallengeExceptionView.setVisibility(VISIBLE);
                }
                ToastUtil.s(apiException.getErrorMsg());
            }
        });
    }

    /**
     * 申请游戏快照数据
     */
    private void requestGameSnapMode() {
        // Called from show(true) and from the exception view's reconnect action. A usable snapshot
        // is stored first, then the rules request is made, and that request's success renders the
        // stored snapshot.
        InvertedChallengeApi
                .requestSnapshot(getContext(), new InvertedChallengeApi.ApiCallback() {
                    @Override
                    public void onSuccess(String strResponse) {
                        ChatRoomInvertedChallengeSyncBean syncBean = null;
                        if (!StringUtils.isEmptyOrNullStr(strResponse)) {
                            syncBean = GSON.create().data(strResponse).getSync(ChatRoomInvertedChallengeSyncBean.class);
                        }
                        if (syncBean == null || syncBean.getGameId() != 3) {
                            hiddenAllViews();
                            if (invertedChallengeExceptionView != null) {
                                invertedChallengeExceptionView.setVisibility(VISIBLE);
                            }
                            return;
                        }
                        if (syncBean != null) {
                            // Snapshots whose game id is not 3 are dropped here: nothing is
                            // stored, no rules are requested, and only the exception view is
                            // shown. An empty or unparsable response is dropped the same way.
                            if (syncBean.getGameId() != 3) return;
                            // The bean is stored before requestGameRules runs because the rules
                            // callback reads it back from the state to draw the layout.
                            InvertedChallengeState.getInstance().setSyncBean(syncBean);
                            if (syncBean.getSeat_ext() != null) {
                                InvertedChallengeState.getInstance().setSeatBean(syncBean.getSeat_ext());
                            }
                            // The fragment is read from the shared state; while it is not
                            // detached, it is sent the new status (if it is the inverted-challenge
                            // fragment) and its seat layout is told to redraw.
                            ChatRoomFragment fragment = InvertedChallengeState.getInstance().getFragment();
                            if (fragment != null && !fragment.isDetached()) {
                                if (fragment instanceof ChatRoom4InvertedChallengeFragment) {
                                    ((ChatRoom4InvertedChallengeFragment) fragment).updateGameStatus(syncBean);
                                }
                                SeatLayout seatsLayout = (SeatLayout) fragment.findViewById(R.id.seatsLayout);
                                if (seatsLayout != null) {
                                    seatsLayout.notifyDataChanged();
                                }
                            }
                            requestGameRules();
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        hiddenAllViews();
                        if (invertedChallengeExceptionView != null) {
                            invertedChallengeExceptionView.setVisibility(VISIBLE);
                        }
                        ToastUtil.s(apiException.getErrorMsg());
                    }
                });
    }

    /**
     * 切换到答案页面（猜词结束发出的cmd）
     */
    private void switch2GuessView(final ChatRoomInvertedChallengeSyncBean syncBean) {
        // Shown when the guessing countdown ends, or right away when less than 2 units remain:
        // dark background, the control view in its record state, and the guess view.
        hiddenAllViews();
        if (ic_game_bg_layout != null) {
            ic_game_bg_layout.setBackgroundResource(R.drawable.game_inverted_bg_dark);
        }

        if (invertedChallengeControlView != null) {
            invertedChallengeControlView.setVisibility(VISIBLE);
            invertedChallengeControlView.switchState3RecordView(syncBean);
        }
        if (invertedChallengeGuessView != null) {
            invertedChallengeGuessView.setVisibility(VISIBLE);
            invertedChallengeGuessView.switchGuessing(syncBean);
        }
    }

    /**
     * 切换到猜词页面（gamestatus->4）
     */
    private void switch2GuessWord(final ChatRoomInvertedChallengeSyncBean syncBean) {
        // The time left is totaltime minus time. With totaltime 30 and time 25, 5 remains; since 5
        // >= 2, the remind view shows the guess hint and a 5-unit countdown then opens the guess
        // view. With time 29 only 1 remains, so the guess view opens at once.
        hiddenAllViews();
        long remainingTime = syncBean.getTotaltime() - syncBean.getTime();//答题时间
        if (remainingTime >= 2) {
            if (ic_game_bg_layout != null) {
                ic_game_bg_layout.setBackgroundResource(R.drawable.game_inverted_bg);
            }

            if (invertedChallengeControlView != null) {
                invertedChallengeControlView.setVisibility(VISIBLE);
                invertedChallengeControlView.switchState3KeyWordView(syncBean);
            }
            if (invertedChallengeRemindView != null) {
                invertedChallengeRemindView.setVisibility(VISIBLE);
                invertedChallengeRemindView.showGuessView(syncBean);
            }
            invertedChallengeDownTimer(remainingTime, new CRInvertedChallengeBaseView.CountDownCallback() {
                @Override
                public void onFinish() {
                    // The timer is removed before the view changes, so the base class no longer
                    // holds a finished countdown.
                    removeInvertedChallengeDownTimer();
                    switch2GuessView(syncBean);
                }

                @Override
                public void onTick3(int second) {
                }
            });
        } else {
            switch2GuessView(syncBean);
        }
    }

    /**
     * 切换到答题界面
     */
    private void switch2RecoderStatusView(final ChatRoomInvertedChallengeSyncBean syncBean) {
        // Reached when the hint countdown in switch2TipAndRecord ends, or directly when less than
        // 2 units remain; it pairs the control view's record state with the play view in recording
        // mode.
        hiddenAllViews();
        if (ic_game_bg_layout != null) {
            ic_game_bg_layout.setBackgroundResource(R.drawable.game_inverted_bg_dark);
        }
        if (invertedChallengeControlView != null) {
            invertedChallengeControlView.setVisibility(VISIBLE);
            invertedChallengeControlView.switchState3RecordView(syncBean);
        }
        if (invertedRecordView != null) {
            invertedRecordView.setVisibility(VISIBLE);
            invertedRecordView.switchToRecordingStatus(syncBean);
        }
    }

    /**
     * 切换到答题正确/获胜/禁黄抽中的界面
     */
    private void switch2RoundOver(final ChatRoomInvertedChallengeSyncBean syncBean) {
        // The keyboard is closed first, before the views it was typing into are hidden.
        KeyboardUtils.hideKeyboard(this);
        hiddenAllViews();
        if (invertedChallengeControlView != null) {
            invertedChallengeControlView.setVisibility(VISIBLE);
            // The control view is told false for its background in this state only; the other
            // states here do not call this setter.
            invertedChallengeControlView.setControlBackGround(false);
            invertedChallengeControlView.switchState2View(syncBean);
        }
        if (mFrameGameRound != null) {
            mFrameGameRound.setVisibility(VISIBLE);
            // The round frame shows the answer-right drawable in mImgGameRound, over the round
            // view that displays the round result.
            ImageManager
                    .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_answer_right))
                    .load(mImgGameRound);
        }
        if (invertedChallengeRoundView != null) {
            invertedChallengeRoundView.setVisibility(VISIBLE);
            invertedChallengeRoundView.updateLayout(syncBean);
        }
    }

    /**
     * Public and used for status 1. The control view is reset to its initial state and the wait
     * view is drawn from the bean.
     */
    public void switch2ReadyState(ChatRoomInvertedChallengeSyncBean syncBean) {
        hiddenAllViews();
        //默认准备状态值状态图标
        if (invertedChallengeControlView != null) {
            invertedChallengeControlView.setVisibility(VISIBLE);
            invertedChallengeControlView.switch2InitView(syncBean);
        }
        if (invertedChallengeWaitView != null) {
            invertedChallengeWaitView.setVisibility(VISIBLE);
            invertedChallengeWaitView.updateLayout(syncBean);
        }
    }

    /**
     * The time left is totaltime minus time. With totaltime 10 and time 3, 7 remains; since 7 >=
     * 4, the start animation plays and the hint screen follows from the image callback. With time
     * 8 only 2 remains, so the animation is skipped and the hint screen opens at once.
     */
    private void switch2StartState(ChatRoomInvertedChallengeSyncBean syncBean) {
        hiddenAllViews();
        long startGameTime = syncBean.getTotaltime() - syncBean.getTime();//开始动画时间
        if (startGameTime >= 4) {
            if (invertedChallengeControlView != null) {
                // The control view is hidden again here, although hiddenAllViews has already
                // hidden it, so that it stays out of view while the start animation plays.
                invertedChallengeControlView.setVisibility(GONE);
            }
            String strStartGameWebp = SourceWrapper.assets("ic_game_inverted_challenge_start.webp");
            if (ic_game_webp_state != null) {
                ic_game_webp_state.setVisibility(VISIBLE);

                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(strStartGameWebp).getStyleBuilder();
                imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.build().load2(ic_game_webp_state, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        //动画播放完毕 切换到 禁黄开始提示
                        switchRemindView(syncBean);
                    }
                });
            } else {
                switchRemindView(syncBean);
            }
        } else {
            switchRemindView(syncBean);
        }
    }

    /**
     * Unlike the other switch methods it does not call hiddenAllViews; it is reached only from
     * updateLayout, which has already hidden everything. With totaltime 20 and time 15, 5 remains,
     * so the hint is shown for a 5-unit countdown before the recording view opens.
     */
    private void switch2TipAndRecord(ChatRoomInvertedChallengeSyncBean syncBean) {
        long remainingTime = syncBean.getTotaltime() - syncBean.getTime();//答题时间
        if (remainingTime >= 2) {
            if (invertedChallengeControlView != null) {
                invertedChallengeControlView.setVisibility(VISIBLE);
                invertedChallengeControlView.switchState3KeyWordView(syncBean);
            }
            if (invertedChallengeRemindView != null) {
                invertedChallengeRemindView.setVisibility(VISIBLE);
                invertedChallengeRemindView.showAnswerOrKeyWord(syncBean);
            }
            invertedChallengeDownTimer(remainingTime, new CRInvertedChallengeBaseView.CountDownCallback() {
                @Override
                public void onFinish() {
                    removeInvertedChallengeDownTimer();
                    switch2RecoderStatusView(syncBean);
                }

                @Override
                public void onTick3(int second) {
                }
            });
        } else {
            switch2RecoderStatusView(syncBean);
        }
    }

    //切换到 提示
    private void switchRemindView(ChatRoomInvertedChallengeSyncBean syncBean) {
        // Used after the start animation, or when it is skipped. The animation image is hidden,
        // and the round frame shows the image for the current round.
        hiddenAllViews();

        if (ic_game_webp_state != null) {
            ic_game_webp_state.setVisibility(GONE);
        }
        if (mFrameGameRound != null) {
            mFrameGameRound.setVisibility(VISIBLE);

            // Only rounds 1 to 9 load an image; any other value loads nothing, so mImgGameRound
            // keeps the drawable it last had while its frame is made visible.
            switch (syncBean.getCurrent_round()) {
                case 1:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_one))
                            .load(mImgGameRound);
                    break;
                case 2:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_two))
                            .load(mImgGameRound);
                    break;
                case 3:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_three))
                            .load(mImgGameRound);
                    break;
                case 4:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_four))
                            .load(mImgGameRound);
                    break;
                case 5:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_five))
                            .load(mImgGameRound);
                    break;
                case 6:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_six))
                            .load(mImgGameRound);
                    break;
                case 7:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_seven))
                            .load(mImgGameRound);
                    break;
                case 8:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_eight))
                            .load(mImgGameRound);
                    break;
                case 9:
                    ImageManager
                            .loadUrl(SourceWrapper.res(R.drawable.inverted_challenge_round_nine))
                            .load(mImgGameRound);
                    break;
            }
        }

        // The control view takes its state-2 layout, the same one used for a finished round, and
        // the remind view shows its start or wait-to-record screen.
        if (invertedChallengeControlView != null) {
            invertedChallengeControlView.setVisibility(VISIBLE);
            invertedChallengeControlView.switchState2View(syncBean);
        }

        if (invertedChallengeRemindView != null) {
            invertedChallengeRemindView.setVisibility(VISIBLE);
            invertedChallengeRemindView.showStartOrWaitRecord(syncBean);
        }
    }

    /**
     * 刷新seat数据时调用
     *
     * @param seatExtBean
     */
    public void refreshSeatExt(InvertedChallengeSeatBean seatExtBean) {
        // A null seat bean is ignored. Otherwise the bean goes only to the wait view, which
        // updates its seat status even if it is hidden at the moment.
        if (seatExtBean == null) return;
        if (invertedChallengeWaitView != null) {
            invertedChallengeWaitView.updateStatusUI(seatExtBean);
        }
    }

    /**
     * A null bean is ignored and leaves the screen unchanged. On every other call, all phase views
     * are hidden and the light background is set again; status 4 and the guess and record screens
     * replace it with the dark one.
     */
    @Override
    public void updateLayout(ChatRoomInvertedChallengeSyncBean syncBean) {
        if (syncBean == null) return;
        hiddenAllViews();
        int gameStatus = syncBean.getGameStatus();
        LogUtils.s("房间状态-->" + gameStatus);
        if (ic_game_bg_layout != null) {
            ic_game_bg_layout.setBackgroundResource(R.drawable.game_inverted_bg);
        }
        // The play view's UI and data are cleared for every status except 3. Only while answering
        // is in progress is a recording kept across updates.
        if (gameStatus != 3 && invertedRecordView != null) {
            invertedRecordView.clearUIAndData();
        }

        switch (gameStatus) {
            case 1://准备 or 准备界面 玩法领取 button
                switch2ReadyState(syncBean);
                break;
            case 2://开始
                switch2StartState(syncBean);
                break;
            case 3://答题
                switch2TipAndRecord(syncBean);
                break;
            case 4://猜词
                if (ic_game_bg_layout != null) {
                    ic_game_bg_layout.setBackgroundResource(R.drawable.game_inverted_bg_dark);
                }
                switch2GuessWord(syncBean);
                break;
            case 5://一轮游戏结束
                switch2RoundOver(syncBean);
                break;
            // Status 6 shows the control view in its state-2 layout and the remind view's
            // exception screen; the round frame is hidden explicitly.
            case 6:
                hiddenAllViews();
                if (ic_game_webp_state != null) {
                    ic_game_webp_state.setVisibility(GONE);
                }
                if (invertedChallengeControlView != null) {
                    invertedChallengeControlView.setVisibility(VISIBLE);
                    invertedChallengeControlView.switchState2View(syncBean);
                }
                if (mFrameGameRound != null) {
                    mFrameGameRound.setVisibility(GONE);
                }
                if (invertedChallengeRemindView != null) {
                    invertedChallengeRemindView.setVisibility(VISIBLE);
                    invertedChallengeRemindView.showExceptionView(syncBean);
                }
                break;
            // An unknown status, for example 0 or 7, dismisses the whole panel.
            default:
                dismiss();
                break;
        }
        // The singleton is told about the status after the views change, and this also happens for
        // unknown statuses that have just dismissed the panel.
        InvertedChallengeState.getInstance().onGameEvent(gameStatus);
    }

    /**
     * The like data is passed to the round view, which is the only view here that shows it.
     */
    @Override
    public void updateZanLayout(final ChatRoomPlayGameZanBean zanBean) {
        if (invertedChallengeRoundView != null) {
            invertedChallengeRoundView.updateZanUI(zanBean);
        }
    }

    /**
     * A Zan throw plays the egg animation and a Cai throw plays the faces animation in
     * ic_game_webpp; any other type does nothing. In both cases the view is hidden again from the
     * placeholder callback, so it is visible only while the image plays.
     */
    @Override
    public void updateCaiLayout(@NonNull ChatRoomPlayGameSystemNotify.ThrowType throwType) {
        if (throwType == ChatRoomPlayGameSystemNotify.ThrowType.Zan) { // 赞
            if (ic_game_webpp != null) {
                ic_game_webpp.setVisibility(VISIBLE);

                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.assets("ic_game_inverted_egg.webp")).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.build().load2(ic_game_webpp, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        ic_game_webpp.setVisibility(GONE);
                    }
                });
            }
        } else if (throwType == ChatRoomPlayGameSystemNotify.ThrowType.Cai) { // 踩
            if (ic_game_webpp != null) {
                ic_game_webpp.setVisibility(VISIBLE);

                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.assets("ic_game_inverted_faces.webp")).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.build().load2(ic_game_webpp, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable placeholder) {
                        super.onPlaceholder(placeholder);
                        ic_game_webpp.setVisibility(GONE);
                    }
                });
            }
        }
    }

    /**
     * 游戏环境有问题，关闭游戏
     */
    public void gameClose4Anr() {
        // Only the wait view takes part in this close; the other phase views are not changed here.
        if (invertedChallengeWaitView != null) {
            invertedChallengeWaitView.gameClose4Anr();
        }
    }

    /**
     * The base class handles the seat-change command first. The wait view is passed the command
     * only while the stored sync bean is in status 1 (ready), since that is the only phase that
     * shows it.
     */
    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean cmd9006Bean) {
        super.cmd9006UpdateLayout(cmd9006Bean);
        if (cmd9006Bean == null) return;
        ChatRoomInvertedChallengeSyncBean syncBean = InvertedChallengeState.getInstance().getSyncBean();
        if (syncBean != null && syncBean.getGameStatus() == 1) {
            if (invertedChallengeWaitView != null) {
                invertedChallengeWaitView.cmd9006UpdateLayout(cmd9006Bean);
            }
        }
    }

    /**
     * With isSync true the path is snapshot, then rules, then render; with false only the rules
     * are fetched, and the render uses the sync bean already in the shared state. The loading view
     * stays up until one of the callbacks replaces it.
     */
    public void show(boolean isSync) {
        setVisibility(VISIBLE);
        hiddenAllViews();
        if (invertedChallengeLoadingView != null) {
            invertedChallengeLoadingView.setVisibility(VISIBLE);
        }
        if (isSync) {
            requestGameSnapMode();
        } else {
            requestGameRules();
        }
    }

    /**
     * The order is: hide the phase views, drop the fragment reference, clear the base-class UI and
     * data, then hide this panel. updateLayout calls it for unknown statuses.
     */
    public void dismiss() {
        hiddenAllViews();
        setChatRoomFragment(null);
        clearUIAndData();
        setVisibility(GONE);
    }

    /**
     * 刷新闭麦
     */
    public void refreshSoundMute() {
        // The mute state is refreshed only when the guess view is attached and isShown() is true,
        // which also requires every ancestor to be visible. A hidden guess view is left as it is.
        if (invertedChallengeGuessView != null && invertedChallengeGuessView.isAttachedToWindow() && invertedChallengeGuessView.isShown()) {
            invertedChallengeGuessView.refreshSoundMute();
        }
    }

    /**
     * 设置禁黄等待页面监听
     *
     * @param listener
     */
    public void setOnInvertedChallengeWaitListener(CRInvertedChallengeWaitView.InvertedChallengeWaitListener listener) {
        // A null listener is ignored, so this method cannot clear a listener that was set before.
        if (listener != null) {
            if (invertedChallengeWaitView != null) {
                invertedChallengeWaitView.setInvertedChallengeWaitListener(listener);
            }
        }
    }

}
