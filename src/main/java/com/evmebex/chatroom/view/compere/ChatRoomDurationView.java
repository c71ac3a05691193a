/*
 * Live-duration badge: refreshDurationLabel turns a start time into elapsed seconds, and a
 * one-second RxTimer counts them up and writes them to the label as HH:MM:SS. The icon pulses with
 * an endlessly repeating fade that starts when the view is built. destoryView, called
 * automatically on detach, cancels the timer and clears the icon animation. Nothing in this class
 * restarts the pulse afterwards.
 */
package com.evmebex.chatroom.view.compere;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.chatroom.R;

import java.text.DecimalFormat;

public class ChatRoomDurationView extends RelativeLayout {

    public TextView duration_time_desc;
    public TextView duration_time_label;
    public ImageView duration_time_icon;
    /**
     * Elapsed seconds since the start time, shared by refreshDurationLabel, which sets it, and the
     * timer callback, which increments it.
     */
    public long showTime= 0;
    public RxTimer rxTimer;

    public ChatRoomDurationView(Context context) {
        super(context);
        initui(context);
    }

    public ChatRoomDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initui(context);
    }

    public ChatRoomDurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initui(context);
    }

    public ChatRoomDurationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initui(context);
    }

    /**
     * A new timer is created only when none exists or the old one has stopped, so repeated
     * refreshDurationLabel calls reset showTime without stacking several one-second timers.
     */
    private void updateLauchHeartTimer(){
        if(null == rxTimer || (null != rxTimer && !rxTimer.isRunning())){
            rxTimer = new RxTimer();
            rxTimer.interval(1000, new RxTimer.RxAction() {
                @Override
                public void next(long number) {
                    // The count is incremented before it is formatted, so the first tick after a
                    // refresh already shows one second more; a negative count is displayed as 0
                    // while it keeps counting up toward zero.
                    showTime++;
                    formatTimeView(showTime >= 0 ? showTime : 0);
                }
            });
        }
    }


    private void initui(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.lauch_duration_layout, this);

        duration_time_desc = (TextView) findViewById(R.id.duration_time_desc);
        duration_time_label = (TextView) findViewById(R.id.duration_time_label);
        duration_time_icon = (ImageView) findViewById(R.id.duration_time_icon);
        if (duration_time_icon != null) {
            // The alpha part fades from opaque to invisible over 2000 ms and repeats forever; the
            // scale part runs from 1 to 1, so the size never changes, and both share the linear
            // interpolator set on the group.
            AnimationSet animationSet = new AnimationSet(true);

            AlphaAnimation aa = new AlphaAnimation(1, 0);
            aa.setDuration(2000);
            aa.setRepeatCount(Animation.INFINITE);

            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 1);
            scaleAnimation.setDuration(2000);
            scaleAnimation.setRepeatCount(Animation.INFINITE);

            animationSet.addAnimation(aa);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setInterpolator(new LinearInterpolator());

            duration_time_icon.startAnimation(animationSet);
        }
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops timer callbacks from writing to the label once the view has left
        // the window.
        destoryView();
    }

    /**
     * 销毁
     */
    public void destoryView() {

        // Nulling the field lets a later refreshDurationLabel create a fresh timer.
        if (null != rxTimer) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (null != duration_time_icon)
            duration_time_icon.clearAnimation();
    }

    public void refreshDurationLabel(long liveTime){
        // Server time is in milliseconds and is divided down to seconds, so liveTime must be in
        // seconds: 7,265,000 ms with liveTime 3,600 gives 3,665 s, and the next tick shows
        // "01:01:06".
        showTime = TimeManager.getInstance().getServiceTime() / 1000 - liveTime;
        updateLauchHeartTimer();
    }


    private void formatTimeView(long duration) {
        // Worked case: 3,725 s gives hours 1, minutes 3725 % 3600 / 60 = 2 and seconds 3725 % 60 =
        // 5, shown as "01:02:05". The "00" pattern pads to two digits but never truncates, so 100
        // hours shows three digits.
        long h = duration / 3600;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String hoursStr = decimalFormat.format(h);
        String minuteStr = decimalFormat.format(duration % 3600 / 60);
        String secondStr = decimalFormat.format(duration % 60);
        String mtimestr = new String(hoursStr + ":" + minuteStr + ":" + secondStr);
        // Past 999 hours the counter wraps to 0, but the string built above still shows the large
        // value for this tick; the next tick shows "00:00:01".
        if (h > 999) {
            showTime = 0;
        }
        if(null != duration_time_label)
        duration_time_label.setText(mtimestr);
    }

}
