package com.evmebex.widgets.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame round the pay screen's submit area (NewPayActivity looks it up by id and makes it
 * unclickable). It holds its child like a FrameLayout; no shadow is drawn.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
