/*
 * Drives the control strip of the reverse-playback challenge game, switching which countdown,
 * title, answer and prop-button views are visible for each game phase. Each switch method starts
 * with hiddenAllViews, then shows only what its phase needs and starts a countdown through the
 * base class timer. Phase content comes from the sync bean and from the InvertedChallengeState
 * singleton, which supplies the rule, whether this user is the recorder, the recorder's id and the
 * fragment that hosts dialogs. Tapping the egg or faces button opens a confirmation dialog.
 * Confirming it sends a prop to the recorder through InvertedChallengeApi, with a business type of
 * 2 for egg and 3 for faces.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.SensorsTracker;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.game.inverted.InvertedChallengeApi;
import app.chatroom.game.inverted.InvertedChallengeState;
import app.chatroom.launch.BalanceHelper;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogAlert;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 语音房 倒放挑战牛 控制层
 */
public class CRInvertedChallengeControlView extends CRInvertedChallengeBaseView implements View.OnClickListener {
    public TextView chatroom_game_time;
    public ImageView game_btn_egg;
    public ImageView game_btn_faces;
    public RelativeLayout chatroom_game_title_layout;
    public RelativeLayout ic_game_downtime_bg;
    public RelativeLayout chatroom_game_downtime_layout;
    public LinearLayout chatroom_game_downtime;
    public TextView chatroom_game_answer;
    public TextView chatroom_game_title;
    /**
     * Holds at most one confirmation dialog: each button click dismisses the previous one before
     * creating a new one, and switch2InitView dismisses and clears it.
     */
    public BottomDialogAlert alertDialog = null;

