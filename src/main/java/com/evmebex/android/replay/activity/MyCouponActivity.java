/*
 * Hosts a two-tab coupon screen, with a SlidingTabLayout bound to a SuperViewPager whose pages
 * come from CouponPagerAdapter. onCreate sets replay mode through the replay module when one is
 * available, wires the tabs to the pager, and sends a Couponpage analytics event with the intent's
 * source extra. There is no presenter; createPresenter returns null.
 */
package com.evmebex.android.replay.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;

import app.replay.ui.CouponPagerAdapter;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import analytics.SensorsTracker;

public class MyCouponActivity extends BaseMvpActivity implements SlidingTabLayout.TabSelectListener {
    private TitleBarWhite titleBar;
    private SlidingTabLayout tabLayout;
    private SuperViewPager viewPager;
    private CouponPagerAdapter pagerAdapter;

    @Override
    public int getResourceId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        int statusbarColor = ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.lyg_colorPrimary);
        int navigationbarColor = ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation);
        ImmersiveModeUtils.immersiveAboveAPI23(this, statusbarColor, navigationbarColor, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.fragment_container_TB);
        tabLayout = findViewById(R.id.coupon_tab_layout);
        viewPager = findViewById(R.id.coupon_vp);
        titleBar.setTitleBarWithLeftImage(getString(R.string.a_2136));

        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        // Replay mode is set only when ModuleHolder provides a replay module, with the arguments
        // true and 0.
        if(null!=replayModule) replayModule.setReplayMode(true,0);

        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The titles are given in pager order: onTabSelect maps tab index i directly to page i.
        String [] tabTitles = new String[]{getString(R.string.a_2137),getString(R.string.a_2138)};
        tabLayout.setViewPager(viewPager,tabTitles);
        tabLayout.setOnTabSelectListener(this);
        // The analytics event is sent only when the intent has extras. CouponSource is null if
        // those extras hold no source key.
        if(null!=getIntent()&&null!=getIntent().getExtras()){
            String couponSource = getIntent().getExtras().getString("source");
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("Couponpage");
            sensorsTracker.addProperty("CouponSource",couponSource);
            sensorsTracker.track();
        }
    }

    @Override
    public void onTabSelect(int i) {
        // Keeps the pager on the page of the tab the user selected.
        viewPager.setCurrentItem(i);
    }

    /**
     * Selecting the tab that is already open does nothing.
     */
    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public MvpPresenter createPresenter() {
        // The screen uses no presenter.
        return null;
    }
}
