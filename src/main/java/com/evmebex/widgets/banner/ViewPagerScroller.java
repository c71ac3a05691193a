package com.evmebex.widgets.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller that ignores any duration a caller passes and uses its own instead.
 */
public class ViewPagerScroller extends Scroller {

    /**
     * Duration in milliseconds for each scroll.
     */
    public int scrollDuration = 800;             // 滑动时长
    /**
     * When true, both startScroll overloads pass duration 0, so the scroll ends on its next step.
     */
    public boolean instantScroll;

    public ViewPagerScroller(Context context) {
        super(context);
    }


    public int getScrollDuration() {
        return scrollDuration;
    }


    /**
     * 设置startScrollDuration的scrollingDuration时间参数
     *
     * @param startX
     * @param startY
     * @param dx
     * @param dy
     * @param duration
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, instantScroll ? 0 : scrollDuration);
    }

    /**
     * Applies only to scrolls started after this call; one already running keeps its duration.
     */
    public void setScrollDuration(int time) {
        scrollDuration = time;
    }

    /**
     * 设置startScrollDuration的scrollingDuration时间参数
     *
     * @param startX Starting horizontal scroll offset in pixels. Positive
     *               numbers will scroll the content to the left.
     * @param startY Starting vertical scroll offset in pixels. Positive numbers
     *               will scroll the content up.
     * @param dx     Horizontal distance to travel. Positive numbers will scroll the
     *               content to the left.
     * @param dy     Vertical distance to travel. Positive numbers will scroll the
     *               content up.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Use fixed duration instead of the default one
        super.startScroll(startX, startY, dx, dy, instantScroll ? 0 : scrollDuration);
    }
}
