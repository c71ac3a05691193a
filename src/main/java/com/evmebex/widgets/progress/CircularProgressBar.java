/*
 * Draws a full gray ring and, on top of it, a white arc that starts at the top and runs clockwise.
 * The arc's sweep is progress divided by progressMax, times 360 degrees. The stroke width scales
 * with the view's size.
 */
package com.evmebex.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to progressMax (the headline's
 * countdown; tapping it closes the headline).
 */
public class CircularProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private final float progressMax = 100f;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public float getProgressMax() {
        return progressMax;
    }

    public void setProgress(float progress) {
        // Clamped to the range 0 to 100, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(progress, progressMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, but at least 2 px. The rect is inset by half
        // the stroke so the whole stroke stays inside: a 60 px view gets a stroke of 6 and a rect
        // from 3 to 57.
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.GRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // -90 degrees is the top, and a positive sweep runs clockwise; progress 25 gives a
        // 90-degree arc to the right side.
        canvas.drawArc(bounds, -90, 360 * progress / progressMax, false, paint);
    }
}
