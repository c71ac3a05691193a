package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角标签文字（圆角背景由布局给出）
 */
public class TextViewCorner extends AppCompatTextView {

    public TextViewCorner(Context context) {
        super(context);
    }

    public TextViewCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
