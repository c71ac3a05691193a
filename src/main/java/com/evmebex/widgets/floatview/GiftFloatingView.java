/*
 * Shows a floating countdown for a limited gift against a deadline in timeStamp, measured with the
 * server time from ServiceTimeManager. giftShow stores the deadline and calls show, which starts
 * executeCountDownTimer; each second both text views are updated on the main thread, and at zero
 * the view broadcasts a time-over action and hides. back2Front rechecks the deadline and either
 * restarts the countdown or hides. The static isShowing flag, shared by all instances, decides
 * whether destroy does anything.
 */
package com.evmebex.widgets.floatview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.floatingview.task.FloatingTaskMagnetView;
import com.evmebex.android.lib.floatingview.task.FloatingTaskView;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.widgets.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class GiftFloatingView extends FloatingTaskMagnetView {

    /**
     * 0 means no pending deadline; show only starts while it is positive.
     */
    public long timeStamp = 0;
    public Disposable disposable = null;

    /**
     * Static, so every instance shares it; destroy only hides while it is true.
     */
    public static boolean isShowing = false;
    public TextView limit_gift_time;
    public TextView limit_gift_time_desc;

    public GiftFloatingView(@NonNull Context context) {
        this(context, R.layout.lyg_floatview_layout);
    }

    public GiftFloatingView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        FrameLayout.inflate(context, layoutId, this);
        limit_gift_time = findViewById(R.id.limit_gift_time);
        limit_gift_time_desc = findViewById(R.id.limit_gift_time_desc);
    }

    private void executeCountDownTimer() {
        // Seconds left, e.g. a deadline of 1000 against a server time of 995000 gives 5.
        final long val = timeStamp - ServiceTimeManager.getServiceTime() / 1000;
        if (val > 0) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            final DecimalFormat df = new DecimalFormat("00");
            // Emits 0,1,2,... each second starting at once; take(val + 1) and the map turn that
            // into val down to 0, e.g. val 5 gives 5,4,3,2,1,0 and then completes.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(val + 1)
                    .map(aLong -> val - aLong)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so clear, destroy and the next countdown can cancel this one.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // For example, 3725 gives hours 01, oneDay 02 and seconds 05 and shows
                            // 01:02 with the hours/minutes label, while 125 gives hours 00 and
                            // shows 02:05 with the minutes/seconds label.
                            String hours = df.format(aLong / 3600);
                            String oneDay = df.format(aLong % 3600 / 60);
                            String seconds = df.format(aLong % 60);
                            // The null checks keep ticks working after clear has dropped both text
                            // views.
                            if (limit_gift_time != null) {
                                if (!hours.equals("00")) {
                                    limit_gift_time.setText(hours + ":" + oneDay);
                                } else {
                                    limit_gift_time.setText(oneDay + ":" + seconds);
                                }
                            }
                            if (limit_gift_time_desc != null) {
                                if (!hours.equals("00")) {
                                    limit_gift_time_desc.setText("时  分");
                                } else {
                                    limit_gift_time_desc.setText("分  秒");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Zeroed first so a later back2Front does not broadcast the time-over
                            // action again.
                            timeStamp = 0;
                            BroadcastCenter.getInstance()
                                    .action("limit_gift_float_timeover")
                                    .broadcast();
                            destroy();
                        }
                    });
        } else {
            // Deadline already passed, so hide instead of starting a timer.
            destroy();
            LogUtils.e("tester", "当前任务已过期");
        }
    }

    @Override
    public void back2Front() {
        final long val = timeStamp - ServiceTimeManager.getServiceTime() / 1000;
        if (val <= 0) {
            // Only broadcasts when a deadline was set, so an already reset or never set view just
            // hides.
            if (timeStamp != 0) {
                timeStamp = 0;
                BroadcastCenter.getInstance()
                        .action("limit_gift_float_timeover")
                        .broadcast();
            }
            destroy();
        } else {
            show();
        }
    }

    public void show() {
        if (timeStamp > 0){
            // Set before the countdown so that destroy, called at once for an expired deadline,
            // passes its isShowing check.
            isShowing = true;
            executeCountDownTimer();
            BroadcastCenter.getInstance()
                           .action("limit_gift_float_hidden")
                           .broadcast();
        }else{
            LogUtils.e("tester", "天降鸿福 show error");
        }
    }

    @Override
    public void clear() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        timeStamp = 0;
        isShowing = false;
        limit_gift_time = null;
        limit_gift_time_desc = null;
    }

    @Override
    public void destroy() {
        try {
            // Repeated calls are harmless because nothing happens unless showing; timeStamp is
            // left unchanged.
            if(isShowing){
                isShowing = false;
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                FloatingTaskView.get().hiddenFloatview();
            }
        }catch (Exception e){
            e.printStackTrace();
            FloatingTaskView.get().hiddenFloatview();
        }
    }

    @Override
    public void giftShow(long timeStamp) {
        super.giftShow(timeStamp);
        // Stored after the superclass call and before show, which needs a positive timeStamp.
        this.timeStamp = timeStamp;
        show();
    }

    @Override
    public void resetTime() {
        // Only clears the deadline; a running countdown keeps going.
        timeStamp = 0;
    }

}
