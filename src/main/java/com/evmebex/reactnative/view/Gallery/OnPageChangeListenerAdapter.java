/*
 * Gives empty scroll callbacks, so a subclass need only implement onPageSelected to get page
 * changes.
 */
package com.evmebex.reactnative.view.Gallery;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener{

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
