/*
 * Draws the image clipped to a circle or, when mCornerRadius is above 0, to a rounded rectangle
 * that fills the view. It then strokes an optional border on top. Each onDraw rebuilds the clip
 * path from the current size, so the setters only store a value and invalidate. The border is
 * drawn after the clip is restored, and it is inset by half its width so it lies inside the edge.
 */
package com.evmebex.widgets.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：图片裁成以视图中心为圆心的最大圆（设了圆角半径时裁成圆角矩形），边框宽度大于 0 时沿内侧画一圈边框。
 */
public class CircleImageView extends AppCompatImageView {
    public final Path mClipPath = new Path();
    public final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mRect = new RectF();
    public int mBorderWidth;
    /**
     * 0：圆形；大于 0：这个半径的圆角矩形
     */
    public int mCornerRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * @param borderWidth 边框宽度（px），0 表示无边框
     */
    public void setBorderWidth(int borderWidth) {
        // Returns early when the width is unchanged, which avoids a redraw. A width of 0 turns the
        // border off, since onDraw strokes only when the width is above 0.
        if (mBorderWidth == borderWidth) {
            return;
        }
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public void setmCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Gives the largest circle that fits: a 100×60 view has radius 30, centred at (50, 30).
        float radius = Math.min(cx, cy);
        mClipPath.reset();
        if (mCornerRadius > 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        } else {
            mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        }
        // The save count lets restoreToCount drop the clip, so the border drawn after it is not
        // cut off.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so moving it in by half the width keeps all of it
            // inside. For example, a width of 4 draws the circle at radius minus 2.
            float inset = mBorderWidth / 2f;
            if (mCornerRadius > 0) {
                // mRect was just set to the full view for the clip in this same branch, so the
                // inset starts from the full rect on every draw.
                mRect.inset(inset, inset);
                canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
            } else {
                canvas.drawCircle(cx, cy, radius - inset, mBorderPaint);
            }
        }
    }
}
