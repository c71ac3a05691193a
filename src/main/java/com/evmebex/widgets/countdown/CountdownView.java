/*
 * Counts down from a given number of milliseconds with a CountDownTimer that ticks each second,
 * and writes the time left into the text as HH:MM:SS. start cancels any running timer before
 * building a new one, so only one timer drives the text. When the timer finishes it clears its own
 * field, shows zero and then calls the end listener.
 */
package com.evmebex.widgets.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as HH:MM:SS and counts it down each second; tells the end listener when it
 * reaches zero.
 */
public class CountdownView extends AppCompatTextView {

    public CountDownTimer timer;
    public OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    /** Starts over from millis; a running countdown is stopped first. */
    public void start(long millis) {
        stop();
        show(millis);
        // Ticks every 1000 ms. The text is written once before the timer starts, so the full time
        // shows at once rather than after the first tick.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                allShowZero();
                // Cleared before the listener runs, so a timer started from inside onEnd keeps its
                // handle in the field.
                timer = null;
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void allShowZero() {
        show(0);
    }

    public final void show(long millis) {
        // Rounds up to whole seconds and never goes below 0, so 1 ms shows 00:00:01 and 0 shows
        // 00:00:00. For example, 3725000 ms gives 3725 s, shown as 01:02:05; hours are not capped.
        long seconds = Math.max(0, (millis + 999) / 1000);
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }
}
