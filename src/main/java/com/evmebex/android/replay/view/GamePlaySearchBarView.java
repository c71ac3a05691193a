/*
 * Search bar with three sort tabs and a filter button. Selecting a tab bolds only that tab,
 * forwards its position and title to OnSearchTabClickListener and stores the position in MMKV
 * under the user's id. The bar is also the SelectorListener for a PlaySearchPopup: show and
 * dismiss events switch the button's arrow drawable, reset sets its colour and arrow state, and
 * results are forwarded to the tab listener. Tapping the button only notifies
 * OnSearchScreenClickListener; the popup opens through showGamePopView, which creates it on first
 * use and then toggles it.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.comment.popup.PlaySearchPopup;
import app.cache.MmkvHelper;
import app.config.UserSession;
import app.tab.TabEntity;
import app.widget.DrawableTextHelper;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.PeiwanPriceBean;
import com.evmebex.play.R;
import com.evmebex.widgets.sliding.SlidingCommonTabLayout;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GamePlaySearchBarView extends LinearLayout implements PlaySearchPopup.SelectorListener, View.OnClickListener {

    public String[] mTitles;
    /**
     * Filled with one TabEntity per title, in title order, before being handed to the tab layout.
     */
    public ArrayList<SlidingCommonTabLayout.CustomTabEntity> mTabEntities = new ArrayList<>();

    public List<PeiwanPriceBean> mPrices;
    public ArrayList<IdNameBean> mLevel;
    public String mHightest;
    /**
     * Records the last selectOn value so later show and dismiss events keep using the green or
     * plain arrow drawables to match.
     */
    public boolean arrowOn;
    public OnSearchTabClickListener onSearchTabClick;
    public OnSearchScreenClickListener onSearchScreenClick;
    public SlidingCommonTabLayout searchTabLayout;
    public TextView tvb_screen;
    public PlaySearchPopup mGamePopWindow;
    public static final int SORT_INDEX = 0;


    public GamePlaySearchBarView(Context context) {
        super(context);
    }

    public GamePlaySearchBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.game_play_search_bar_layout, this, true);
        searchTabLayout = (SlidingCommonTabLayout) findViewById(R.id.search_tab_layout);
        tvb_screen = (TextView) findViewById(R.id.tvb_screen);

        mTitles = new String[]{
            ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2297),
            ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2298),
            ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2299)
        };

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        searchTabLayout.setTabData(mTabEntities);
        tvb_screen.setOnClickListener(this);
        tvb_screen.setTextColor(ResUtil.getColor(R.color.lyg_font_color_30));
        // Bolds the first tab at start; afterwards the tab listener moves the bold title to each
        // newly selected tab.
        searchTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        searchTabLayout.setOnTabSelectListener(new SlidingTabLayout.TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Bolding and saving happen only while a tab listener is set; without one, a tab
                // change is neither re-styled nor stored.
                if (onSearchTabClick != null) {
                    int childCount = searchTabLayout.getTabCount();
                    for (int i = 0; i < childCount; i++) {
                        searchTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
                    }
                    searchTabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
                    onSearchTabClick.onTabSelected(position, searchTabLayout.getTitleView(position).getText().toString());
                    // Remember the selected tab per user
                    MmkvHelper.saveInt(UserSession.getHxUserId()+"_searchKey", position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * These values are read only when the popup is first created, so later calls do not reach a
     * popup that already exists.
     */
    public void bindData(List<PeiwanPriceBean> prices, ArrayList<IdNameBean> level, String hightest) {
        this.mPrices = prices;
        this.mLevel = level;
        this.mHightest = hightest;
    }

    public String currentTabString() {
        int tabPosition = searchTabLayout.getCurrentTab();
        // Returns the trimmed title of the tab the layout reports as current.
        return searchTabLayout.getTitleView(tabPosition).getText().toString().trim();
    }

    public void setOnSearchTabClick(OnSearchTabClickListener onSearchTabClick) {
        this.onSearchTabClick = onSearchTabClick;
    }

    public void setOnSearchScreenClick(OnSearchScreenClickListener onSearchScreenClick) {
        this.onSearchScreenClick = onSearchScreenClick;
    }

    public OnSearchScreenClickListener getOnSearchScreenClick() {
        return onSearchScreenClick;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvb_screen) {
            if (onSearchScreenClick!=null){
                onSearchScreenClick.onScreenClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onShowPop() {
        DrawableTextHelper.setCompoundDrawable(getContext(), tvb_screen, arrowOn ? R.drawable.play_green_arrow_upper : R.drawable.play_arrow_upper, 2);
    }

    @Override
    public void onDismissPop() {
        DrawableTextHelper.setCompoundDrawable(getContext(), tvb_screen, arrowOn ? R.drawable.play_green_arrow_down : R.drawable.play_arrow_down, 2);
    }

    @Override
    public void onResetAndSelector(boolean selectOn) {
        // Example: selectOn true gives the colour_19C8A9 text and the green upward arrow; false
        // gives the lyg_font_color_30 text and the plain upward arrow.
        tvb_screen.setTextColor(ResUtil.getColor(selectOn?R.color.color_19C8A9:R.color.lyg_font_color_30));
        arrowOn = selectOn;
        DrawableTextHelper.setCompoundDrawable(getContext(), tvb_screen, arrowOn ? R.drawable.play_green_arrow_upper : R.drawable.play_arrow_upper, 2);
    }

    @Override
    public void onSelectorResult(List<Integer> price, List<Integer> level, int higest, String tag, String min, String max) {

        if (onSearchTabClick != null) {
            // Passes the popup's price, level, highest, tag and min/max values on unchanged;
            // nothing is sent while no tab listener is set.
            onSearchTabClick.onSelectorResult(price, level, higest, tag, min, max);
        }
    }

    public void showGamePopView() {
        showGamePopWindow();
    }

    private void showGamePopWindow() {
        // The popup is built and given its options once, on the first call.
        if (mGamePopWindow == null) {
            mGamePopWindow = new PlaySearchPopup(getContext(), this);
            mGamePopWindow.bindOptions(mPrices, mLevel, mHightest);
        }
        // Each call flips the state: a showing popup is dismissed, otherwise it drops down below
        // the filter button.
        if (mGamePopWindow.isShowing()) {
            mGamePopWindow.dismiss();
        } else {
            mGamePopWindow.showAsDropDown(tvb_screen);
        }
    }

    public interface OnSearchTabClickListener {
        void onTabSelected(int position, String title);

        void onSelectorResult(List<Integer> price, List<Integer> level, int higest, String tag, String min, String max);

    }
    public interface OnSearchScreenClickListener {
        void onScreenClick();
    }
}
