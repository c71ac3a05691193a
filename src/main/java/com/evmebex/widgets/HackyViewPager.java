/*
 * Wraps ViewPager so that an IllegalArgumentException from the base class during interception is
 * printed and answered with false, which leaves the event to the child. An optional
 * GestureDetector sees each touch before the pager handles it. The detector's result is ignored,
 * and setDetector(null) turns it off.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
       if (gestureDetector!=null){
           gestureDetector.onTouchEvent(ev);
       }
        return super.onTouchEvent(ev);
    }

    public void setDetector(GestureDetector detector) {
        gestureDetector = detector;
    }
}
