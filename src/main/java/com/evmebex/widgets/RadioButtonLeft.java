/*
 * Adjusts the bounds of the left compound drawable before each draw so that, under centered
 * gravity, it sits beside the centered text.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 字居中时，图标在字左边
 */

public class RadioButtonLeft extends AppCompatRadioButton {

    public static final String TAG = RadioButtonLeft.class.getSimpleName();

    public RadioButtonLeft(Context context) {
        super(context);
    }

    public RadioButtonLeft(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RadioButtonLeft(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bounds are set before super.onDraw, so the drawable is painted at the new offset in this
        // same pass.
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null && drawables.length > 0) {
            Drawable drawable = drawables[0];  //获取drawableLeft

            if (drawable != null) {
                int translateX = 0;
                // Only an exact Gravity.CENTER match shifts the drawable; any other gravity,
                // including combined flags, leaves the offset at 0. Example: width 300, drawable
                // 40, padding 10 and text 150 give (300 - 40 - 10 - 150) / 2 = 50, so the drawable
                // spans 50 to 90.
                if(getGravity() == (Gravity.CENTER)){
                    float textWidth = getPaint().measureText(getText().toString());
                    int drawablePadding = getCompoundDrawablePadding();  //获取图标与文本间的间距
                    int drawableWidth = drawable.getIntrinsicWidth();  //获取drawable固有宽度
                    translateX = (int) ((getWidth() - drawableWidth - drawablePadding - textWidth) / 2); //设置图片和文本居中
                }
                drawable.setBounds(translateX, 0, translateX + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
