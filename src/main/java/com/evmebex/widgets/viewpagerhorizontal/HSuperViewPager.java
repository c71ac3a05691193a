/*
 * Horizontal pager whose page changes go through a scroller from HorizontalScrollHelper; a jump of
 * more than one page turns that scroller's fast mode on only for the super call, so the override
 * duration applies to that scroll alone.
 */
package com.evmebex.widgets.viewpagerhorizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.widgets.viewpages.ViewPageScroller;

import app.widget.helper.horizontal.HorizontalScrollHelper;

public class HSuperViewPager extends HorizontalViewPager {

    public HorizontalScrollHelper helper;
    public int mLastMotionY;
    public int mLastMontinX;

    public HSuperViewPager(Context context) {
        this(context, null);
    }

    public HSuperViewPager(Context context, AttributeSet atts) {
        super(context, atts);
        helper = new HorizontalScrollHelper(this, atts);
    }
 
     @Override
    public void setCurrentItem(int item) {
        // The one-argument form always animates.
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int currentItem = getCurrentItem();
        ViewPageScroller scroller = helper.getScroller();
        // Example: from page 0 to page 3 the gap is 3, so fast mode is on; from 0 to 1 it is off.
        if(Math.abs(currentItem - item) > 1) {
            scroller.setFastScroll(true);
            super.setCurrentItem(item, smoothScroll);
            scroller.setFastScroll(false);
        }else{
            scroller.setFastScroll(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
