/*
 * A category tab bar with a filter label beside it. setTitle builds one tab per category from a
 * FallMeta, keeps the selected tab's title bold, reports the chosen category to the
 * SearchTabListener and saves its index per user. A click on the filter label goes to
 * onFilterClickListener, and filter results from the popup menu callbacks go back to the same
 * SearchTabListener. Only the two-argument constructor inflates the layout, so with the
 * one-argument constructor searchTabLayout and tvb_screen stay null. Set the listener before
 * calling setTitle, or the first category is not reported.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.common.entity.BannerEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.FallMeta;
import com.evmebex.android.replay.entity.FiltersEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.sliding.SlidingCommonTabLayout;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.tab.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaySearchBarView extends LinearLayout implements View.OnClickListener, FilterPlayGameWindow.MenuClickListener {
    public static final int SORT_INDEX = 0;
    public SlidingCommonTabLayout searchTabLayout;
    public ArrayList<SlidingCommonTabLayout.TabItem> mTabEntities = new ArrayList<>();
    public View.OnClickListener onFilterClickListener;
    public TextView tvb_screen;
    public FallMeta fallMeta;
    public boolean arrowOn;

    @Override
    public void onShowPop() {

    }

    @Override
    public void onDismissPop() {

    }

    /**
     * Switches the filter label between two colour resources depending on whether a filter result
     * is active, and records that state in arrowOn.
     */
    @Override
    public void onResetAndSelector(boolean isSelectorResult) {
        tvb_screen.setTextColor(ResUtil.getColor(isSelectorResult? R.color.color_19C8A9 : R.color.color_666666));
        arrowOn = isSelectorResult;
    }

    /**
     * The result is forwarded only when a SearchTabListener is set; otherwise it is dropped.
     */
    @Override
    public void onSelectorResult(List<FiltersEntity> resultList) {
        if(onSearchTabClick != null)
            onSearchTabClick.onSelectorResult(resultList);
    }

    public PlaySearchBarView(Context context) {
        super(context);
    }

    /**
     * The layout is inflated into this view first, because findViewById below can only find
     * children that already exist.
     */
    public PlaySearchBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.play_search_bar_layout, this, true);

        searchTabLayout = findViewById(R.id.search_tab_layout);
        tvb_screen = findViewById(R.id.tvb_screen);
        tvb_screen.setOnClickListener(this);

    }

    /**
     * Reads the trimmed title of the selected tab, so the tabs built by setTitle must already be
     * in place.
     */
    public  String currentTabString(){
        int currentTab = searchTabLayout.getCurrentTab();
        return searchTabLayout.getTitleView(currentTab).getText().toString().trim();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the filter label is routed to onFilterClickListener, but the tracking call below
        // runs for every click that reaches this listener.
        if (v.getId() == R.id.tvb_screen) {
            if (onFilterClickListener != null) {
                onFilterClickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnFilterClickListener(View.OnClickListener onClickListener) {
        this.onFilterClickListener = onClickListener;
    }

    public interface SearchTabListener {
        void onCategorySelected(BannerEntity entity);
        void onSelectorResult(List<FiltersEntity> filtersEntityList);
    }


    public SearchTabListener onSearchTabClick;

    public void setOnSearchTabClick(SearchTabListener onSearchTabClick) {
        this.onSearchTabClick = onSearchTabClick;
    }

    /**
     * fallMeta is replaced even when the method returns early, so a null meta or null list keeps
     * the old tabs while dropping the old data.
     */
    public void setTitle(final FallMeta categories) {
        this.fallMeta = categories;
        if (fallMeta == null || fallMeta.getCategories() == null)
            return;
        final List<BannerEntity> data = categories.getCategories();
        // Clearing first means calling setTitle again rebuilds the tabs instead of appending
        // duplicates.
        mTabEntities.clear();
        for (int i = 0; i < data.size(); i++) {
            mTabEntities.add(new TabEntity(data.get(i).getText(),0,0));
        }
        searchTabLayout.setTabData(mTabEntities);
        // Bolds the first tab as the initial selection; this and the report at the end assume the
        // list has at least one category.
        searchTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        searchTabLayout.setOnTabSelectListener(new SlidingTabLayout.TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Without a listener, a tab change updates neither the bold state nor the saved
                // index.
                if(PlaySearchBarView.this.onSearchTabClick != null) {
                    int count = searchTabLayout.getTabCount();
                    // All titles are unbolded and then the chosen one is bolded again. For
                    // example, selecting position 2 of 3 clears tabs 0 to 2, then bolds tab 2.
                    for (int i = 0; i < count; i++) {
                        searchTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
                    }
                    searchTabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
                    // Looks the category up in the list captured by this setTitle call, not in the
                    // current fallMeta field.
                    PlaySearchBarView.this.onSearchTabClick.onCategorySelected(categories.getCategories().get(position));
                    // The key combines the user id with a fixed suffix, so each user keeps their
                    // own last selected tab index.
                    MmkvHelper.saveInt(UserSession.getHxUserId()+"_searchKey",position);

                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Reports the first category right away so the listener matches the initially bolded tab.
        if(onSearchTabClick != null)
            onSearchTabClick.onCategorySelected(fallMeta.getCategories().get(0));
    }
}
