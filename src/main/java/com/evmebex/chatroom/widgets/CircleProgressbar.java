/*
 * Counts progress down from 100 to 0 in steps posted on the view's own message queue, redrawing
 * the ring and calling the listener at each step. The step runnable reposts itself until progress
 * reaches 0 or running is cleared, so stop, reStart and detaching from the window each end the
 * chain.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round countdown button (the combo-gift button): a ring that runs down from full to empty around
 * its text. reStart starts the countdown again from full, stop ends it; the listener is told each
 * step's progress, 0 when the time is up.
 */
public class CircleProgressbar extends AppCompatTextView {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public static final int MAX_PROGRESS = 100;
    public static final long DURATION_MILLIS = 3000L;
    /**
     * 3000 / 100 gives a 30 ms step, so a full run takes about three seconds.
     */
    public static final long STEP_MILLIS = DURATION_MILLIS / MAX_PROGRESS;

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();
    public int progress = MAX_PROGRESS;
    public boolean running;
    public ProgressListener progressListener;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            progress = Math.max(0, progress - 1);
            invalidate();
            if (progressListener != null) {
                progressListener.onProgress(progress);
            }
            if (progress > 0) {
                postDelayed(this, STEP_MILLIS);
            } else {
                running = false;
            }
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#FFD740"));
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void reStart() {
        // Removing any pending step first keeps two chains from running at once and doubling the
        // speed.
        removeCallbacks(step);
        progress = MAX_PROGRESS;
        running = true;
        invalidate();
        postDelayed(step, STEP_MILLIS);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the runnable from reposting on a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the ring from being clipped at the edges.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at 12 o'clock and sweeps clockwise in proportion to progress: progress 25
        // sweeps 90 degrees.
        canvas.drawArc(ringBounds, -90, 360f * progress / MAX_PROGRESS, false, ringPaint);
        // The text is drawn after the ring, so it sits on top of it.
        super.onDraw(canvas);
    }
}
