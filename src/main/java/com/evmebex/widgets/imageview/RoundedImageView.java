/*
 * Clips the image to a rounded rectangle. The radius is read once, at construction, from the
 * riv_corner_radius attribute and is in pixels via getDimension. With no radius, or one of 0 or
 * less, it draws as a plain image view. The radius is fixed after that, since no setter changes
 * it.
 */
package com.evmebex.widgets.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evmebex.widgets.R;

/**
 * 圆角图片：按 riv_corner_radius（布局属性）裁出圆角矩形。
 */
public class RoundedImageView extends AppCompatImageView {
    public final Path mClipPath = new Path();
    public final RectF mRect = new RectF();
    public float mCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        mCornerRadius = array.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        // The TypedArray has to be recycled once its value is read.
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips the save and the clip entirely when there is nothing to round.
        if (mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The rect and path are rebuilt on every draw, so a size change needs no extra handling.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
