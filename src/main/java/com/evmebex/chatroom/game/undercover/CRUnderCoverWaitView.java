/*
 * Builds the waiting-room panel of the undercover game and swaps which buttons and labels are
 * visible according to the local user's role and seat. Layout refreshes come in through
 * updateLayout or cmd9006UpdateLayout, and both go to waitLayoutHandler, which picks one of four
 * switch2* states. Each state first calls hiddenAllViews and then reveals its own views. The views
 * read the shared game state held by the UnderCoverManager singleton: the sync bean, the rule and
 * the per-user state. Clicks go through onClick, which checks for fast repeat taps, the glow-stick
 * balance and the player count before it sends start, ready, cancel, join or close requests
 * through UnderCoverRequests.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogGlowStick;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverReady;
import com.evmebex.chatroom.cmd.bean.UnderCoverRule;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.game.undercover.UnderCoverManager;
import app.game.undercover.UnderCoverRequests;
import app.game.undercover.UnderCoverWaitCallback;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.config.UserSession;

/**
 * Describe: 谁是卧底等待页面
 */
public class CRUnderCoverWaitView extends CRUnderCoverBaseView implements View.OnClickListener {
    public RelativeLayout game_undercover_wait_ready;
    public TextView game_undercover_wait_ready_num;
    public RelativeLayout game_undercover_wait_join;
    public TextView game_undercover_wait_join_num;
    public RelativeLayout game_undercover_wait_cancle;
    public LinearLayout game_undercover_wait_start_layout;
    public RelativeLayout game_undercover_wait_close;
    public RelativeLayout game_undercover_wait_start_inseat;
    public TextView game_undercover_wait_start_num_inseat;
    public TextView game_undercover_wait_start_person_num_inseat;
    public RelativeLayout game_undercover_wait_start_noseat;
    public TextView game_undercover_wait_start_num_noseat;
    public ImageView game_undercover_waiting_icon;
    /**
     * Stays null until setUnderCoverWaitListener is called; glow-stick selections are dropped
     * while it is null.
     */
    public UnderCoverWaitListener underCoverWaitListener;
    // 等候区荧光棒弹框
    public BottomDialogGlowStick glowStickDialog = null;

