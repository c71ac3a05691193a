/*
 * Draws one circle using the paint and stroke width of an owning RippleAnimationLayout. The last
 * constructor receives that owner, and views built through it start invisible.
 */
package com.evmebex.chatroom.widgets.rippleanim;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RippleCircleView extends View {
    public RippleAnimationLayout animationLayout;
    public RippleCircleView(Context context) {
        super(context);
    }

    public RippleCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side and the centre is (radius, radius). For example, a
        // 100x80 view with rippleStrokeWidth 4 gives radius 40, centre (40,40) and a drawn radius
        // of 36.
        int radius = (Math.min(getWidth(), getHeight())) / 2;

        canvas.drawCircle(radius , radius ,radius - animationLayout.rippleStrokeWidth ,  animationLayout.mPaint);
    }

    /**
     * Stores the owner whose mPaint and rippleStrokeWidth onDraw reads, and hides the view until
     * something makes it visible.
     */
    public RippleCircleView(RippleAnimationLayout animationLayout, Context context) {
        super(context);
        this.animationLayout = animationLayout;
        setVisibility(View.INVISIBLE);
    }
}
