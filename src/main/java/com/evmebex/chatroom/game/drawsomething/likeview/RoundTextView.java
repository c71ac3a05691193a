/*
 * Provides a TextView whose background is a GradientDrawable with fill color, corner radius and an
 * optional border, all read from XML attributes. The two setters then change the fill and radius
 * of that same drawable in place. The setters cast getBackground(), so they depend on the
 * constructor having installed the GradientDrawable and nothing having replaced it since.
 */
package com.evmebex.chatroom.game.drawsomething.likeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;

public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reading through the theme lets defStyleAttr and theme values supply the attributes as
        // well as the XML.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        if (a != null) {
            int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            int strokeColor = a.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);
            float cornerRadius = a.getDimension(R.styleable.RoundTextView_rtvRadius, 0);
            int bgColor = a.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);
            a.recycle();

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setCornerRadius(cornerRadius);

            // The border width defaults to 0, so a border is drawn only when one is given. The
            // border color alone has no effect.
            if (strokeWidth > 0) {
                gradientDrawable.setStroke(strokeWidth, strokeColor);
            }
            setBackground(gradientDrawable);
            // Sets 6 dp of horizontal padding and no vertical padding, overriding any padding
            // given in XML.
            setPadding(DensityUtil.dp2px(6), 0, DensityUtil.dp2px(6), 0);
        }
    }

    /**
     * Changes the existing drawable rather than creating a new one, so the radius and border are
     * kept. A background replaced by something other than a GradientDrawable makes the cast throw
     * ClassCastException.
     */
    public void setBackgroungColor(@ColorInt int color) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setColor(color);
    }

    public void setRtvRadius(float radius) {
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setCornerRadius(radius);
    }
}
