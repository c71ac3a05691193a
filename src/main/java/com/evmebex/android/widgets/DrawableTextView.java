/*
 * Adds nothing to AppCompatTextView; both constructors pass straight through, so icons are set as
 * compound drawables as on any text view.
 */
package com.evmebex.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带图标的文字（如区号旁的下拉箭头），图标用 compound drawable
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
