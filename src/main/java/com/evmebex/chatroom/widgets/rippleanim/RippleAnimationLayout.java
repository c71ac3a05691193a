/*
 * Sets up one anti-aliased white paint that strokes outlines only, at rippleStrokeWidth, for
 * drawing ripple outlines in this layout.
 */
package com.evmebex.chatroom.widgets.rippleanim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holds the ripple circles and the paint and stroke width they are drawn with.
 */
public class RippleAnimationLayout extends RelativeLayout {

    public float rippleStrokeWidth = 2f;

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleAnimationLayout(Context context) {
        this(context, null);
    }

    public RippleAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The width is copied once, in the constructor, so changing rippleStrokeWidth later leaves
        // the paint as it was.
        mPaint.setStrokeWidth(rippleStrokeWidth);
        mPaint.setColor(Color.WHITE);
    }
}
