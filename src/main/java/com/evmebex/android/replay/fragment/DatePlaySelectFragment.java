/*
 * Hosts the play-booking screen inside a parent fragment. It has a banner carousel, a tab strip of
 * games, a drop-down flow chooser and one child fill-in page per game. The presenter fetches
 * banners and rank games when the activity is created and calls back into showBanners and
 * showRankGames. Tab selection drives showGameFragment, which reuses or builds a
 * DatePlayFillInFragment per game id and swaps it into categoryLayout. Shared state is the current
 * fillInFragment, a per-game soft-reference cache, and a static play-type map that onDestroyView
 * clears. View fields are assigned in onViewCreated and nulled in onDestroyView.
 */
package com.evmebex.android.replay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.BannerBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.android.replay.view.DatePlayBannerLayout;
import com.evmebex.android.replay.view.DatePlaySelectLayout;
import com.evmebex.android.replay.view.DatePlaySelectTab;
import com.evmebex.android.replay.view.PlayGuideDialog;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.evmebex.widgets.rc.RCRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.homepage.godfall.contract.RankPresenter;
import app.homepage.godfall.contract.RankView;
import app.play.presenter.PlayPresenter;
import app.cache.MmkvHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatePlaySelectFragment extends BaseMvpFragment<RankView, RankPresenter> implements RankView {

    public static final String TAG = DatePlaySelectFragment.class.getSimpleName();

    // 陪玩项目缓存
    public static Map<Integer, PlayTypeEntity> playTypeCache;

    /**
     * 获取标签
     */
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_dateplay_select;
    }

    // 轮播视图
    public DatePlayBannerLayout bannerLayout;
    // 游戏选择标签栏
    public DatePlaySelectTab selectTab;
    // 下拉按钮
    public ImageView expandButton;

    /**
     * Looked up in onViewCreated but not read elsewhere here.
     */
    public RelativeLayout rootLayout;
    // 游戏分类
    public RCRelativeLayout categoryLayout;
    // 游戏分类的平铺列表
    public DatePlaySelectLayout chooseLayout;
    // 信息填写
    public DatePlayFillInFragment fillInFragment;

    // 按游戏id缓存的信息填写页
    public Map<Long, SoftReference<DatePlayFillInFragment>> fillInFragmentCache = new HashMap<>();

    /**
     * Delegates to the presenter's loadBanners; the presenter later answers through showBanners.
     */
    public final void requestPlayTypes() {
        presenter.loadBanners();
    }

    /**
     * Delegates to the presenter's loadRankList.
     */
    public final void requestBanners() {
        presenter.loadRankList();
    }

    @Override
    public boolean isAlived() {
        // Reports the fragment as alive only while it is attached to an activity.
        return isAdded();
    }

    public final void requestRecommend() {
        presenter.refreshRank();
    }

    /**
     * Lazily loads the static play-type map from PlayUtil and reloads it whenever it is null or
     * empty, so a cleared cache refills on the next call.
     */
    public static Map<Integer, PlayTypeEntity> getPlayTypes() {
        if (playTypeCache == null || playTypeCache.isEmpty()) {
            playTypeCache = PlayUtil.getPlayTypes();
        }
        return playTypeCache;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the static play-type cache up front; the return value is discarded.
        getPlayTypes(); // 静默初始化
        requestBanners();
        requestPlayTypes();
        requestRecommend();
        // Selection tracking waits delayMillis (1500 ms by default) so the tab and first fill-in
        // page have a chance to be set; trackSelectedGame skips the event if either is still null.
        new Handler().postDelayed(() -> trackSelectedGame(), delayMillis);

        // 首次进入时弹出引导
        if (!MmkvHelper.getBooleanOrDefault("play_guide_sp", false)) {
            // The flag is saved before the dialog is shown, so the guide appears at most once per
            // install even if the dialog is dismissed early.
            MmkvHelper.saveBoolean("play_guide_sp", true);
            new PlayGuideDialog(getActivity(), R.style.NoTitleDialog1).show();
        }
    }

    /**
     * 上报当前选择的埋点数据
     */
    public void trackSelectedGame() {
        // Both the tab and a fill-in page must exist; a missing game or play-type selection is
        // sent as an empty string rather than skipping the event.
        if (selectTab != null && fillInFragment != null) {
            String selectGameName = "";
            if(selectTab.getSelectEntity() != null) {
                selectGameName = selectTab.getSelectEntity().getGame_name();
            }
            String selectPlayName = "";
            if(fillInFragment.getSelectType() != null) {
                selectPlayName = fillInFragment.getSelectType().getName();
            }
            SensorsTracker st = new SensorsTracker();
            st.setEventName("payplayhome");
            st.addProperty("payplayhomeName", "即时约");
            st.addProperty("payplaytype", selectGameName);
            st.addProperty("payplaytype2", selectPlayName);
            st.track();
        }

        // Runs whether or not the tracking event was sent.
        showPopupIfNeeded();
    }

    /**
     * Static and mutable, so changing it affects every instance created afterwards.
     */
    public static long delayMillis = 1500L;

    public final void showPopupIfNeeded() {
        FocusModule module = ModuleHolder.getInstance().getFocusModule();
        // The location is set to 1 only when the focus module exists and reports its data as
        // loaded; otherwise nothing changes.
        if (module != null && module.isFocusLoaded()) {
            UserSession.setPlayFragmentLocation(1);
        }
    }

    public static DatePlaySelectFragment newInstance() {
        DatePlaySelectFragment fragment = new DatePlaySelectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty hook called from onResume.
     */
    public final void onResumeHook() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
    }

    @Override
    public void onStop() {
        // Runs before super.onStop so the presenter still receives the current tab selection; the
        // banner carousel is stopped afterwards.
        saveSelectedGame();
        super.onStop();
        if (bannerLayout != null) {
            bannerLayout.stopTurning();
        }
    }

    /**
     * onStop时提交当前选择的游戏
     */
    public final void saveSelectedGame() {
        // Skips the save when views or the presenter are gone, or when the activity is finishing.
        if (presenter == null || selectTab == null || fillInFragment == null || getActivity().isFinishing()) {
            return;
        }

        presenter.loadRankGames(null, selectTab.getSelectEntity());
    }

    /**
     * Acts only when the argument is true, and then marks every still-reachable cached fill-in
     * page as banner-hidden; entries whose soft reference was cleared are skipped.
     */
    public final void propagateBannerVisibility(boolean visible){
        if (visible){
            for (Map.Entry<Long, SoftReference<DatePlayFillInFragment>> entry : fillInFragmentCache.entrySet()) {
                SoftReference<DatePlayFillInFragment> value = entry.getValue();
                DatePlayFillInFragment fillInFragment = null;
                if (value != null) {
                    fillInFragment = value.get();
                }
                if (fillInFragment != null){
                    fillInFragment.setBannerHidden(visible);
                }
            }
        }
    }
    @Override
    public void showBanners(List<BannerBean> data) {
        // setBannerData returns whether banners were set; a false result makes empty true, which
        // hides the banner in cached fill-in pages.
        boolean empty = !bannerLayout.setBannerData(data);
        propagateBannerVisibility(empty);

    }
    @Override
    public void dismissLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorStr) {

    }
    @Override
    public void showRankGames(List<RankGamesEntity> rankTypes, RankGamesEntity firstType) {
        // Hands the loaded game list and initial selection to the tab strip.
        selectTab.setPlayListAndSelect(rankTypes, firstType);
    }

    @Override
    public void onRankEmpty() {

    }

    @Override
    public RankPresenter createPresenter() {
        // PlayPresenter supplies the rank and banner loading used above.
        return new PlayPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerLayout = view.findViewById(R.id.banner_layout);
        selectTab = view.findViewById(R.id.dateplay_select_tab);
        expandButton = view.findViewById(R.id.dateplay_select_btn);
        categoryLayout = view.findViewById(R.id.category_layout);
        chooseLayout = view.findViewById(R.id.dateplay_choose_layout);
        rootLayout = view.findViewById(R.id.dateplay_select_root);

        // The fragment itself handles clicks; see onClick.
        expandButton.setOnClickListener(this);

        // 1. 计算高度
        // 2. 设置layout params
        // 3. 设置banner height
        int rightPadding = ResUtil.getDimens(getActivity(), R.dimen.lyg_padding_15) * 2;
        // Keeps a 330:77 aspect ratio over the padded width; integer math multiplies before
        // dividing. Example: a 1080 px screen with 45 px padding gives (1080 - 90) * 77 / 330 =
        // 231 px.
        int bannerHeight = (DeviceUtils.getScreenWidth(getActivity()) - rightPadding) * 77 / 330;

        ((RelativeLayout.LayoutParams)bannerLayout.getLayoutParams()).height = bannerHeight;

        // The banner view also gets the height, so its own content matches the resized layout
        // params.
        bannerLayout.setBannerHeight(bannerHeight);

        int tabHeight = ResUtil.getDimens(getActivity(), R.dimen.lyg_padding_50);
        ((RelativeLayout.LayoutParams)selectTab.getLayoutParams()).height = tabHeight;

        // Listeners are set before collapsing, and the chooser always starts hidden with the down
        // arrow.
        initListeners();
        collapseChooserView();
    }

    public final void initListeners() {
        selectTab.setCusOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab selection shows the fill-in page for that tab's game, creating or
                // reusing it.
                showGameFragment(selectTab.getCurrentPlayEntity(tab));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        chooseLayout.setOnFlowItemClickListener(new DatePlaySelectLayout.ItemClickListener() {
            @Override
            public void onItemClick(FlowLayout flowLayout, Object item, int index) {
                RankGamesEntity entity = (RankGamesEntity) item;

                // 更新选择
                selectTab.setPlaySelect(entity, index);
            }

            @Override
            public void onDismiss() {
                // Closing the chooser from inside restores the tab arrow and the collapsed state.
                collapseChooser(DatePlaySelectFragment.this);
            }
        });
    }

    public static void collapseChooser(DatePlaySelectFragment f) {
        f.collapseChooserView();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Toggles the chooser based on its current visibility, not on a stored flag.
        if (v.getId() == R.id.dateplay_select_btn) {
            if (chooseLayout.getVisibility() == View.VISIBLE) {
                // 隐藏
                collapseChooserView();
            } else {
                // 展开
                expandChooser();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void collapseChooserView() {
        selectTab.setShowTabArrow(true);
        selectTab.setTabSelected();

        expandButton.setImageResource(R.drawable.icon_category_choose_down);
        chooseLayout.setVisibility(View.GONE);
    }

    public final void expandChooser() {
        // Made visible first, then filled from the tab's current list and selection so both views
        // show the same game.
        chooseLayout.setVisibility(View.VISIBLE);
        selectTab.setShowTabArrow(false);
        selectTab.setTabSelected();

        expandButton.setImageResource(R.drawable.icon_category_choose_up);
        chooseLayout.setPlayListAndSelect(selectTab.getPlayList(), selectTab.getSelectEntity());
    }

    // 控制动态banner时机
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (bannerLayout != null) {
                // Restarts auto-scrolling every 3000 ms when the fragment becomes visible, and
                // stops it when hidden.
                bannerLayout.startTurning(3000L);
            }
        } else {
            if (bannerLayout != null) {
                bannerLayout.stopTurning();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Releases each view and nulls its field so later callbacks see null. The static play-type
        // cache is also cleared, so getPlayTypes reloads it next time.
        super.onDestroyView();
        if (chooseLayout != null) {
            chooseLayout.destroy();
            chooseLayout = null;
        }

        if (bannerLayout != null) {
            bannerLayout.destroy();
            bannerLayout = null;
        }
        if (selectTab != null) {
            selectTab.destroy();
            selectTab = null;
        }

        fillInFragmentCache.clear();
        fillInFragment = null;
        if (playTypeCache != null) {
            playTypeCache.clear();
            playTypeCache = null;
        }
    }

    public final CustomerFragment getCustomerParent() {
        // Assumes the parent fragment is a CustomerFragment; any other parent throws
        // ClassCastException.
        return (CustomerFragment) getParentFragment();
    }

    public final void showGameFragment(RankGamesEntity entity) {
        if (entity == null) {
            return;
        }

        // The game id as a string becomes the child fragment tag.
        final String fName = String.valueOf(entity.getGame_id());
        DatePlayFillInFragment fillInFragment = null;

        if (fillInFragmentCache.containsKey(entity.getGame_id())) {
            SoftReference<DatePlayFillInFragment> cacheRef = fillInFragmentCache.get(entity.getGame_id());
            if (cacheRef != null) {
                fillInFragment = cacheRef.get();
            }
        }

        if (fillInFragment == null) {
            // A new page inherits the banner-hidden state and the current page's target max
            // height; with no current page the height starts at 0.
            int bannerSnapHeight = this.fillInFragment == null ? 0 : this.fillInFragment.getTargetMaxH();
            fillInFragment = DatePlayFillInFragment.newInstance(entity, bannerLayout.isBannerHidden(), bannerSnapHeight);
        }

        switchFillInFragment(fillInFragment, fName);
        // Re-inserted after switching, so a rebuilt page replaces a cleared soft reference under
        // the same game id.
        fillInFragmentCache.put(entity.getGame_id(), new SoftReference<>(fillInFragment));

        // 更新choose layout的状态
        if (chooseLayout != null && chooseLayout.getVisibility() == View.VISIBLE) {
            chooseLayout.setSelectGameInfo(entity);
        }
    }

    public void switchFillInFragment(DatePlayFillInFragment f, String tag){
        // Switching to the page already shown is a no-op, which avoids an empty transaction.
        if (this.fillInFragment != null && this.fillInFragment == f){
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (this.fillInFragment != null && f.isAdded()) {
            // An already-added page is just shown and the old one hidden, so each page keeps its
            // state. commitAllowingStateLoss lets this run even after state has been saved.
            transaction.hide(this.fillInFragment).show(f).commitAllowingStateLoss();
        } else {

            if (this.fillInFragment == null) {
                // The first page is added into categoryLayout; later new pages are added there
                // while the current one is hidden.
                transaction.add(categoryLayout.getId(), f, tag).commitAllowingStateLoss();
            } else {
                transaction.hide(this.fillInFragment).add(categoryLayout.getId(), f, tag).commitAllowingStateLoss();
            }
        }
        this.fillInFragment = f;
    }

    public static DatePlaySelectTab getSelectTab(DatePlaySelectFragment inst) {
        return inst.selectTab;
    }

    public static void forwardShowGame(DatePlaySelectFragment inst, RankGamesEntity entity) {
        inst.showGameFragment(entity);
    }

    public void selectPlayItem(Object item, int position) {
        // Forwards the item and position unchanged to the parent's onRequestError.
        getCustomerParent().onRequestError(item, position);
    }
}
