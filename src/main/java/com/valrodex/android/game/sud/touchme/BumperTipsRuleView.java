/*
 * Shows the rule pages for one rule type in a ViewPager, with a PageIndicator row of dots tracking
 * the current page. updateSubView picks the page list for a type code from BumperTipsSwitchView,
 * installs a fresh RulePagerAdapter, jumps to page 0 and rebuilds the indicator with the matching
 * count. The view listens to its own pager's page changes and forwards them to the indicator. The
 * listener is re-added on attach and removed on detach, and construction starts on type 1.
 */
package com.valrodex.android.game.sud.touchme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.LogUtils;
import com.valrodex.android.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  规则页View
 */
public class BumperTipsRuleView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public ViewPager rule_viewpager;
    public PageIndicator rule_indicator;

    public BumperTipsRuleView(Context context) {
        super(context);
        initView(context);
    }

    public BumperTipsRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BumperTipsRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BumperTipsRuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here. The layout must contain rule_viewpager, which is used without a
     * null check, while rule_indicator is checked for null everywhere.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.bumper_tips_rule_layout, this);
        rule_viewpager = findViewById(R.id.rule_viewpager);
        rule_viewpager.addOnPageChangeListener(this);
        rule_indicator = findViewById(R.id.rule_indicator);
        // Starts on the normal type (SWITCH_TYPE_NORMAL is 1), so two pages show before any tab is
        // clicked.
        updateSubView(1);
    }

    /**
     * Two pages, rule 1 then rule 2. Each call inflates new views, so two adapters never share a
     * page view.
     */
    private List<View> getNormalBumper() {
        List<View> viewList = new ArrayList<>();
        View normal1 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_1, null);
        View normal2 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_2, null);
        viewList.add(normal1);
        viewList.add(normal2);
        return viewList;
    }

    /**
     * Three pages with rule 3 first, followed by the same two pages the normal type shows.
     */
    private List<View> getMoneyBumper() {
        List<View> viewList = new ArrayList<>();
        View normal1 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_1, null);
        View normal2 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_2, null);
        View normal3 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_3, null);
        viewList.add(normal3);
        viewList.add(normal1);
        viewList.add(normal2);
        return viewList;
    }

    /**
     * Same shape as the money list, but it leads with rule 4 instead of rule 3.
     */
    private List<View> getPKBumper() {
        List<View> viewList = new ArrayList<>();
        View normal1 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_1, null);
        View normal2 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_2, null);
        View normal3 = LayoutInflater.from(getContext()).inflate(R.layout.bumper_rule_4, null);
        viewList.add(normal3);
        viewList.add(normal1);
        viewList.add(normal2);
        return viewList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the highlighted dot in step with the pager. For example, swiping to position 1 marks
     * the second dot and resets the others.
     */
    @Override
    public void onPageSelected(int position) {
        if (rule_indicator != null) {
            rule_indicator.onPageChanged(position);
            rule_indicator.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * An unknown type leaves the current adapter and indicator unchanged. The dot count passed in
     * each branch must equal that branch's list size (2 for normal, 3 for money and PK), or the
     * dots and pages no longer line up.
     */
    public void updateSubView(int type) {
        LogUtils.e("=========>" + type);
        if (type == BumperTipsSwitchView.SWITCH_TYPE_NORMAL) {
            rule_viewpager.setAdapter(new RulePagerAdapter(getNormalBumper()));
            rule_viewpager.setCurrentItem(0);
            if (rule_indicator != null) {
                rule_indicator.setVisibility(View.VISIBLE);
                // createPageIndicator also highlights dot 0, matching the setCurrentItem(0) just
                // above.
                rule_indicator.createPageIndicator(2);
            }
        } else if (type == BumperTipsSwitchView.SWITCH_TYPE_MONET) {
            rule_viewpager.setAdapter(new RulePagerAdapter(getMoneyBumper()));
            rule_viewpager.setCurrentItem(0);
            if (rule_indicator != null) {
                rule_indicator.setVisibility(View.VISIBLE);
                rule_indicator.createPageIndicator(3);
            }
        } else if (type == BumperTipsSwitchView.SWITCH_TYPE_PK) {
            rule_viewpager.setAdapter(new RulePagerAdapter(getPKBumper()));
            rule_viewpager.setCurrentItem(0);
            if (rule_indicator != null) {
                rule_indicator.setVisibility(View.VISIBLE);
                rule_indicator.createPageIndicator(3);
            }
        }
    }


    /**
     * Pager adapter over a fixed copy of the given page views. Each page key is the View itself,
     * which isViewFromObject and destroyItem rely on.
     */
    public static class RulePagerAdapter extends PagerAdapter {

        public List<View> items = new ArrayList<>();

        /**
         * Copies the caller's list, so later changes to that list do not reach the adapter. A null
         * list throws here, because addAll rejects null.
         */
        public RulePagerAdapter(List<View> items) {
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (items == null) {
                return null;
            }

            // Adds the page view to the pager and returns that same view as the page key.
            container.addView(items.get(position), 0);
            return items.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Looks the view up by position again, since the key object and the stored view are
            // the same instance.
            container.removeView(items.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Removing before adding keeps the listener from being registered twice. The constructor
     * already added it, and the view can be attached again after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rule_viewpager != null) {
            rule_viewpager.removeOnPageChangeListener(this);
            rule_viewpager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rule_viewpager != null) {
            rule_viewpager.removeOnPageChangeListener(this);
        }
    }
}
