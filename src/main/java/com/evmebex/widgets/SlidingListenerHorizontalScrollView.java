package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports each new horizontal scroll offset to its listener.
 */
public class SlidingListenerHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(int scrollX);
    }

    private ScrollViewListener scrollViewListener;

    public SlidingListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public SlidingListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l);
        }
    }
}
