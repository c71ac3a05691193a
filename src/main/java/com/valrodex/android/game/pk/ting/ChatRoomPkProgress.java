/*
 * Shows a room-versus-room PK header: both rooms' names and avatars, a status label, a countdown,
 * a score bar and a cursor placed along it. initData fills everything from a RoomPKInfo. If the PK
 * has not started yet, it schedules a one-shot Timer task that posts back through mHandler;
 * otherwise it starts playGameDownTimer at once, which drives a CountDownTimer against the server
 * clock. updateProgress clamps the score ratio and passes it to the bar, and showCursor positions
 * ivAnimCursor after layout. Clicks on the names, avatars and tv_zhankuang go to the
 * PkClickListener with the current roomPKInfo, and onDestroy stops both timers.
 */
package com.valrodex.android.game.pk.ting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.pk.Left;
import com.evmebex.android.pk.Progress;
import com.evmebex.android.pk.Right;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.widgets.imageview.RoundedImageView;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc: 聊天室 PK 进度条
 *
 */
public class ChatRoomPkProgress extends RelativeLayout implements View.OnClickListener {

    public static final Runnable sRunnable = new Runnable() {
        @Override
        public void run() { }
    };

    /**
     * ！！！ 为防止 IMP 内部泄漏，Handler 需要采用静态 内部类 + 弱引用方式 ！！！
     */
    public static class ProgressHandler extends Handler {
        public final WeakReference<ChatRoomPkProgress> progressRef;

        public ProgressHandler(ChatRoomPkProgress progress){
            progressRef = new WeakReference<>(progress);
        }

        @Override
        public void handleMessage(Message msg) {
            // handleMessage returns early once the view has been collected and handles no message
            // codes otherwise; in this class the handler is only used to post runnables and clear
            // its queue.
            final ChatRoomPkProgress weakRef = progressRef.get();
            if(weakRef == null)
                return;
            final int what = msg.what;
            switch (what){

            }
        }
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread constructing the
     * view; the start TimerTask hands its work to this handler because Timer runs tasks on its own
     * thread.
     */
    public final ProgressHandler mHandler = new ProgressHandler(this);
    public LinearLayout tv_zhankuang;
    public TextView tvTime;
    public TextView tvLeftRoomName;
    public TextView tvRightRoomName;
    public RoundedImageView rivLeftAvatar;
    public RoundedImageView rivRightAvatar;
    public TextView tvTimePrefix;
    public PKProgressView pKProgressView;
    public ImageView ivVs;
    public ImageView ivAnimCursor;
    public FrameLayout flProgress;
    public RoomPKInfo roomPKInfo;
    public PkClickListener myOnClickListener;
    public Timer timer;
    public TimerTask task;
    /**
     * End time in seconds from RoomPKInfo; the pending start task reads this field when it fires,
     * so a later initData changes what it counts down to.
     */
    public long end_time;
    /**
     * PK 最小距离的比例
     */
    public final float minWidth = 0.1f;
    /**
     * Left side's share as a fraction of the bar width; 0.5 puts the cursor mid-bar until a
     * progress arrives, and the value is kept when a later progress is null.
     */
    public float mLeftWidth = 0.5f;

    public ChatRoomPkProgress(Context context) {
        super(context);
        initView();
    }

