/*
 * Draws a white 3 px sine stroke through the vertical middle of the view. An endlessly repeating
 * linear animator shifts the wave's phase by a full turn each second, redrawing on each update.
 * The animator exists only between startAnimation and either stopAnimation or detach.
 */
package com.evmebex.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A sine wave across the view that runs while a recording or a played voice lasts. */
public class DynamicSineWaveView extends View {
    /**
     * Anti-aliasing smooths the diagonal segments of the wave.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;

    public DynamicSineWaveView(Context context) {
        this(context, null);
    }

    public DynamicSineWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        // Returns if already running, so repeated starts do not stack animators.
        if (animator != null && animator.isRunning()) return;
        // 0 to 2π is one full period, so looping back to 0 shows no jump.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            // invalidate leads to onDraw, which reads the new phase.
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Dropped so the next start builds a fresh animator.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so the infinite animator does not keep running for a view that is
        // gone.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float mid = getHeight() / 2f;
        // For example, at 90 px tall, mid is 45 and amplitude is 30, so y ranges from 15 to 75.
        float amplitude = getHeight() / 3f;
        path.reset();
        // Sampled every 4 px. When the width is not a multiple of 4, the last point falls short of
        // the right edge; a width of 102 ends at x = 100.
        for (int x = 0; x <= width; x += 4) {
            // The factor 2 fits two full waves across the width. Math.max avoids dividing by zero
            // when the width is 0.
            float y = mid + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, width) * 2 + phase);
            // The first point starts the path, and each later point extends it with a straight
            // segment.
            if (x == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
