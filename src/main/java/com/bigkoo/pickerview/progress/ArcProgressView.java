/*
 * Draws a countdown as a half-circle arc whose drawn part shrinks toward the bottom while a
 * ValueAnimator moves progress from the already-elapsed fraction to 1. startTimerDown builds that
 * animator. On each frame the animator stores progress, calls invalidate, and passes the fraction
 * and the arc point at it to the listener. onDraw and pointAt both rebuild the arc from the
 * current size and direction, so they stay in step after a resize or setViewDirection. Nothing is
 * drawn unless the animator is started or running.
 */
package com.bigkoo.pickerview.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evmebex.widgets.common.ViewDirection;

import java.util.concurrent.TimeUnit;

import app.drawing.progress.PathProgressListener;

/**
 * 发言倒计时的弧线：沿控件左侧（或右侧）的半圆，从上往下，剩下的时间越少弧线越短。
 * 每一帧回调进度和弧线末端的坐标，结束时回调 onFinished(true)，被打断时 onFinished(false)。
 */
public class ArcProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arc = new Path();
    public final Path drawn = new Path();
    public final RectF oval = new RectF();
    /**
     * Shared output of pointAt: each call overwrites the same array, so a listener that keeps it
     * sees later values.
     */
    public final float[] point = new float[2];
    public ViewDirection direction = ViewDirection.left;
    public PathProgressListener listener;
    public ValueAnimator animator;
    /**
     * 已经过去的比例，0 到 1
     */
    public float progress;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF00CCA8);
    }

    public void setCountDownListener(PathProgressListener listener) {
        this.listener = listener;
    }

    public void setViewDirection(ViewDirection direction) {
        this.direction = direction;
        invalidate();
    }

    /**
     * isStarted is already true during the start delay. progress is still 0 then, so the full arc
     * shows until the countdown moves.
     */
    public boolean isSayingAnim() {
        return animator != null && (animator.isStarted() || animator.isRunning());
    }

    /**
     * @param elapsed 一轮里已经过去的时间
     * @param loop    一轮的时间
     * @param delay   这么久之后才开始
     */
    public void startTimerDown(TimeUnit unit, long elapsed, long loop, long delay) {
        // Cancels any earlier countdown without notifying, so restarting does not report
        // onFinished(false).
        interrupt(false);
        if (loop <= 0) {
            return;
        }
        // Example: elapsed 3 of loop 10 starts at 0.3 and runs for 7 units. Elapsed 12 clamps the
        // start to 1 and the duration to 0.
        float from = Math.min(1f, Math.max(0f, elapsed / (float) loop));
        animator = ValueAnimator.ofFloat(from, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(unit.toMillis(Math.max(0, loop - elapsed)));
        animator.setStartDelay(unit.toMillis(delay));
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
            if (listener != null) {
                listener.onStep(progress);
                listener.onPoint(progress, pointAt(progress));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too. This flag keeps a
            // cancelled run from reporting success.
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinished(true);
                }
            }
        });
        animator.start();
    }

    public void interruptTimeDown() {
        interrupt(true);
    }

    private void interrupt(boolean notify) {
        boolean wasRunning = isSayingAnim();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // With progress at 0 and no animator, the next onDraw draws nothing.
        progress = 0;
        invalidate();
        if (notify && wasRunning && listener != null) {
            listener.onFinished(false);
        }
    }

    /**
     * 弧线上 progress 处的坐标（相对本控件）
     */
    public float[] pointAt(float progress) {
        buildArc();
        PathMeasure measure = new PathMeasure(arc, false);
        // Example: progress 0.5 lands halfway along the arc, at the outermost point of the chosen
        // side. 0 is the top and 1 the bottom.
        measure.getPosTan(measure.getLength() * progress, point, null);
        return point;
    }

    private void buildArc() {
        float inset = paint.getStrokeWidth();
        // Insetting by the full stroke width keeps the round-capped stroke inside the view's
        // bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        arc.reset();
        // from the top of the view, round the chosen side, to the bottom
        arc.addArc(oval, -90, direction == ViewDirection.left ? -180 : 180);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isSayingAnim()) {
            return;
        }
        buildArc();
        PathMeasure measure = new PathMeasure(arc, false);
        drawn.reset();
        // Only the part from progress to the end is kept. At 0.25 the top quarter is gone, so the
        // arc shortens from the top down.
        measure.getSegment(measure.getLength() * progress, measure.getLength(), drawn, true);
        canvas.drawPath(drawn, paint);
    }
}
