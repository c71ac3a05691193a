/*
 * Hands the corner shape to a RoundCornerHelper. Children are always drawn into a layer that the
 * helper then draws over. The whole view, background included, gets the same treatment only when
 * clipBackground is on. The helper gets the size on every size change, and again from setRadius
 * once the view has a width.
 */
package com.evmebex.widgets.rc;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.roundcorner.RoundCornerHelper;

/**
 * 圆角 RelativeLayout：圆角、描边和是否裁剪背景来自布局属性 RCAttrs，或 setRadius / setClipBackground。
 */
public class RCRelativeLayout extends RelativeLayout {
    public final RoundCornerHelper helper = new RoundCornerHelper();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs);
    }

    public void setRadius(int radius) {
        // Puts the same radius in every entry of cornerRadii, so any earlier per-corner values are
        // replaced.
        for (int i = 0; i < helper.cornerRadii.length; i++) {
            helper.cornerRadii[i] = radius;
        }
        // Before the first layout the width is 0, and onSizeChanged passes the size to the helper
        // later.
        if (getWidth() > 0) {
            helper.onSizeChanged(this, getWidth(), getHeight());
        }
        invalidate();
    }

    public void setClipBackground(boolean clipBackground) {
        helper.clipBackground = clipBackground;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer gives the helper's drawing a separate buffer over the children, and restore
        // merges it back into the canvas.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        helper.draw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        if (helper.clipBackground) {
            canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            super.draw(canvas);
            helper.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
