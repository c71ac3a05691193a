/*
 * A linear layout manager whose vertical scrolling a caller can switch off at run time.
 */
package com.evmebex.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可以关掉竖向滚动的 LinearLayoutManager。
 */
public class ScrollableLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public ScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Disabling blocks only vertical scrolling; horizontal scrolling is left to the base
        // class.
        return scrollEnabled && super.canScrollVertically();
    }
}
