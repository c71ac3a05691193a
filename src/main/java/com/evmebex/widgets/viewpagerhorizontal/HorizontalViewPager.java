/*
 * Subclasses ViewPager without changing its behaviour, adding only the code and XML-inflation
 * constructors, which pass straight to the parent.
 */
package com.evmebex.widgets.viewpagerhorizontal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 横向翻页的 ViewPager
 */
public class HorizontalViewPager extends ViewPager {

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
