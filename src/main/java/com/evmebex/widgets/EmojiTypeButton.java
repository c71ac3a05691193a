/*
 * A centred text view, used as a button, whose icon is drawn above its text.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 表情面板底部切换表情类型的按钮：居中的图标（可带文字），选中态由面板设置。
 */
public class EmojiTypeButton extends AppCompatTextView {

    public EmojiTypeButton(Context context) {
        this(context, null);
    }

    public EmojiTypeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setIcon(int resId) {
        // Sets the top slot at intrinsic size; a resId of 0 clears it.
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setOnClick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