    public ChatRoomPkProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomPkProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ChatRoomPkProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_pk_progress, this);
        tv_zhankuang =  view.findViewById(R.id.tv_zhankuang);
        tvTime =  view.findViewById(R.id.tv_time);
        tvLeftRoomName =  view.findViewById(R.id.tv_left_room_name);
        tvRightRoomName =  view.findViewById(R.id.tv_right_room_name);
        rivLeftAvatar = view.findViewById(R.id.riv_left_avatar);
        pKProgressView = view.findViewById(R.id.pKProgressView);
        rivRightAvatar =  view.findViewById(R.id.riv_right_avatar);
        ivVs =  view.findViewById(R.id.iv_vs);
        tvTimePrefix = view.findViewById(R.id.tv_time_prefix);
        ivAnimCursor = view.findViewById(R.id.iv_anim_cursor);
        flProgress = view.findViewById(R.id.fl_progress);
        tvLeftRoomName.setOnClickListener(this);
        rivLeftAvatar.setOnClickListener(this);
        tvRightRoomName.setOnClickListener(this);
        rivRightAvatar.setOnClickListener(this);
        tv_zhankuang.setOnClickListener(this);
    }

    public void initData(RoomPKInfo data){
        // Both stay hidden when data is null, since they are shown again only inside the non-null
        // branch.
        ivVs.setVisibility(GONE);
        pKProgressView.setVisibility(GONE);
        roomPKInfo = data;
        if(roomPKInfo != null){
            Left left = roomPKInfo.getLeft();
            Right right = roomPKInfo.getRight();
            Progress progress = roomPKInfo.getProgress();
            if(left != null){
                tvLeftRoomName.setText(left.getRoom_name());
                ImageRequestBuilder builder =ImageManager.loadUrl(left.getRoom_avatar()).getStyleBuilder();
                builder.setEnterAnim(R.drawable.default_avatar);
                builder.setBorderColor(R.drawable.default_avatar);
                builder.build().load3(rivLeftAvatar);

            }
            if(right != null){
                tvRightRoomName.setText(right.getRoom_name());
                ImageRequestBuilder builder =ImageManager.loadUrl(right.getRoom_avatar()).getStyleBuilder();
                builder.setEnterAnim(R.drawable.default_avatar);
                builder.setBorderColor(R.drawable.default_avatar);
                builder.build().load3(rivRightAvatar);

            }
            long start_time = roomPKInfo.getStart_time();
            end_time = roomPKInfo.getEnd_time();
            if(tvTime != null){
                tvTime.setVisibility(GONE);
            }
            if(tvTimePrefix != null){
                tvTimePrefix.setVisibility(VISIBLE);
                tvTimePrefix.setText("PK进行中");
            }

            pKProgressView.setVisibility(VISIBLE);
            ivVs.setVisibility(VISIBLE);
            if(progress != null) {
                long current_time = progress.getCurrent_time();
                // The start check uses the device clock, while the countdown below measures
                // against ServiceTimeManager.getServiceTime().
                long currentTime = System.currentTimeMillis();
                LogUtils.e("===end_time===onAnimationStop======"+(end_time * 1000 - ServiceTimeManager.getServiceTime()));
                // start_time is in seconds
                if(start_time * 1000 > currentTime){
                    // Cancels any earlier start task so that only the latest initData schedules
                    // one.
                    cancelTimer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            // Clears everything queued on the handler before posting, so the
                            // runnable below is the only pending work there.
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("===end_time===task======"+(end_time * 1000 - ServiceTimeManager.getServiceTime()));
                                    ivVs.setVisibility(GONE);
                                    playGameDownTimer(end_time * 1000);
                                }
                            });
                        }
                    };
                    // A daemon timer does not keep the process alive. The delay is the gap to the
                    // start in milliseconds: for example, start_time 1000 s with the clock at
                    // 999,400 ms fires after 600 ms.
                    timer = new Timer(true);
                    timer.schedule(task, start_time * 1000 - currentTime);
                } else {
                    // Already started: the VS badge goes away and the countdown begins at once.
                    ivVs.setVisibility(GONE);
                    LogUtils.e("===end_time======="+(end_time * 1000 - ServiceTimeManager.getServiceTime()));
                    playGameDownTimer(end_time * 1000);
                }

            }

            // Runs for every non-null data, whether the PK is pending or running, so the bar and
            // cursor show right away.
            updateProgress(progress);
        }
    }

    public CountDownTimer gameTimer = null;
    /**
     * 游戏 结束 显示倒计时
     * @param endTime
     */
    public void playGameDownTimer(long endTime) {
        // Stops a running countdown, so repeated calls, for example from showWin, leave only one.
        if(gameTimer != null){
            gameTimer.cancel();
            gameTimer = null;
        }
        final long serviceTime = ServiceTimeManager.getServiceTime();
        // Remaining milliseconds by the server clock; with endTime 90,000 and server time 30,000
        // the countdown runs 60,000 ms.
        long time = endTime - serviceTime;
        // If the end has already passed, no timer starts and tvTimePrefix shows the end label.
        if(time <= 0){
            if(gameTimer != null){
                gameTimer.cancel();
                gameTimer = null;
            }
            if(tvTime != null){
                tvTime.setVisibility(GONE);
            }
            if(tvTimePrefix != null){
                tvTimePrefix.setVisibility(VISIBLE);
                tvTimePrefix.setText("PK结束 ");
            }
        } else{
            // Ticks once per second for the remaining span and calls onFinish when it elapses.
            gameTimer = new CountDownTimer(time, 1000) {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds, rounded down: 65,400 ms gives 65, and anything under 1000 ms
                    // gives 0, which shows the end label and stops the timer before onFinish.
                    long leftTime = millisUntilFinished / 1000;
                    if (leftTime <= 0) {
                        if(gameTimer != null){
                            gameTimer.cancel();
                            gameTimer = null;
                        }
                        if(tvTime != null){
                            tvTime.setVisibility(GONE);
                        }
                        if(tvTimePrefix != null){
                            tvTimePrefix.setVisibility(VISIBLE);
                            tvTimePrefix.setText("PK结束 ");
                        }
                    } else {
                        if(tvTimePrefix != null){
                            tvTimePrefix.setVisibility(GONE);
                        }
                        if(tvTime != null){
                            // The seconds go back to milliseconds for CommonUtil.stringForTime, so
                            // the label drops the sub-second part.
                            String timeLabel = CommonUtil.stringForTime((int)leftTime * 1000);
                            tvTime.setVisibility(VISIBLE);
                            tvTime.setText("倒计时:"+ timeLabel);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Leaves the same end state as a zero tick, in case no such tick came first.
                    if(gameTimer != null){
                        gameTimer.cancel();
                        gameTimer = null;
                    }
                    if(tvTime != null){
                        tvTime.setVisibility(GONE);
                    }

                    if(tvTimePrefix != null){
                        tvTimePrefix.setVisibility(VISIBLE);
                        tvTimePrefix.setText("PK结束 ");
                    }
                }
            };
            gameTimer.start();
        }
    }

    public void showWin(RoomPKInfo roomPKInfo){
        if(roomPKInfo != null) {
            Left left = roomPKInfo.getLeft();
            Right right = roomPKInfo.getRight();
            Progress progress = roomPKInfo.getProgress();
            // Acts only when progress and both sides are present.
            if(progress != null && left != null && right != null) {//双方
                if(tvTime != null){
                    tvTime.setVisibility(GONE);
                }
                if(tvTimePrefix != null){
                    tvTimePrefix.setVisibility(VISIBLE);
                    tvTimePrefix.setText("PK结束 ");
                }
                // The end label is set first. playGameDownTimer keeps it when the server clock is
                // past end_time; otherwise it starts a countdown whose first tick replaces it.
                long current_time = roomPKInfo.getEnd_time();
                playGameDownTimer(current_time * 1000);
            }
        }
    }

    public void updateProgress(Progress progress){
        if(progress != null){
            // Clamps the ratio into 0.1 to 0.9 on the caller's own Progress object before the bar
            // and cursor read it; for example, 0.95 becomes 0.9 and 0.03 becomes 0.1.
            if(progress.getScore_radio() < 0.1){
                progress.setScore_radio(0.1);
            }
            if(progress.getScore_radio() > 0.9){
                progress.setScore_radio(0.9);
            }
            pKProgressView.setProgress(progress);
        }
        // Called even for a null progress, in which case the cursor is repositioned at the last
        // known ratio.
        showCursor(progress);
    }

    /**
     * 显示游标
     */
    private void showCursor(Progress progress) {
        if(progress != null){
            mLeftWidth = (float)progress.getScore_radio();
        }
        // Posting runs the work on a later message of the view's queue, by which time flProgress
        // has normally been laid out and getWidth is non-zero.
        flProgress.post(new Runnable() {
            @Override
            public void run() {
                // The cursor is 32 dp square, and its left margin is the ratio point minus 15 dp,
                // about half its width, so it sits roughly centred on that point. For example, a
                // 900 px bar at ratio 0.3 with 15 dp = 45 px gives 270 - 45 = 225 px.
                FrameLayout.LayoutParams pram = new FrameLayout.LayoutParams(DensityUtil.dip2px(32), DensityUtil.dip2px(32));
                // A ratio of exactly 0 or 1 is drawn at minWidth from the matching end instead of
                // at the edge.
                if(mLeftWidth == 0){
                    pram.leftMargin = (int) (minWidth * flProgress.getWidth()) - DensityUtil.dip2px(15);
                } else if(mLeftWidth == 1){
                    pram.leftMargin = (int) ((mLeftWidth - minWidth) * flProgress.getWidth()) - DensityUtil.dip2px(15);
                } else {
                    pram.leftMargin = (int) (mLeftWidth * flProgress.getWidth()) - DensityUtil.dip2px(15);
                }
                LogUtils.e("=======Width=======" + flProgress.getWidth() + "----left---" + pram.leftMargin);
                pram.gravity = Gravity.CENTER_VERTICAL;
                ivAnimCursor.setLayoutParams(pram);

                ImageRequestBuilder builder =ImageManager.loadUrl(SourceWrapper.assets("anim_pk_progress_part_2.webp")).getStyleBuilder();
                builder.setPlaceholder(-1);
                builder.build().load2(ivAnimCursor, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable placeholderDrawable) {
                        super.onPlaceholder(placeholderDrawable);
                    }
                });
            }
        });
    }

    public void setMyOnClickListener(PkClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every registered view shares this handler. The listener tells them apart by the view and
        // gets the roomPKInfo stored by the last initData, which may be null.
        if(myOnClickListener != null){
            myOnClickListener.onClick2(view, roomPKInfo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface PkClickListener{
        public void onClick2(View v, RoomPKInfo roomPKInfo);
    }

    private void cancelTimer(){
        // Timer.cancel ends the timer thread and discards its schedule; the task is also cancelled
        // and both fields cleared, so the next schedule starts fresh.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(task != null){
            task.cancel();
            task = null;
        }
    }

    public void onDestroy() {
        // Stops a pending start task and the countdown and drops queued posts, so nothing runs
        // against a destroyed view.
        cancelTimer();
        if(gameTimer != null){
            gameTimer.cancel();
            gameTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }
}
