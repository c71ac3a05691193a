/*
 * Fills one dark circle, centred horizontally in the view, with its vertical centre and radius set
 * by setCY. The centre sits 8dp above the given line, and nothing is drawn until the radius is
 * positive.
 */
package com.evmebex.chatroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;

public class PresentCircleView extends View {

    public Paint paint;
    public float cy;
    public float radius = 0;
    /**
     * This is negative, so adding it to the line moves the centre up; at density 2 that is 16 px
     * above the line.
     */
    public int edgeHeight = -DensityUtil.dip2px(8);

    public PresentCircleView(Context context) {
        this(context, null);
    }

    public PresentCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresentCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#403550"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth()/2 uses integer division, so a view 101 px wide centres the circle at x 50.
        if (radius > 0) canvas.drawCircle(getWidth() / 2, cy, radius, paint);
    }

    public final void setCY(float r, float line) {
        this.cy = line + edgeHeight;//顶部高出一些
        this.radius = r;
        invalidate();
    }
}
