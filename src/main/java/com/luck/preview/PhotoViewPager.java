/*
 * A ViewPager for the full-size image preview; it adds no behaviour of its own and passes both
 * standard view constructors straight to HackyViewPager.
 */
package com.luck.preview;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.widgets.HackyViewPager;

/**
 * 大图预览的 ViewPager：即 HackyViewPager（缩放图片时多指触摸的异常不拦截事件）。
 */
public class PhotoViewPager extends HackyViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
