/*
 * Sizes one compound drawable of a TextView and builds rectangular GradientDrawables with a solid
 * fill, a stroke and a corner radius. setDrawableSize reads the TextView's current compound
 * drawables, resizes the one that Direction selects to a square, and sets it back as the only
 * drawable. The two factory methods differ only in whether the stroke width is fixed at 1 or
 * passed in.
 */
package com.evmebex.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;

public class DrawableUtil {


    /**
     * The size is in dp and goes through DensityUtil.dp2px for both width and height, so the
     * drawable becomes a square; for example, size 20 gives a 20dp by 20dp drawable.
     * getCompoundDrawables returns left, top, right, bottom, so the chosen slot must already hold
     * a drawable, or setBounds throws a NullPointerException. The other three sides are passed as
     * null, which removes any drawables set on them.
     */
    public static void setDrawableSize(TextView textView, int size, DrawableUtil.Direction direction) {
        Drawable[] drawables = textView.getCompoundDrawables();

        switch (direction) {
            case left:
                drawables[0].setBounds(0, 0, DensityUtil.dp2px(size), DensityUtil.dp2px(size));
                textView.setCompoundDrawables(drawables[0], null, null, null);
                break;
            case top:
                drawables[1].setBounds(0, 0, DensityUtil.dp2px(size), DensityUtil.dp2px(size));
                textView.setCompoundDrawables(null, drawables[1], null, null);
                break;
            case right:
                drawables[2].setBounds(0, 0, DensityUtil.dp2px(size), DensityUtil.dp2px(size));
                textView.setCompoundDrawables(null, null, drawables[2], null);
                break;
            case bottom:
                drawables[3].setBounds(0, 0, DensityUtil.dp2px(size), DensityUtil.dp2px(size));
                textView.setCompoundDrawables(null, null, null, drawables[3]);
                break;
        }
    }

    /**
     * The stroke is always 1 pixel wide. radiusDp is passed to setCornerRadius as it is, with no
     * dp conversion, so it is used as pixels.
     */
    public static GradientDrawable createBorderDrawable(int fillColor, int strokeColor, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radiusDp);
        return drawable;
    }

    /**
     * Same as createBorderDrawable, except that the stroke width comes from width and is used as
     * pixels.
     */
    public static GradientDrawable createBorderDrawableWidth(int fillColor, int strokeColor, int width, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(width, strokeColor);
        drawable.setCornerRadius(radiusDp);
        return drawable;
    }

    /**
     * The order matches the array from getCompoundDrawables: left is index 0, top 1, right 2 and
     * bottom 3.
     */
    public enum Direction {
        left,
        top,
        right,
        bottom
    }
}
