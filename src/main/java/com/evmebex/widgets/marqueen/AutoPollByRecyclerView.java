/*
 * Scrolls itself 2 px on both axes every 16 ms through a Runnable that posts itself again while
 * running is true. stop clears the flag and removes any pending post, and detaching calls stop, so
 * no posts outlive the window.
 */
package com.evmebex.widgets.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的 RecyclerView（跑马灯）：start 之后每隔 16 毫秒横向滚动 2 像素，直到 stop；触摸不滚动。
 */
public class AutoPollByRecyclerView extends RecyclerView {
    public static final long TIME_AUTO_POLL = 16;
    public boolean running;
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Both axes are passed; RecyclerView scrolls only along the axes its layout
                // manager allows.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollByRecyclerView(Context context) {
        super(context);
    }

    public AutoPollByRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any pending post, so a second start does not double the speed
        // with two chains.
        if (running) {
            stop();
        }
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false means touches never start a drag, so the list cannot be scrolled by
        // hand.
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