    public CRInvertedChallengeControlView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called by every constructor after super; the layout is inflated with attachToRoot true, so
     * the lookups below search this view's own children, and a button gets this click listener
     * only if its id is found.
     */
    private void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_inverted_challenge_cotrolview_layout, this, true);
        chatroom_game_title_layout = (RelativeLayout) findViewById(R.id.chatroom_game_title_layout);
        chatroom_game_title = (TextView) findViewById(R.id.chatroom_game_title);
        ic_game_downtime_bg = (RelativeLayout) findViewById(R.id.ic_game_downtime_bg);
        chatroom_game_downtime_layout = (RelativeLayout) findViewById(R.id.chatroom_game_downtime_layout);
        chatroom_game_downtime = (LinearLayout) findViewById(R.id.chatroom_game_downtime);
        chatroom_game_time = (TextView) findViewById(R.id.chatroom_game_time);
        chatroom_game_answer = (TextView) findViewById(R.id.chatroom_game_answer);
        game_btn_egg = findViewById(R.id.game_btn_egg);
        if (game_btn_egg != null) {
            game_btn_egg.setOnClickListener(this);
        }
        game_btn_faces = findViewById(R.id.game_btn_faces);
        if (game_btn_faces != null) {
            game_btn_faces.setOnClickListener(this);
        }
    }

    /**
     * Every phase switch calls this first, so each phase starts from all views hidden; the base
     * class timer is removed before hiding, so a countdown from the previous phase does not keep
     * writing into chatroom_game_time, which itself is not hidden here.
     */
    private void hiddenAllViews() {
        removeInvertedChallengeDownTimer();//移除计时器
        if (chatroom_game_title_layout != null) {
            chatroom_game_title_layout.setVisibility(GONE);
        }
        if (chatroom_game_title != null) {
            chatroom_game_title.setVisibility(GONE);
        }
        if (ic_game_downtime_bg != null) {
            ic_game_downtime_bg.setVisibility(GONE);
        }
        if (chatroom_game_downtime_layout != null) {
            chatroom_game_downtime_layout.setVisibility(GONE);
        }
        if (chatroom_game_downtime != null) {
            chatroom_game_downtime.setVisibility(GONE);
        }
        if (chatroom_game_answer != null) {
            chatroom_game_answer.setVisibility(GONE);
        }

        if (game_btn_egg != null) {
            game_btn_egg.setVisibility(GONE);
        }
        if (game_btn_faces != null) {
            game_btn_faces.setVisibility(GONE);
        }
    }

    /**
     * Negative times are clamped to 0 and one second is added, so the value passed to the base
     * timer is always at least 1; ticks write "Ns" into chatroom_game_time and finishing writes
     * "0s".
     */
    private void downTimeHandler(long oldtime) {
        if (oldtime <= 0) {
            oldtime = 0;
        }
        // Example: a bean time of 10 starts the timer at 11, and a time of -5 starts it at 1.
        long seconds = (oldtime + 1);
        invertedChallengeDownTimer(seconds, new CountDownCallback() {
            @Override
            public void onTick3(int seconds) {
                if (chatroom_game_time != null) {
                    chatroom_game_time.setVisibility(VISIBLE);
                    chatroom_game_time.setText(seconds + "s");
                }
            }

            @Override
            public void onFinish() {
                if (chatroom_game_time != null) {
                    chatroom_game_time.setVisibility(VISIBLE);
                    chatroom_game_time.setText("0s");
                }
            }
        });
    }

    /**
     * 初始化  (未开始)
     */
    public void switch2InitView(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        if (chatroom_game_title_layout != null) {
            chatroom_game_title_layout.setVisibility(VISIBLE);
        }
        if (chatroom_game_title != null) {
            chatroom_game_title.setVisibility(VISIBLE);
        }
        // With no rule the default prompt text is shown; with a rule whose tip is empty, the title
        // is made visible but keeps whatever text it last had.
        InvertedChallengeRule rule = InvertedChallengeState.getInstance().getRule();
        if (rule == null) {
            if (chatroom_game_title != null) {
                chatroom_game_title.setVisibility(VISIBLE);
                chatroom_game_title.setText(" 2-6加入，即可开局 ");
            }
        } else {
            if (rule != null && !StringUtils.isEmpty(rule.getTip())) {
                if (chatroom_game_title != null) {
                    chatroom_game_title.setVisibility(VISIBLE);
                    chatroom_game_title.setText(rule.getTip());
                }
            }
        }
        // Going back to the not-started state closes any pending prop confirmation so it cannot be
        // confirmed after the round is over.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 显示倒计时
     */
    public void switchState2View(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        setControlBackGround(false);//切换成两种主色调背景
        if (chatroom_game_downtime_layout != null) {
            chatroom_game_downtime_layout.setVisibility(VISIBLE);
        }
        if (ic_game_downtime_bg != null) {
            ic_game_downtime_bg.setVisibility(VISIBLE);
        }
        if (chatroom_game_downtime != null) {
            chatroom_game_downtime.setVisibility(VISIBLE);
        }
        // bean must be non-null here, since its time is read directly to seed the countdown.
        downTimeHandler(bean.getTime());
    }

    /**
     * 显示答案或关键词
     */
    public void switchState3KeyWordView(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();
        setControlBackGround(false);//切换成两种主色调背景
        if (chatroom_game_downtime_layout != null) {
            chatroom_game_downtime_layout.setVisibility(VISIBLE);
        }
        if (ic_game_downtime_bg != null) {
            ic_game_downtime_bg.setVisibility(VISIBLE);
        }
        if (chatroom_game_downtime != null) {
            chatroom_game_downtime.setVisibility(VISIBLE);
        }
        // Unlike the other phases, this countdown ignores the bean time and always starts from 2 +
        // 1 = 3.
        downTimeHandler(2);
        String answer = bean.getAnswer();
        String keyword = bean.getKeyword();
        // The recorder sees the answer and everyone else sees the keyword; if the chosen value is
        // empty, chatroom_game_answer stays hidden from hiddenAllViews.
        if (InvertedChallengeState.getInstance().isRecorder()) {
            if (!StringUtils.isEmpty(answer)) {
                if (chatroom_game_answer != null) {//答案
                    chatroom_game_answer.setVisibility(VISIBLE);
                    chatroom_game_answer.setText("答案:" + answer);
                }
            }
        } else {
            //不是录音者 显示关键词
            if (!StringUtils.isEmpty(keyword)) {
                if (chatroom_game_answer != null) {//关键词
                    chatroom_game_answer.setVisibility(VISIBLE);
                    chatroom_game_answer.setText("关键词:" + keyword);
                }
            }
        }
    }

    /**
     * 录音阶段
     */
    public void switchState3RecordView(ChatRoomInvertedChallengeSyncBean bean) {
        hiddenAllViews();

        setControlBackGround(true);//切换成三种次色调背景

        if (chatroom_game_downtime_layout != null) {
            chatroom_game_downtime_layout.setVisibility(VISIBLE);
        }
        if (ic_game_downtime_bg != null) {
            ic_game_downtime_bg.setVisibility(VISIBLE);
        }
        if (chatroom_game_downtime != null) {
            chatroom_game_downtime.setVisibility(VISIBLE);
        }
        downTimeHandler(bean.getTime());
        String answer = bean.getAnswer();
        String keyword = bean.getKeyword();
        // Same answer/keyword split as the keyword phase, but only non-recorders also get the egg
        // and faces buttons, so the recorder can never throw props at themselves from here.
        if (InvertedChallengeState.getInstance().isRecorder()) {//是录音者 获取答案
            if (!StringUtils.isEmpty(answer)) {
                if (chatroom_game_answer != null) {//答案
                    chatroom_game_answer.setVisibility(VISIBLE);
                    chatroom_game_answer.setText("答案:" + answer);
                }
            }
        } else {
            //不是录音者 显示关键词
            if (!StringUtils.isEmpty(keyword)) {
                if (chatroom_game_answer != null) {//关键词
                    chatroom_game_answer.setVisibility(VISIBLE);
                    chatroom_game_answer.setText("关键词:" + keyword);
                }
            }
            if (game_btn_egg != null) {
                game_btn_egg.setVisibility(VISIBLE);
            }
            if (game_btn_faces != null) {
                game_btn_faces.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 更新布局
     */
    @Override
    public void updateLayout(ChatRoomInvertedChallengeSyncBean bean) {
        super.updateLayout(bean);
    }

    /**
     * 设置背景样式
     *
     * @param type true 切换成三种次色调背景
     *             false 切换成两种主色调背景
     */
    public void setControlBackGround(boolean type) {
        if (type) {
            if (ic_game_downtime_bg != null) {
                ic_game_downtime_bg.setBackgroundResource(R.drawable.game_inverted_time_bbg);
            }
            if (chatroom_game_downtime != null) {
                chatroom_game_downtime.setBackgroundResource(R.drawable.game_inverted_time2_bbg);
            }
            if (chatroom_game_answer != null) {
                chatroom_game_answer.setTextColor(Color.parseColor("#ffffffff"));
            }
        } else {
            if (ic_game_downtime_bg != null) {
                ic_game_downtime_bg.setBackgroundResource(R.drawable.game_inverted_time_ybg);
            }
            if (chatroom_game_downtime != null) {
                chatroom_game_downtime.setBackgroundResource(R.drawable.game_inverted_time2_ybg);
            }
            if (chatroom_game_answer != null) {
                chatroom_game_answer.setTextColor(Color.parseColor("#ff1d1600"));
            }
        }
    }

    /**
     * Returns without a request when business_type is 0 or when no recorder id is known (id <= 0);
     * otherwise the prop is sent to the current recorder.
     */
    private void requestRateGameMode(final int business_type) {
        if (business_type == 0) {
            return;
        }
        long recorderUserId = InvertedChallengeState.getInstance().getRecorderUserId();
        if (recorderUserId <= 0) {
            return;
        }
        InvertedChallengeApi.sendProp(getContext(), business_type, recorderUserId, new InvertedChallengeApi.ApiCallback() {
            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onError(ApiException throwable) {
                if (throwable.getErrorCode() == 2) {//余额不足
                    // An empty BalanceEntity is handed to BalanceHelper to open its transfer flow;
                    // any other error code is shown as a toast with the server message.
                    BalanceEntity balanceEntity = new BalanceEntity();
                    BalanceHelper.getInstance().transferGouLiang(CRInvertedChallengeControlView.this.getContext(), balanceEntity, "");
                } else {
                    ToastUtil.s(throwable.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void clearUIAndData() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Users without their own seat get a toast and no dialog.
        if (v.getId() == R.id.game_btn_faces) {//扔脸
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s("游戏中，请稍后再试");
                // Tracked here because the early return skips the tracking call at the end of
                // onClick.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Analytics event for the button press, sent before the dialog opens, so it is
            // recorded even if the user then declines.
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "大笑");
            tracker.addProperty("MgameName", "倒放挑战");
            tracker.track();

            // Dismiss any earlier dialog so two confirmations never stack.
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
            alertDialog = BottomDialogAlert.newInstance("赠送礼物",
                    "本次操作将会消耗50狗粮，是否继续",
                    "送ta", "放弃");
            // Button type 0 only dismisses; type 1 sends prop type 3 and then dismisses; any other
            // type is ignored and leaves the dialog open.
            alertDialog.setListener(new BottomDialogAlert.OnAlertClickListener() {
                @Override
                public void onButtonClick(int type) {
                    if (type == 0) {
                        alertDialog.dismiss();
                    } else if (type == 1) {//送给别人
                        requestRateGameMode(3);
                        alertDialog.dismiss();
                    }
                }
            });
            // The dialog is hosted by the child fragment manager of the fragment stored in
            // InvertedChallengeState, which must be set before a button can be tapped.
            alertDialog.show(InvertedChallengeState.getInstance().getFragment().getChildFragmentManager(),
                    "BottomDialogAlert");
        } else if (v.getId() == R.id.game_btn_egg) {//扔鸡蛋
            if (!ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                ToastUtil.s("游戏中，请稍后再试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_g_bn");
            tracker.addProperty("ButtonName1", "扔鸡蛋");
            tracker.addProperty("MgameName", "倒放挑战");
            tracker.track();

            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
            alertDialog = BottomDialogAlert.newInstance("赠送礼物",
                    "本次操作将会消耗50狗粮，是否继续",
                    "扔ta", "放弃");
            alertDialog.setListener(new BottomDialogAlert.OnAlertClickListener() {
                @Override
                public void onButtonClick(int type) {
                    if (type == 0) {
                        alertDialog.dismiss();
                    } else if (type == 1) {//送给别人
                        requestRateGameMode(2);
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.show(InvertedChallengeState.getInstance().getFragment().getChildFragmentManager(),
                    "BottomDialogAlert2");
        }
        // Reached on every path that did not return early, so each click is tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
