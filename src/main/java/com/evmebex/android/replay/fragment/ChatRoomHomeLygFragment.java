/*
 * Shows the chat-room home screen: a refreshable page with a banner carousel, a three-entry
 * ranking strip, a horizontal row of recommended rooms and a tab strip over a pager with one page
 * per tag. Lazy load, pull-to-refresh, the reload button and an "ACTIVITY_FINISHED" broadcast all
 * call presenter.loadChatRoomTab(category, sortMode, selectedTag), and the answer comes back in
 * showChatRoomTab or showChatRoomTabError. showChatRoomTab fills each section, rebuilds the pager
 * only when the tag list changed since the last answer, and writes the data as JSON to a per-user
 * cache file through RxUtils.io. The flags isRefreshing and firstLoad decide whether loading and
 * failures cover the page with full-screen states or only show a toast.
 */
package com.evmebex.android.replay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomHomeTopCp;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.chatroom.PlayChatBanner;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.adapter.RecommendRoomAdapter;
import com.evmebex.android.replay.widget.PlayChatRoomRankView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.play.R;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;
import com.evmebex.widgets.ChatRoomLoadingStatusView;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.evmebex.widgets.viewpages.SuperViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.replay.ui.ChatRoomPagerAdapter;
import app.homepage.godfall.contract.ChatRoomTabPresenter;
import app.homepage.godfall.contract.ChatRoomTabView;
import app.play.presenter.ChatRoomPresenter;
import app.comment.popup.BannerHolder;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.config.UserSession;
import app.cache.MmkvHelper;
import app.upload.RequestParams;
import app.velnedor.NetworkUtil;
import app.vip.display.VipResourceHelper;
import app.config2.StoragePaths;
import analytics.SensorsTracker;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomHomeLygFragment extends BaseMvpFragment<ChatRoomTabView, ChatRoomTabPresenter> implements ChatRoomTabView, View.OnClickListener {

    public static final String TAG = ChatRoomHomeLygFragment.class.getSimpleName();
    public TitleBarWhite titleBar;
    public EvmeBexRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public ConvenientBanner banner;
    public TextView recommendTitle;
    public RecyclerView recommendList;
    public RecommendRoomAdapter recommendAdapter;
    public PlayChatRoomRankView rankView;
    public SlidingTabLayout tabLayout;
    public SuperViewPager viewPager;

    public ChatRoomPagerAdapter pagerAdapter;

    public ChatRoomLoadingStatusView loadingStatusView;

    /**
     * Passed unchanged into every loadChatRoomTab call; nothing in this class changes it.
     */
    public int category = 0;
    /**
     * Tag of the page to show, sent with each load; empty means showChatRoomTab takes the tag the
     * server returns in data.getTag().
     */
    public String selectedTag = "";

    /**
     * Tag list of the last shown answer, compared with the next answer through data.isSameTags to
     * decide whether the pager must be rebuilt.
     */
    public List<String> tags;

    public String firstTag = "";

    /**
     * While true, showLoading leaves the content on screen, and showChatRoomTab hands the data to
     * ReplayModule; set after every successful show and cleared only by showChatRoomTabError.
     */
    public boolean isRefreshing;
    /**
     * True until the first answer arrives; while it holds, errors replace the page with the empty
     * or network-error view, afterwards they only toast.
     */
    public boolean firstLoad = true;

    public int sortMode = 0;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        loadingStatusView = findViewById(R.id.loadingStatusView);
        // Retry reuses the current category, sort mode and tag, so the reload asks for the same
        // page that failed.
        loadingStatusView.setOnReloadListener(() -> {
            presenter.loadChatRoomTab(category, sortMode, selectedTag);
        });

        refreshLayout = findViewById(R.id.swipe_refresh);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftText(ResUtil.getString(R.string.stringRes1000003));
        titleBar.getLeftText().setOnClickListener(v -> {
            // Only debuggable builds react to a tap on the title by syncing VIP resources.
            if (AppUtils.isDebugable()) VipResourceHelper.syncResources((Callback) null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without a network the spinner is stopped at once and a toast shown, so no request is
        // sent and isRefreshing stays as it was.
        refreshLayout.setOnRefreshListener(layout -> {
            if (!DeviceUtils.isNetWorkConnected(getContext())) {
                refreshLayout.finishRefresh();
                ToastUtil.s(ResUtil.getString(R.string.Res0210));
                return;
            }
            // Set before the request so showLoading does not hide the list behind the loading view
            // during a pull-to-refresh.
            isRefreshing = true;
            presenter.loadChatRoomTab(category, sortMode, selectedTag);
            // Hands the page currently shown in the pager to ReplayModule again alongside the
            // reload.
            selectPage(viewPager.getCurrentItem());
        });
        // Registered once per widget setup and unregistered in onDestroy; both use the application
        // context.
        registerNetworkReceiver();

        appBarLayout = findViewById(R.id.chatroom_appbarlayout);
        banner = findViewById(R.id.banner);
        rankView = findViewById(R.id.guardRL);
        // Indexes 0, 1 and 2 each open the ranking page with "tag" equal to the index; any other
        // index does nothing, as does a missing UserModule.
        rankView.setOnItemClickListener(index -> {
            UserModule userModule = ModuleHolder.getInstance().getUserModule();
            if (userModule == null) {
                return;
            }
            if (index == 0) {
                RequestParams params = RequestParams.create();
                params.put("tag", 0);
                userModule.openUserPageWithTag(getActivity(), params.toJson(), "SCENE_RANKING_LIST");
                UserSession.setPlayFragmentLocation(-1);
            } else if (index == 1) {
                RequestParams params = RequestParams.create();
                params.put("tag", 1);
                userModule.openUserPageWithTag(getActivity(), params.toJson(), "SCENE_RANKING_LIST");
                UserSession.setPlayFragmentLocation(-1);
            } else if (index == 2) {
                RequestParams params = RequestParams.create();
                params.put("tag", 2);
                userModule.openUserPageWithTag(getActivity(), params.toJson(), "SCENE_RANKING_LIST");
                // Only the third entry clears the stored "isNewCp" flag.
                MmkvHelper.saveBoolean("isNewCp", false);
                UserSession.setPlayFragmentLocation(-1);
            }
        });
        recommendTitle = findViewById(R.id.recommendTV);
        recommendList = findViewById(R.id.recommendRV);

        recommendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new RecommendRoomAdapter(getActivity());
        recommendList.setAdapter(recommendAdapter);
        // Until the focus list is loaded the tap is dropped and a refresh of that list is started,
        // so the user must tap again once it has loaded.
        recommendAdapter.setRoomClickListener((position, bean) -> {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule == null || !focusModule.isFocusLoaded()) {
                FocusModule currentFocusModule = ModuleHolder.getInstance().getFocusModule();
                if (currentFocusModule != null) {
                    currentFocusModule.refreshFocusList(getContext());
                }
                return;
            }

            if (bean == null) return;
            // Rooms whose status is 1 or 3 are not entered; the tap only shows a toast.
            boolean isFocus = (bean.getStatus() == 1 || bean.getStatus() == 3);
            if (isFocus) {
                ToastUtil.s(getContext(), ResUtil.getString(R.string.stringRes1000086));
                return;
            }
            ModuleHolder.getInstance().getChatRoomManager().enterRoom(getActivity(), bean.getId(), "聊天室列表（推荐）");
        });

        tabLayout = findViewById(R.id.chat_room_tablayout);
        viewPager = findViewById(R.id.chatroom_viewpager);
        new ArrayList<>();

        // The tapped tab's title becomes selectedTag, so the next reload asks for that tab, and an
        // analytics event records it; a null title leaves selectedTag unchanged.
        tabLayout.setOnTabSelectListener(new SlidingTabLayout.TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
                String title = pagerAdapter.getTitle(position);
                if (title != null) {
                    selectedTag = title;

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("roomhomeClass");
                    tracker.addProperty("homeClass", selectedTag);
                    tracker.track();
                }
            }

            @Override
            public void onTabReselect(int position) {}
        });
    }


    /**
     * Builds a new adapter on each call, owned by the child fragment manager, and binds the tab
     * strip to the pager; showChatRoomTab calls it only when the tag list changed.
     */
    public final void setupPagerAdapter() {
        pagerAdapter = new ChatRoomPagerAdapter(getChildFragmentManager(), viewPager, 0);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Clears the chosen tag and the remembered tag list so the next answer picks the server's tag
     * and is compared against no earlier list.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        selectedTag = "";
        tags = null;
        // A present cachedData is shown straight away and no request is sent; otherwise a request
        // goes out only when the network is up.
        if (cachedData != null) {
            showChatRoomTab(sortMode, cachedData);
        } else {
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                presenter.loadChatRoomTab(category, sortMode, selectedTag);
            } else {
                showNetError();
            }
        }
    }

    // Reloads the tab data when another activity reports that it finished.
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an empty action is ignored.
            if (intent == null || StringUtils.isEmpty(intent.getAction())) return;
            switch (intent.getAction()) {
                // Same steps as pull-to-refresh but with no network check first.
                case "ACTIVITY_FINISHED":
                    isRefreshing = true;
                    presenter.loadChatRoomTab(category, sortMode, selectedTag);
                    selectPage(viewPager.getCurrentItem());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must pair with registerNetworkReceiver; the receiver is held with the application context,
     * so it would outlive this fragment if left registered.
     */
    public final void unregisterNetworkReceiver() {
        ProcessBroadcastCenter.getInstance().unregisterReceiver(AppMaster.getInstance().getAppContext(), networkReceiver);
    }

    public final void registerNetworkReceiver() {
        ProcessBroadcastCenter.getInstance().registerReceiver(AppMaster.getInstance().getAppContext(), networkReceiver);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return new ChatRoomPresenter();
    }

    @Override
    public void showChatRoomTab(int sortMode, MainTabChatRoomData data) {
        // Stops the spinner first so it also ends when the data is null.
        refreshLayout.finishRefresh();
        firstLoad = false;
        if (data == null) {
            showEmptyState();
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        loadingStatusView.setVisibility(View.GONE);
        showBanners(data.getBanners());

        List<ChatRoomUserEntity> guards = data.getGxb();
        List<ChatRoomUserEntity> gods = data.getCab();

        ChatRoomHomeTopCp topCp = data.getTopCp();

        // The ranking strip is hidden only when all three sources are null; empty lists still show
        // it.
        if (guards == null && gods == null && topCp == null) {
            rankView.setVisibility(View.GONE);
        } else {
            rankView.initTopUserAvatar(guards, gods, data.getTopCp());
            rankView.setVisibility(View.VISIBLE);
        }

        // A tag already chosen by the user wins over the server's tag.
        if (StringUtils.isEmpty(selectedTag)) {
            selectedTag = data.getTag();
        }
        List<String> tags = data.getTags();
        tabLayout.setVisibility(View.VISIBLE);
        // A chosen tag missing from the list falls back to the first tag; with tags ["A","B"] and
        // selectedTag "C", selectedTag becomes "A" and the pager opens page 0.
        if (tags != null && tags.size() > 0) {
            firstTag = tags.get(0);
            if (!tags.contains(selectedTag)) {
                selectedTag = firstTag;
            }
            List<ChatRoomEntity> rooms = data.getRooms();

            // When the tags equal the previous list the existing pages are kept and not refilled
            // with this data.
            if (!data.isSameTags(this.tags)) {
                setupPagerAdapter();
                pagerAdapter.setData(tags, data);

                // Selects the page whose tag matches selectedTag; if a tag repeats, the last match
                // is the one left selected.
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).equals(selectedTag)) {
                        viewPager.setCurrentItem(i);
                    }
                }
                tabLayout.notifyDataSetChanged();
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
        List<ChatRoomEntity> recommendRooms = data.getRecommendRooms();
        if (recommendRooms == null || recommendRooms.isEmpty()) {
            recommendTitle.setVisibility(View.GONE);
            recommendList.setVisibility(View.GONE);
        } else {
            recommendTitle.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.VISIBLE);
            recommendAdapter.setDatas(recommendRooms);
            recommendAdapter.notifyDataSetChanged();
        }

        // Stored only after the comparison above so the next answer is compared with this list.
        this.tags = data.getTags();
        // Stops the user from dragging the app bar; runs after each successful show.
        disableAppBarDrag();

        // The first answer after lazy load has isRefreshing false and is not handed to
        // ReplayModule; the line below sets it, so every later answer is.
        if (isRefreshing) {
            Fragment parentFragment = getParentFragment();
            ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
            if (replayModule != null)
                replayModule.attachTabFragment(parentFragment, sortMode, data);
        }
        isRefreshing = true;

        // Overwrites, with append false, a file in the data cache dir whose name is built from
        // "home_data_%s.json" and the current user id.
        RxUtils.io(this, new RxUtils.RxSimpleTask() {
            @Override
            @NonNull
            public Object doSth(Object... args) {
                FileUtils.writeFileFromString(StoragePaths.getDataCacheDirPath() + ResUtil.getString("home_data_%s.json", UserSession.getHxUserId()), new Gson().toJson(data), false);
                return super.doSth(args);
            }
        });
    }

    /**
     * Does nothing before setupPagerAdapter has run; otherwise passes the cached page fragment at
     * that position, possibly null, to ReplayModule.
     */
    public final void selectPage(int position) {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getCachedFragment(position);
            ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
            if (replayModule != null) {
                replayModule.attachReplayFragment(fragment);
            }
        }
    }

    @Override
    public void showChatRoomTabError(int sortMode, String msg) {
        isRefreshing = false;
        refreshLayout.finishRefresh();
        if (firstLoad) {
            // On the first load, codes -10002 and -10001 show the network-error view; any other
            // code hides the banner and tabs and shows the empty view.
            if (sortMode == -10002 || sortMode == -10001) {
                showNetError();
            } else {
                banner.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);

                showEmptyState();
            }
        } else {
            ToastUtil.s(msg);
        }
    }

    /**
     * Read only by onLazyLoad, where a non-null value is shown without a request.
     */
    public MainTabChatRoomData cachedData;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showError(String msg) {

    }

    public final void showBanners(final List<PlayChatBanner> banners) {
        // Null or empty input hides the carousel.
        if (null == banners || banners.size() <= 0) {
            banner.setVisibility(View.GONE);
            banner.notifyDataSetChanged();
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setPages(() -> {
                BannerHolder bannerHolder = new BannerHolder();
                return bannerHolder;
            }, banners)
                    .setPageIndicator(new int[]{R.drawable.ic_cp_page_indicator, R.drawable
                            .ic_cp_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicatorBottom(15)
                    .setOnItemClickListener(position -> {
                        // The jump address goes to GiftModule.showGiftTip; when that returns false
                        // the gift entry for that address is removed and the stored play-fragment
                        // location is reset to -1.
                        if (null != banners && banners.size() > 0) {
                            String jumpUrl = banners.get(position).getJump();
                            GiftModule module = ModuleHolder.getInstance().getGiftModule();
                            if (module != null && !module.showGiftTip(getContext(), jumpUrl)) {
                                module.removeGift(jumpUrl);
                                UserSession.setPlayFragmentLocation(-1);
                            }

                            // Each click is reported to analytics with the banner's id and title.
                            PlayChatBanner b = banners.get(position);
                            if (b != null) {
                                SensorsTracker tracker = new SensorsTracker();
                                tracker.setEventName("PeiwanBanner");
                                tracker.addProperty("bannerID", b.getId());
                                tracker.addProperty("bannerName", b.getTitle());
                                tracker.addProperty("Point", "聊天室首页");
                                tracker.track();
                            }
                        }
                    });
            // Looping, manual swiping and the page dots are on only when there is more than one
            // banner.
            banner.setCanLoop(banners.size() > 1 ? true : false);
            banner.setManualPageable(banners.size() > 1 ? true : false);
            banner.setPointViewVisible(banners.size() > 1 ? true : false);
            // 3000 is the same turning interval used in onResume and onHiddenChanged.
            banner.startTurning(3000);
            banner.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled and cached pages dropped before the base class tears
        // down, then the app-wide receiver is removed.
        if (presenter != null) presenter.cancelRequestOnDestroy();
        if (pagerAdapter != null) pagerAdapter.clearCache();
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops the carousel while the fragment is hidden and restarts it when shown again.
        if (hidden) {
            if (banner != null) banner.stopTurning();
        } else {
            if (banner != null) banner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        // Stops the carousel and ranking animation while paused; onResume restarts both.
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }

        if (rankView != null) rankView.pauseAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startTurning(3000);
        }

        if (rankView != null) rankView.restartAnim();
    }

    /**
     * Requires appBarLayout to sit in a CoordinatorLayout with an AppBarLayout.Behavior; otherwise
     * the cast fails or getBehavior() returns null and this throws.
     */
    public void disableAppBarDrag() {
        ((AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).getBehavior())
                .setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
    }

    @Override
    public void showLoading() {
        // Skipped when detached or refreshing; the work is posted to the UI thread because the
        // presenter may call from another thread.
        if (isAlived() && !isRefreshing) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setVisibility(View.GONE);
                    loadingStatusView.showLoading();
                }
            });
        }

    }

    @Override
    public void dismissLoading() {
        if (isAlived()) {
            if (loadingStatusView != null) loadingStatusView.dismissLoading();

        }
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * Hides the whole refreshable page and shows the empty view in its place.
     */
    public final void showEmptyState() {
        refreshLayout.setVisibility(View.GONE);
        loadingStatusView.showEmpty();
    }

    public final void showNetError() {
        // After the first answer a network failure leaves the shown content in place.
        if (firstLoad) {
            refreshLayout.setVisibility(View.GONE);
            loadingStatusView.showNetError();
        }
    }

}