    /**
     * All four constructors call initView after super, so the child views are inflated and bound
     * whichever constructor the inflater or caller uses.
     */
    public CRUnderCoverWaitView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CRUnderCoverWaitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public CRUnderCoverWaitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean bean) {
        // The base class runs first, so that isInSeat and the other inherited state are up to date
        // before the visible state is chosen.
        super.updateLayout(bean);
        waitLayoutHandler(bean);
    }

    @Override
    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean pojo) {
        super.cmd9006UpdateLayout(pojo);
        // A seat-change command carries no game snapshot, so the last sync bean cached in
        // UnderCoverManager is used to redraw.
        waitLayoutHandler(UnderCoverManager.getInstance().getSyncBean());
    }

    private void closeMusic() {
        // Called before start, ready and cancel requests; any exception from stopMixing is printed
        // and swallowed, so the game request that follows is still sent.
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (null != chatRoomService) {
            try {
                chatRoomService.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void waitLayoutHandler(ChatRoomUnderCoverSyncBean bean) {
        // Speaker branch: when isInSeat() holds but the speaker is not recorded as seated in the
        // game, the in-seat start button with the price label is shown; otherwise the no-seat
        // start button is shown. Audience branch: seated viewers get ready or cancel, and unseated
        // viewers get join.
        if (UnderCoverManager.getInstance().isSelfSpeaker()) {
            if (isInSeat() && !UnderCoverManager.getInstance().isSelfSeated()) {
                switch2DecriberInSeatState(bean);
            } else {
                switch2DecriberState(bean);
            }
        } else {//自己是观众，不是主讲人
            if (isInSeat()) {
                switch2ViewerInSeatState(bean);
            } else {
                switch2ViewerState(bean);
            }
        }
    }

    private void initView(Context context) {

        // Inflates with attachToRoot true, so the inflated layout's children hang directly under
        // this view and findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_wait_layout, this, true);
        game_undercover_wait_ready = findViewById(R.id.game_undercover_wait_ready);
        // Each lookup is null-checked, so a layout without a given id simply leaves that field
        // null and that button inert; later methods repeat the same null checks.
        if (null != game_undercover_wait_ready)
            game_undercover_wait_ready.setOnClickListener(this);
        game_undercover_wait_ready_num = findViewById(R.id.game_undercover_wait_ready_num);
        game_undercover_wait_join = findViewById(R.id.game_undercover_wait_join);
        if (null != game_undercover_wait_join)
            game_undercover_wait_join.setOnClickListener(this);
        game_undercover_wait_join_num = findViewById(R.id.game_undercover_wait_join_num);
        game_undercover_wait_cancle = findViewById(R.id.game_undercover_wait_cancle);
        if (null != game_undercover_wait_cancle)
            game_undercover_wait_cancle.setOnClickListener(this);
        game_undercover_wait_start_layout = findViewById(R.id.game_undercover_wait_start_layout);
        game_undercover_wait_close = findViewById(R.id.game_undercover_wait_close);
        if (null != game_undercover_wait_close)
            game_undercover_wait_close.setOnClickListener(this);
        game_undercover_wait_start_inseat = findViewById(R.id.game_undercover_wait_start_inseat);
        if (null != game_undercover_wait_start_inseat)
            game_undercover_wait_start_inseat.setOnClickListener(this);
        game_undercover_wait_start_num_inseat = findViewById(R.id.game_undercover_wait_start_num_inseat);
        game_undercover_wait_start_person_num_inseat = findViewById(R.id.game_undercover_wait_start_person_num_inseat);
        game_undercover_wait_start_noseat = findViewById(R.id.game_undercover_wait_start_noseat);
        if (null != game_undercover_wait_start_noseat)
            game_undercover_wait_start_noseat.setOnClickListener(this);
        game_undercover_wait_start_num_noseat = findViewById(R.id.game_undercover_wait_start_num_noseat);


    }

    private void switch2DecriberInSeatState(ChatRoomUnderCoverSyncBean bean) {
        hiddenAllViews();
        if (null != game_undercover_wait_start_layout)
            game_undercover_wait_start_layout.setVisibility(VISIBLE);
        if (null != game_undercover_wait_close)
            game_undercover_wait_close.setVisibility(VISIBLE);
        if (null != game_undercover_wait_start_inseat)
            game_undercover_wait_start_inseat.setVisibility(VISIBLE);
        if (null != game_undercover_wait_start_num_inseat)
            game_undercover_wait_start_num_inseat.setVisibility(VISIBLE);
        // When the bean is present but has no ready data, the count text keeps whatever it showed
        // before; only a null bean resets it to "(0/0)".
        if (null != bean) {
            UnderCoverReady ready = bean.getReady();
            if (null != ready) {
                // Formats the two ready values as "(n/t)", for example getN 3 and getT 8 give
                // "(3/8)".
                game_undercover_wait_start_num_inseat.setText("(" + ready.getN() + "/" + ready.getT() + ")");
            }
        } else {
            game_undercover_wait_start_num_inseat.setText("(0/0)");
        }
        if (null != game_undercover_wait_start_person_num_inseat)
            game_undercover_wait_start_person_num_inseat.setVisibility(VISIBLE);


        UnderCoverRule rule = UnderCoverManager.getInstance().getRule();
        // The price label shows the per-round getYgb cost when it is positive, for example 3 gives
        // "(3荧光棒/局)"; a zero value or a missing rule shows the free label.
        if (null != rule && rule.getYgb() > 0) {
            String s = "(" + rule.getYgb() + "荧光棒/局)";
            game_undercover_wait_start_person_num_inseat.setText(s + "");
        } else {
            game_undercover_wait_start_person_num_inseat.setText("(本局免费)");
        }

    }

    private void switch2ViewerInSeatState(ChatRoomUnderCoverSyncBean bean) {
        // Seated viewers see either the cancel button alone, or the ready button with its price
        // label, never both.
        hiddenAllViews();
        // When the own personal state (getPersonalA) is 9, only cancel is shown. Otherwise ready is
        // shown together with the price text.
        if (UnderCoverManager.getInstance().getPersonalA(UserSession.getHxUserId()) == 9) {
            if (null != game_undercover_wait_cancle)
                game_undercover_wait_cancle.setVisibility(VISIBLE);
        } else {
            if (null != game_undercover_wait_ready)
                game_undercover_wait_ready.setVisibility(VISIBLE);
            if (null != game_undercover_wait_ready_num)
                game_undercover_wait_ready_num.setVisibility(VISIBLE);
            // Same price text rule as the in-seat speaker state, shown under the ready button
            // instead.
            UnderCoverRule rule = UnderCoverManager.getInstance().getRule();
            // 荧光棒数量提示
            if (null != rule && rule.getYgb() > 0) {
                String s = "(" + rule.getYgb() + "荧光棒/局)";
                game_undercover_wait_ready_num.setText(s + "");
            } else {
                game_undercover_wait_ready_num.setText("(本局免费)");
            }

        }
    }

    private void switch2ViewerState(ChatRoomUnderCoverSyncBean bean) {
        // Unseated viewers see the join button with its price label.
        hiddenAllViews();

        if (null != game_undercover_wait_join)
            game_undercover_wait_join.setVisibility(VISIBLE);
        if (null != game_undercover_wait_join_num) {
            game_undercover_wait_join_num.setVisibility(VISIBLE);
            // With no room info, the join label stays visible, but neither the seat request nor
            // the price text below runs, so the label keeps its previous text.
            if (null != ChatRoomSeatManager.getInstance().getRoomInfo()) {
                LogUtils.e("wType", ChatRoomSeatManager.getInstance().getSeatLimit());
                // When the seat limit equals 1, rendering this state also asks the chat room
                // fragment for a seat. This means each refresh that lands in this state can send a
                // seat request without a tap.
                if (ChatRoomSeatManager.getInstance().getSeatLimit() == 1) {
                    if (null != UnderCoverManager.getInstance().getChatRoomFragment())
                        UnderCoverManager.getInstance().getChatRoomFragment().requestSeat();
                }
                UnderCoverRule rule = UnderCoverManager.getInstance().getRule();
                // 荧光棒数量提示
                if (null != rule && rule.getYgb() > 0) {
                    String s = "(" + rule.getYgb() + "荧光棒/局)";
                    game_undercover_wait_join_num.setText(s + "");
                } else {
                    game_undercover_wait_join_num.setText("(本局免费)");
                }

            }


        }
    }

    private void switch2DecriberState(ChatRoomUnderCoverSyncBean bean) {
        hiddenAllViews();

        if (null != game_undercover_wait_start_layout)
            game_undercover_wait_start_layout.setVisibility(VISIBLE);
        if (null != game_undercover_wait_close)
            game_undercover_wait_close.setVisibility(VISIBLE);
        if (null != game_undercover_wait_start_noseat)
            game_undercover_wait_start_noseat.setVisibility(VISIBLE);
        if (null != game_undercover_wait_start_num_noseat)
            game_undercover_wait_start_num_noseat.setVisibility(VISIBLE);
        // The no-seat count has no "(0/0)" fallback: a null bean returns early and leaves the
        // previous text in place.
        if (null == bean) {
            return;
        }
        UnderCoverReady ready = bean.getReady();
        if (null != ready) {
            // Uses the same "(n/t)" format as the in-seat start count.
            game_undercover_wait_start_num_noseat.setText("(" + ready.getN() + "/" + ready.getT() + ")");
        }

    }

    /**
     * Every switch2* method calls this first, so views from an earlier state never stay visible
     * next to the new ones.
     */
    private void hiddenAllViews() {

        if (null != game_undercover_wait_ready)
            game_undercover_wait_ready.setVisibility(GONE);
        if (null != game_undercover_wait_ready_num)
            game_undercover_wait_ready_num.setVisibility(GONE);
        if (null != game_undercover_wait_join)
            game_undercover_wait_join.setVisibility(GONE);
        if (null != game_undercover_wait_join_num)
            game_undercover_wait_join_num.setVisibility(GONE);
        if (null != game_undercover_wait_cancle)
            game_undercover_wait_cancle.setVisibility(GONE);
        if (null != game_undercover_wait_start_layout)
            game_undercover_wait_start_layout.setVisibility(GONE);
        if (null != game_undercover_wait_close)
            game_undercover_wait_close.setVisibility(GONE);
        if (null != game_undercover_wait_start_inseat)
            game_undercover_wait_start_inseat.setVisibility(GONE);
        if (null != game_undercover_wait_start_num_inseat)
            game_undercover_wait_start_num_inseat.setVisibility(GONE);
        if (null != game_undercover_wait_start_person_num_inseat)
            game_undercover_wait_start_person_num_inseat.setVisibility(GONE);
        if (null != game_undercover_wait_start_noseat)
            game_undercover_wait_start_noseat.setVisibility(GONE);
        if (null != game_undercover_wait_start_num_noseat)
            game_undercover_wait_start_num_noseat.setVisibility(GONE);
    }

    @Override
    public void clearUIAndData() {
        super.clearUIAndData();
        // Hides all buttons after the base class has cleared its data, leaving the panel blank
        // until the next layout update.
        hiddenAllViews();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Every exit path calls trackViewOnClick exactly once: early returns call it themselves,
        // and the others fall through to the call at the end.
        if (v.getId() == R.id.game_undercover_wait_close) {
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //关闭游戏，只有主讲人可以看到
            gameClose4Anr();
        } else if (v.getId() == R.id.game_undercover_wait_ready) {
            //准备游戏
            // 荧光棒检测
            if(!isGlowStickOK()) {
                // 游戏前荧光棒校验
                handlerGlowStick();
                // On a failed glow-stick check, the ready request is not sent; the glow-stick
                // dialog is shown instead.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 1 asks to be ready; the cancel button sends 0 through the same request.
            gameReadyOrCancel(1);
        } else if (v.getId() == R.id.game_undercover_wait_cancle) {
            //取消游戏
            gameReadyOrCancel(0);

        } else if (v.getId() == R.id.game_undercover_wait_join) {
            //加入游戏
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 荧光棒检测
            if(!isGlowStickOK()) {
                // 游戏前荧光棒校验
                handlerGlowStick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Joining is done by asking the chat room fragment for a seat; if there is no fragment
            // the tap does nothing beyond tracking.
            if (null != getChatRoomFragment())
                getChatRoomFragment().requestSeat();
        } else if (v.getId() == R.id.game_undercover_wait_start_inseat || v.getId() == R.id.game_undercover_wait_start_noseat) {
            //开始游戏
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 荧光棒检测
            if(!isGlowStickOK()) {
                // 游戏前荧光棒校验
                handlerGlowStick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Checks run in a fixed order: fast double tap, then glow-stick balance, then at least
            // 5 in the ready getN count. Only when all three pass is the start request sent.
            if (!isPersonNumOK()) {
                //人数不满5，吐司提示
                ToastUtil.s("人数不满5个人无法开始游戏呢");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            gameStart();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void gameStart() {
        // Mixed audio is stopped before the start request goes out; the request passes null as its
        // callback.
        closeMusic();
        UnderCoverRequests.startGame(getContext(), null);
    }

    // 荧光棒是否足够：本局免费或余额足够
    private boolean isGlowStickOK() {
        // Returns true when the rule's getYgb is 0, or when it is positive and getEnough is 1. A
        // null rule gives false, so taps then open the glow-stick dialog.
        UnderCoverRule rule = UnderCoverManager.getInstance().getRule();
        boolean result = false;
        if(rule != null && rule.getYgb() == 0) {
            result = true;
        } else if (null != rule) {
            if (rule.getEnough() == 1) {
                result = true;
            }
        }
        return result;
    }

    private void gameReadyOrCancel(int i) {
        // Uses a 3000 ms repeat window instead of the default used by the other buttons; a tap
        // inside the window only shows a toast, and no request is sent.
        if (DoubleClickCheck.isFastDoubleClick(3000L)) {
            ToastUtil.s("操作太快，请稍后再试");
            return;
        }
        closeMusic();
        // The int is passed through unchanged; callers here use 1 for ready and 0 for cancel.
        UnderCoverRequests.setReady(getContext(), i, null);
    }

    public void gameClose4Anr() {
        // Opens a dark confirmation dialog; the game is closed only from the positive button.
        CommonDialog.Builder builder = new CommonDialog.Builder(this.getContext());
        builder.setDarkTheme(true);
        builder.setTitle("关闭游戏");
        builder.setContent("确认要关闭游戏吗？"
                + "关闭游戏后将会返回至普通语音模式");
        builder.setPositiveButton(ResUtil.getString(R.string.resString0173), (dialog, which, tag) -> {

            // The callback receives both this view and the open dialog; this lambda does not
            // dismiss the dialog itself.
            UnderCoverRequests.closeGame(this.getContext(), new UnderCoverWaitCallback(this, dialog));
        });
        builder.setNegativeButton(R.string.resString0160, (dialog, which, tag) -> {
            // 不退出
            dialog.dismiss();
        });
        builder.show();
    }

    private boolean isPersonNumOK() {
        // True only when the cached sync bean and its ready data exist and getN is at least 5; for
        // example 4 fails and shows the toast, and 5 passes.
        ChatRoomUnderCoverSyncBean syncBean = UnderCoverManager.getInstance().getSyncBean();
        if (null != syncBean) {
            UnderCoverReady ready = syncBean.getReady();
            if (null != ready && ready.getN() >= 5) {
                return true;
            }
        }
        return false;
    }

    public void setUnderCoverWaitListener(UnderCoverWaitListener underCoverWaitListener) {
        this.underCoverWaitListener = underCoverWaitListener;
    }

    /**
     * Lets the host react to events from this panel; onGlowStickSelected receives the count the
     * user picked in the glow-stick dialog.
     */
    public interface UnderCoverWaitListener {
        void onWaitClosed();

        // 荧光棒选择回调
        void onGlowStickSelected(int count);
    }

    // 等候中操作荧光棒
    private void handlerGlowStick() {
        // Any dialog already held is dismissed and dropped first, so at most one glow-stick dialog
        // is referenced at a time.
        if(glowStickDialog != null) {
            glowStickDialog.dismiss();
            glowStickDialog = null;
        }
        // Without a chat room fragment there is no fragment manager to show the dialog with, so no
        // dialog is shown, no event is tracked, and glowStickDialog stays null.
        if (null != getChatRoomFragment()) {
            glowStickDialog = BottomDialogGlowStick.newInstance();
            glowStickDialog.setListener(new BottomDialogGlowStick.OnGlowStickClickListener() {
                @Override
                public void onSelected(int count) {
                    // The selected count is only forwarded; this view does not change its own
                    // state or resend the ready, join or start request after a selection.
                    if(underCoverWaitListener != null) {
                        underCoverWaitListener.onGlowStickSelected(count);
                    }
                }
            });
            glowStickDialog.show(getChatRoomFragment().getChildFragmentManager(), "BottomDialogGlowStick");
            // An analytics event is recorded each time the dialog is actually shown, tagged with
            // the trigger type and the game as source.
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_ga_po");
            tracker.addProperty("operationType", "触发弹框");
            tracker.addProperty("source", "谁是卧底");
            tracker.track();
        }
    }

}
