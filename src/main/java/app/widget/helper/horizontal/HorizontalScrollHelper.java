/*
 * Adds nothing to ScrollHelper; constructing it installs the same replacement scroller on the
 * given pager.
 */
package app.widget.helper.horizontal;

import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.widget.helper.pager.ScrollHelper;

/**
 * 横向 ViewPager 的 ScrollHelper
 */
public class HorizontalScrollHelper extends ScrollHelper {

    public HorizontalScrollHelper(ViewPager pager, AttributeSet attrs) {
        super(pager, attrs);
    }
}
