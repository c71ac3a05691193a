/*
 * Counts call time in one-second ticks on a lazily built Handler and writes it into two optional
 * TextViews. startTimer queues the first tick. Each tick reschedules itself and adds 1000 ms to
 * duration, and reset stops the ticks and zeroes the count. The free-time label compares duration
 * with the free seconds of the current VoiceCallService session.
 */
package app.voice.call.manager;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.voice.R;
import com.evmebex.voice.service.VoiceCallService;

public class CallTimer {
    public static CallTimer instance;

    /**
     * Elapsed call time in milliseconds. Every change adds 1000 or 60000 or sets 0, so it stays a
     * multiple of 1000.
     */
    public long duration;
    public Handler handler;
    public TextView clockView;
    public TextView freeTimeView;
    /**
     * Set by startTimer and cleared only by reset. It stays true while ticking, so together with
     * duration > 0 it blocks a second start.
     */
    public boolean pending;

    public static CallTimer getInstance() {
        if (instance == null)
            synchronized (CallTimer.class) {
                if (instance == null) {
                    instance = new CallTimer();
                }
            }
        return instance;
    }

    public long getDuration() {
        return duration;
    }

    public synchronized void startTimer() {
        if (duration > 0 || pending) {
            return;
        }
        pending = true;
        // The check runs later, so a reset between the post and its run cancels the start, and a
        // tick already queued is not doubled.
        UIHandler.get().post(() -> {
            if (pending && !getHandler().hasMessages(1)) {
                getHandler().sendMessage(getHandler().obtainMessage(1));
            }
        });
    }

    public void reset() {
        pending = false;
        duration = 0;
        getHandler().removeMessages(1);
        getHandler().removeMessages(2);
        getHandler().removeCallbacks(null);
    }

    public final Handler getHandler() {
        if (handler == null) {
            // Built with the default constructor, so it is bound to the looper of whichever thread
            // first calls getHandler.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg == null)
                        return;
                    // 1: one-second tick that reschedules itself, 2: stop and clear the duration
                    switch (msg.what) {
                        case 1: {
                            // Rescheduling comes before counting, and the first tick runs at once,
                            // so duration reads 1000 right after start and 3000 two seconds later.
                            sendMessageDelayed(obtainMessage(1), 1000);
                            duration += 1000;
                            UIHandler.get().post(() -> {
                                if (freeTimeView != null) {
                                    long freeTimeMs = 0;//免费时长单位毫秒
                                    if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null){
                                        freeTimeMs = VoiceCallService.getInstance().getCurrentSession().getFreeTime()*1000L;
                                    }
                                    // Example: 60 free seconds gives 60000 ms, so the label shows
                                    // from 1000 through 59000. At 60000 the text is emptied only
                                    // if it still holds that label, and the visibility is left as
                                    // it is.
                                    if (duration < freeTimeMs && freeTimeMs != 0){
                                        freeTimeView.setVisibility(View.VISIBLE);
                                        freeTimeView.setText(R.string.voice_call_using_free_time);
                                    } else if (ResUtil.getString(R.string.voice_call_using_free_time).equals(freeTimeView.getText().toString())) {
                                        freeTimeView.setText("");
                                    }
                                }
                                if (clockView != null) {
                                    // Only a view with the tvClock id gets formatHHmmssSimple;
                                    // every other view gets formatmmss.
                                    if (R.id.tvClock == clockView.getId()) {
                                        clockView.setText(ResUtil.getString(R.string.voice_clock, DateUtil.formatHHmmssSimple(duration)));
                                    } else {
                                        clockView.setText(ResUtil.getString(R.string.voice_clock, DateUtil.formatmmss(duration)));
                                    }
                                }
                            });
                        }
                        break;
                        case 2: {
                            // Stops the tick and zeroes duration but leaves pending as it is,
                            // unlike reset.
                            removeMessages(1);
                            duration = 0;
                        }
                        break;
                    }
                }
            };
        }
        return handler;
    }

    public void setViews(TextView clockView,TextView freeTimeView) {
         this.clockView = clockView;
         this.freeTimeView = freeTimeView;
    }


    /**
     * Only in debuggable builds. It adds 60000 ms, so 5000 becomes 65000, which can pass the
     * free-time limit on the next tick.
     */
    public void addDebugMinute(){
        if(AppUtils.isDebugable()){
            duration += 1*60*1000;
        }
    }
}
