/*
 * ViewPager whose page scrolls run through a scroller obtained from ScrollHelper; setCurrentItem
 * picks fast mode for jumps across more than one page and clears it again after the super call.
 */
package com.evmebex.widgets.viewpages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.widget.helper.pager.ScrollHelper;

public class SuperViewPager extends ViewPager {

    public ScrollHelper helper;

    public SuperViewPager(Context context) {
        this(context, null);
    }

    public SuperViewPager(Context context, AttributeSet atts) {
        super(context, atts);
        helper = new ScrollHelper(this, atts);
    }
 
     @Override
    public void setCurrentItem(int item) {
        // Defaults to a smooth scroll.
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int currentItem = getCurrentItem();
        ViewPageScroller scroller = helper.getScroller();
        // Example: moving from page 2 to page 5 differs by 3, so fast mode wraps the call; moving
        // from 2 to 3 scrolls normally.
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
