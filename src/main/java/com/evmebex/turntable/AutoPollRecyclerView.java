/*
 * Scrolls a RecyclerView by itself while it is attached, using a Runnable that reposts itself and
 * is guarded by the running flag. Each step moves the content 2 pixels every 16 ms. After every
 * scroll and every layout pass, each child is handed to the item transformer, so transform effects
 * follow the motion. A LinearSnapHelper can be attached or removed on demand. needLoop is only
 * stored here, for callers to read.
 */
package com.evmebex.turntable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.carousel.ItemTransformer;

/**
 * A list that scrolls by itself while it is on screen (the matching screen's avatar carousel): each
 * child is given to the item transformer after every scroll, the list can keep a child centred when it
 * stops, and a looping adapter makes it run on.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * About one frame at 60 Hz. 2 px every 16 ms is roughly 125 px per second.
     */
    private static final long POLL_DELAY = 16L;
    /**
     * A positive y step scrolls toward the end of the list.
     */
    private static final int POLL_STEP = 2;

    private ItemTransformer viewMode;
    private boolean needLoop;
    private boolean running;
    private LinearSnapHelper snapHelper;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Checked on every tick, so stop() ends the chain even if a tick is already running.
            if (running) {
                scrollBy(0, POLL_STEP);
                // Reposts itself, so a single start() keeps one chain going.
                postDelayed(this, POLL_DELAY);
            }
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMode(ItemTransformer viewMode) {
        this.viewMode = viewMode;
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        // The helper is created only once, so repeated true calls do nothing. A false call
        // detaches it and the list stops snapping.
        if (needCenterForce && snapHelper == null) {
            snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(this);
        } else if (!needCenterForce && snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    public boolean isNeedLoop() {
        return needLoop;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Runs after the base scroll, so children are already at their new positions.
        transformChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Also runs after layout, so children shown before any scroll are transformed too.
        transformChildren();
    }

    private void transformChildren() {
        if (viewMode == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            viewMode.transform(child, this);
        }
    }

    /** Scrolls on by itself again. */
    public void start() {
        // Stopping first removes any pending tick, so calling start twice never doubles the speed.
        stop();
        running = true;
        postDelayed(poll, POLL_DELAY);
    }

    /** Stops scrolling by itself. */
    public void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolling restarts on every attach, even after an earlier stop() call.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the base detach, so no tick stays posted on a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
