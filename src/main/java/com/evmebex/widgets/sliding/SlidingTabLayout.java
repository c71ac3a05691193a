/*
 * Shows a horizontally scrolling row of equal-width page tabs bound to a ViewPager and keeps the
 * highlighted tab in step with the pager. setViewPager registers this view as the pager's
 * page-change listener and calls notifyDataSetChanged. That call rebuilds one FrameLayout tab per
 * title, taken from the given titles or the adapter, each with a centred TextView at child 0 and a
 * hidden dot View at child 1. onPageSelected and setCurrentTab store the index in mCurrentTab and
 * call updateTabSelection, which restyles the titles and invalidates so onDraw paints the
 * indicator under that tab. Clicking a tab moves the pager, or reports a reselect to the listener.
 */
package com.evmebex.widgets.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 跟随 ViewPager 的页签栏：每页一个标题，当前页标题加粗变深并在下方画指示条；点击页签翻到该页；
 * 页签右上角可显示红点（showDot / hideMsg）。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public static final int SELECT_COLOR = 0xFF333333;
    public static final int UNSELECT_COLOR = 0xFF999999;
    public static final int INDICATOR_COLOR = 0xFF00CCA8;

    /**
     * Holds one tab per page in index order; getTitleView, showDot and hideMsg rely on each child
     * being a FrameLayout with the title at child 0 and the dot at child 1, as createTab builds
     * it.
     */
    public final LinearLayout mTabsContainer;
    public final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager mViewPager;
    public String[] mTitles;
    /**
     * Index of the highlighted tab, read by onDraw and updateTabSelection; a value outside the tab
     * range leaves no title bold and draws no indicator.
     */
    public int mCurrentTab;
    public TabSelectListener mListener;

    public interface TabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab container to this view's width so the weight-1 tabs
        // share it equally; willNotDraw false is needed, or onDraw, which paints the indicator, is
        // skipped for this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        // The container is the single direct child a HorizontalScrollView allows; every tab goes
        // inside it.
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(INDICATOR_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /**
     * @param titles 各页的标题，为空时取 adapter 的 getPageTitle
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        mTitles = titles;
        // Removing before adding keeps this listener registered once when the same pager is set
        // again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        // Given titles take precedence over the adapter for both the count and the text; with
        // neither titles nor an adapter the count is 0 and the bar is left empty.
        int count = mTitles != null ? mTitles.length : adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // When titles are supplied, their length alone fixes the tab count, whatever number of
            // pages the adapter reports.
            CharSequence title = mTitles != null ? mTitles[i] : adapter.getPageTitle(i);
            final int position = i;
            // A null page title becomes an empty string so the tab still exists and positions stay
            // aligned with pages.
            View tab = createTab(getContext(), title == null ? "" : title.toString());
            tab.setOnClickListener(v -> {
                // Tapping the tab that is already highlighted only reports a reselect; the pager
                // is not moved.
                if (mCurrentTab == position) {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                } else {
                    if (mViewPager != null) {
                        // mCurrentTab is not set here; the highlight follows through the pager's
                        // onPageSelected callback.
                        mViewPager.setCurrentItem(position);
                    }
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the container width.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Takes the pager's current page so a rebuild keeps the highlight where the pager is;
        // without a pager it falls back to tab 0.
        mCurrentTab = mViewPager != null ? mViewPager.getCurrentItem() : 0;
        updateTabSelection();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    /**
     * The highlight is set at once, before and independently of any page-change callback from the
     * pager.
     */
    public void setCurrentTab(int position, boolean smoothScroll) {
        mCurrentTab = position;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, smoothScroll);
        }
        updateTabSelection();
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        View tab = mTabsContainer.getChildAt(position);
        // Returns null for a position with no tab; the cast assumes the layout produced by
        // createTab.
        return tab == null ? null : (TextView) ((FrameLayout) tab).getChildAt(0);
    }

    /**
     * 在页签右上角显示红点
     */
    public void showDot(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            ((FrameLayout) tab).getChildAt(1).setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the dot that showDot made visible; GONE takes it out of layout entirely.
     */
    public void hideMsg(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            ((FrameLayout) tab).getChildAt(1).setVisibility(GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an out-of-range mCurrentTab, so no indicator is drawn then.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            float density = getResources().getDisplayMetrics().density;
            // The indicator is 20dp wide and 3dp tall, centred under the tab along the bottom
            // edge; with density 2 and a tab spanning x 0 to 200, it covers x 80 to 120 and the
            // bottom 6px.
            float center = tab.getLeft() + tab.getWidth() / 2f;
            canvas.drawRect(center - 10 * density, getHeight() - 3 * density, center + 10 * density, getHeight(),
                    mIndicatorPaint);
        }
    }

    public void updateTabSelection() {
        // Only the current index gets the bold, darker style and every other title is reset, so
        // after any change of mCurrentTab at most one tab is styled.
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            title.setTextColor(i == mCurrentTab ? SELECT_COLOR : UNSELECT_COLOR);
            title.setTypeface(i == mCurrentTab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Invalidating makes onDraw move the indicator to the new tab.
        invalidate();
    }

    /**
     * 一个页签：居中的标题，右上角一个隐藏的红点
     */
    static View createTab(Context context, String text) {
        // Sizes are in dp, converted with the display density: 12dp side padding on the title, and
        // a 6dp dot inset 6dp from the top and end.
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(UNSELECT_COLOR);
        title.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        View dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(0xFFFF4D4F);
        dot.setBackground(red);
        // The dot starts GONE; only showDot makes it visible.
        dot.setVisibility(GONE);
        int size = (int) (6 * density);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        dotParams.topMargin = (int) (6 * density);
        dotParams.rightMargin = (int) (6 * density);
        tab.addView(dot, dotParams);
        return tab;
    }
}
