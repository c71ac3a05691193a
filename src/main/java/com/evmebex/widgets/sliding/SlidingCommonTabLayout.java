/*
 * Builds one equal-width tab per entry with SlidingTabLayout.createTab and keeps mCurrentTab as
 * the selected index. A tap on another tab moves the selection, restyles every title and calls
 * onTabSelect. A tap on the selected tab only calls onTabReselect. Styling reads each tab's first
 * child as its title TextView, so each tab has to be a FrameLayout with the title first.
 */
package com.evmebex.widgets.sliding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 不跟 ViewPager 的页签栏：页签来自 setTabData，点击切换当前页签（选中的标题加粗变深），回调 TabSelectListener。
 */
public class SlidingCommonTabLayout extends LinearLayout {
    public final List<CustomTabEntity> mTabEntities = new ArrayList<>();
    public int mCurrentTab;
    public SlidingTabLayout.TabSelectListener mListener;

    /**
     * 页签的标题和选中、未选中的图标（0 表示没有图标）
     */
    public interface CustomTabEntity {
        String getTitle();

        int getSelectedIcon();

        int getUnselectedIcon();
    }

    public interface TabItem extends CustomTabEntity {
    }

    public interface TabData extends TabItem {
    }

    public SlidingCommonTabLayout(Context context) {
        this(context, null);
    }

    public SlidingCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(List<? extends CustomTabEntity> tabEntities) {
        // Replaces every tab. The entries are copied into mTabEntities, so later changes to the
        // caller's list are not seen.
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            View tab = SlidingTabLayout.createTab(getContext(), mTabEntities.get(i).getTitle());
            tab.setOnClickListener(v -> {
                // mCurrentTab is read when the tap happens, not when the tab was built, so
                // reselection stays correct after other taps.
                if (mCurrentTab == position) {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                } else {
                    mCurrentTab = position;
                    updateTabSelection();
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the width evenly; four tabs in 400 px get 100 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The current index survives new data while it is still in range; otherwise it falls back
        // to 0. For example, tab 3 with only 2 new tabs becomes 0, and no select callback is sent.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(SlidingTabLayout.TabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        // Counts children, which match the entry count after setTabData.
        return getChildCount();
    }

    public TextView getTitleView(int position) {
        View tab = getChildAt(position);
        return tab == null ? null : (TextView) ((FrameLayout) tab).getChildAt(0);
    }

    public void updateTabSelection() {
        for (int i = 0; i < getTabCount(); i++) {
            boolean selected = i == mCurrentTab;
            TextView title = getTitleView(i);
            title.setTextColor(selected ? SlidingTabLayout.SELECT_COLOR : SlidingTabLayout.UNSELECT_COLOR);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getSelectedIcon() : entity.getUnselectedIcon();
            // The icon goes above the title, and an icon of 0 removes it.
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
