/*
 * Replaces a ViewPager's private scroller by reflection at construction, so later page scrolls run
 * through the held ViewPageScroller.
 */
package app.widget.helper.pager;

import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.evmebex.widgets.viewpages.ViewPageScroller;

import java.lang.reflect.Field;

/**
 * 给 ViewPager 换上 ViewPageScroller（滚动用它的时长和插值），翻页时通过 getScroller 控制。
 */
public class ScrollHelper {
    public final ViewPageScroller scroller;

    public ScrollHelper(ViewPager pager, AttributeSet attrs) {
        // -1: keep the duration that the ViewPager asks for
        scroller = new ViewPageScroller(pager.getContext(), -1);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            // If the field is missing or cannot be set, the error is only printed and the pager
            // keeps its own scroller, while getScroller still returns the replacement.
            field.setAccessible(true);
            field.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewPageScroller getScroller() {
        return scroller;
    }
}
