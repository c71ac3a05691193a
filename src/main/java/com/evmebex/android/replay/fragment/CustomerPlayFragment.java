/*
 * Shows a paged, vertical play-home feed driven by a presenter, with a locally cached first page
 * and a floating pendant banner image. On lazy load it shows the loading image, paints the cached
 * snapshot read on an io thread, then asks the presenter for page 0. The view callbacks
 * showPlayHomeFeed, showError and showChatRooms then replace or append adapter data, and store the
 * first page and a "cacheHotTime" stamp that refreshIfStale later compares against server time.
 * The shared field page drives both paging and cache use. Lifecycle and visibility callbacks start
 * and stop the adapter's banner carousels and release or restore images.
 */
package com.evmebex.android.replay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.events.replay.DataSynEvent;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DateUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.CustomerPlayFeedAdapter;
import com.evmebex.android.replay.bean.PlayHomeFeedData;
import com.evmebex.android.replay.entity.HttpDataCache;
import com.evmebex.android.replay.entity.PlayDataFeedEntity;
import com.evmebex.android.replay.entity.PlayHomeBanner;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.play.R;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.homepage.godfall.contract.PlayHomeFeedPresenter;
import app.homepage.godfall.contract.PlayHomeFeedView;
import app.play.presenter.HomeFeedPresenter;
import app.order.time.PlayFeedViews;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import analytics.SensorsTracker;
import app.cache2.HttpCacheDao;
import app.velnedor.CpResources;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.voice.IjkVoicePlayer;
import app.widget.DrawableTextHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the feed view contract and the adapter's load-more listener, so the adapter calls
 * onLoadMoreRequested back on this fragment to page in more items.
 */
public class CustomerPlayFragment extends BaseMvpFragment<PlayHomeFeedView, PlayHomeFeedPresenter>
        implements PlayHomeFeedView, BaseQuickAdapter.RequestLoadMoreListener {

    public final static String TAG = CustomerPlayFragment.class.getSimpleName();

    public EvmeBexSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView loadingView;
    public ImageView pendantView;
    public TextView emptyTextView;
    public CustomerPlayFeedAdapter feedAdapter;

    /**
     * Gates showLoading. Lazy load, pull-to-refresh, load-more and stale refresh set it false;
     * only the empty-state tap sets it true, so the dialog appears only for that retry.
     */
    public boolean shouldShowLoading = true;
    /**
     * False after the view is created and true only once onLazyLoad has finished its calls;
     * refreshIfStale requires it, so the stale check inside onLazyLoad itself never triggers a
     * refresh.
     */
    public boolean dataReady;

    /**
     * Next page to request: 0 means the first page, which also allows the cache to be shown and
     * rewritten; it is then set from the response's getP(), and -1 means no further pages exist.
     */
    public int page;

    public CustomerPlayFragment() {
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_customer_play;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public HomeFeedPresenter createPresenter() {
        return new HomeFeedPresenter();
    }

    @Override
    public void onLazyLoad() {
        shouldShowLoading = false;
        reloadFeeds();
        refreshIfStale(true);
        dataReady = true;
    }

    public final void loadCachedFeeds() {
        try {
            // Runs the cache lookup and Gson parse on an io thread. Without a cache entry the
            // stream completes without emitting, so onNext never runs and the loading image stays
            // until a network callback hides it.
            Observable.create((ObservableOnSubscribe<PlayHomeFeedData>) it -> {
                HttpDataCache cached = HttpCacheDao.getInstance().findCache("data_play_home_cache");
                if (cached != null) {
                    String cacheValue = cached.getValue();
                    it.onNext(new Gson().fromJson(cacheValue, PlayHomeFeedData.class));
                }
                it.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PlayHomeFeedData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PlayHomeFeedData playHomeFeedData) {
                            // The cached snapshot is applied only while page is still 0; once a
                            // network response has moved page off 0, the older cached result is
                            // dropped instead of overwriting newer data.
                            if (playHomeFeedData != null && page == 0) {
                                List<PlayDataFeedEntity> list = playHomeFeedData.getFeeds();
                                if (list != null && list.size() > 0) {
                                    PlayFeedViews.parseFeedList(list);
                                    feedAdapter.setNewData(list);
                                    refreshFeeds();
                                }
                                // Posted so visibility changes run on the view's message queue; an
                                // absent or empty cached list shows the empty state.
                                loadingView.post(() -> {
                                    loadingView.setVisibility(View.GONE);
                                    showEmptyState(list == null || list.size() == 0);
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Only covers building and subscribing the stream; failures inside the stream go to
            // the onError callback.
            e.printStackTrace();
        }
    }

    /**
     * 重新加载
     */
    public void reloadFeeds() {
        // The cache read is asynchronous and its onNext is delivered later on the main thread, so
        // it already sees the page = 0 set here.
        loadingView.post(() -> loadingView.setVisibility(View.VISIBLE));
        loadCachedFeeds();
        page = 0;
        presenter.loadPlayHomeFeed(page);
    }

    /**
     * 加载更多
     */
    public final void loadMoreFeeds() {
        // -1 was stored from a response that reported no more pages, so the adapter is told to
        // show its end state and no request is sent.
        if (page == -1) {
            feedAdapter.loadMoreEnd();
        } else {
            presenter.loadPlayHomeFeed(page);
        }
    }

    public final void checkPendant() {
        // Marks the play fragment location as 1 in the session, only once the focus module exists
        // and reports its data loaded.
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule != null && focusModule.isFocusLoaded()) {
            UserSession.setPlayFragmentLocation(1);
        }
    }

    public final void updatePendantBanner() {
        // Scans the feed for entries of item type 7 and uses the first element of each one's list
        // as the pendant; with several such entries the last one processed decides the pendant's
        // state.
        if (feedAdapter == null) return;
        List<PlayDataFeedEntity> entityList = feedAdapter.getData();
        if (entityList.isEmpty()) return;
        for (PlayDataFeedEntity itemEntity : entityList) {
            if (7 == itemEntity.getItemType()) {
                // An empty or missing list hides the pendant and stops the scan.
                if (itemEntity.getList() == null || itemEntity.getList().isEmpty()) {
                    pendantView.setVisibility(View.GONE);
                    break;
                }
                // The cast requires type-7 entries to hold PlayHomeBanner objects; any other
                // element type throws here.
                PlayHomeBanner banner = (PlayHomeBanner) itemEntity.getList().get(0);
                if (banner != null) {
                    // Only a locally cached image is shown. Otherwise a download starts and the
                    // pendant stays hidden, so it can appear on a later refreshFeeds call once the
                    // file is cached.
                    if (CpResources.isCached(banner.getImg())) {
                        pendantView.setVisibility(View.VISIBLE);
                        File res = CpResources.getCachedFile(banner.getImg());
                        if (res != null) {
                            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.file(res)).getStyleBuilder();
                            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            builder.build().load3(pendantView);
                            pendantView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                        // When showGiftTip returns false for the banner's jump
                                        // value, the gift tied to that jump is removed.
                                        if (giftModule != null && !giftModule.showGiftTip(activity, banner.getJump())) {
                                            giftModule.removeGift(banner.getJump());
                                        }
                                    }
                                    // Records a pendant click with the banner's id and title
                                    // before the auto-track call.
                                    SensorsTracker sensorsTracker = new SensorsTracker();
                                    sensorsTracker.setEventName("PendantClick");
                                    sensorsTracker.addProperty("PendantID", banner.getId());
                                    sensorsTracker.addProperty("PendantName", banner.getTitle());
                                    sensorsTracker.track();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    } else {
                        CpResources.downloadRes(banner.getImg(), false);
                        pendantView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void refreshIfStale(boolean refreshPendent) {
        // Sends the page-view analytics event on every call, whether or not a refresh follows.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("payplayhome");
        sensorsTracker.addProperty("payplayhomeName", getString(R.string.a_1598));
        sensorsTracker.track();
        if (refreshPendent) {
            checkPendant();
        }
        // A missing stamp defaults to 0. The stamp is written by showPlayHomeFeed for page 0 and
        // by showChatRooms, and compared against server time rather than the device clock.
        long lastUpTime = MmkvHelper.getLongOrDefault("cacheHotTime", 0L);
        long curTime = TimeManager.getInstance().getServiceTime();
        long cd = DateUtils.cdLongTime(lastUpTime, curTime);
        // A refresh needs a presenter, a finished first lazy load, and a gap of at least 300 (5 *
        // 60) in the units cdLongTime returns.
        if (presenter != null && dataReady && cd >= 5 * 60) {
            shouldShowLoading = false;
            presenter.refreshPlayHomeFeed();
        }
    }

    /**
     * Re-evaluates the pendant from current adapter data, then lets the adapter update its act
     * items; called after new data, on resume and when the fragment becomes visible.
     */
    public final void refreshFeeds() {
        updatePendantBanner();
        if (feedAdapter != null) {
            feedAdapter.notifyActItems();
        }
    }

    /**
     * Picks message and icon by network state: the no-data text and icon when connected, the
     * network-failure ones when offline. The icon goes in compound-drawable position 1.
     */
    public final void showEmptyState(boolean isVisible) {
        if (emptyTextView == null) return;
        boolean isNetWorkConnected = DeviceUtils.isNetWorkConnected(getContext());
        emptyTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        emptyTextView.setText(isNetWorkConnected ? ResUtil.getString(R.string.a_0823) :
                ResUtil.getString(R.string.a_2373));
        DrawableTextHelper.setCompoundDrawable(AppMaster.getInstance().getAppContext(), emptyTextView,
                isNetWorkConnected ? R.drawable.icon_no_data : R.drawable.icon_network_fail, 1);
        // Tapping the empty view retries the first page; shouldShowLoading is set true so the
        // following showLoading call actually shows the dialog.
        emptyTextView.setOnClickListener(v -> {
            page = 0;
            shouldShowLoading = true;
            showLoading();
            presenter.loadPlayHomeFeed(page);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void notifyAdapterChanged() {
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any DataSynEvent, whatever its what value, resets a busy voice player and redraws every row;
     * an idle player leaves the list untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataSynEvent event) {
        int eventId = event.what;
        if (IjkVoicePlayer.getInstance().isBusy()) {
            IjkVoicePlayer.getInstance().reset();
            notifyAdapterChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the refresh layout. When offline it stops the refresh spinner and marks the
        // load as failed with loading more still enabled, so the adapter can offer a retry instead
        // of ending the list.
        refreshLayout.post(() -> {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                refreshLayout.setRefreshing(false);
                feedAdapter.setEnableLoadMore(true);
                feedAdapter.loadMoreFail();
            } else {
                shouldShowLoading = false;
                loadMoreFeeds();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback and drops pendant and act images while paused; onResume restores
        // them through refreshFeeds.
        if (IjkVoicePlayer.getInstance().isBusy()) {
            IjkVoicePlayer.getInstance().reset();
        }
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
        if (feedAdapter != null) {
            Map<Integer, ConvenientBanner> bannerMap = feedAdapter.getBannerMap();
            for (Map.Entry<Integer, ConvenientBanner> entry : bannerMap.entrySet()) {
                ConvenientBanner banner = entry.getValue();
                if (banner != null) {
                    // Restarts every carousel the adapter tracks, turning every 3000 ms.
                    banner.startTurning(3000);
                }
            }
        }
        refreshFeeds();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Redraws the list and stops all carousels so none keep turning while the fragment is
        // stopped.
        notifyAdapterChanged();
        if (feedAdapter != null) {
            Map<Integer, ConvenientBanner> bannerMap = feedAdapter.getBannerMap();
            for (Map.Entry<Integer, ConvenientBanner> entry : bannerMap.entrySet()) {
                ConvenientBanner banner = entry.getValue();
                if (banner != null) {
                    banner.stopTurning();
                }
            }
        }
    }

    public final void onResumeHook() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Reset on every view creation so a recreated view does not run stale refreshes before its
        // own lazy load.
        dataReady = false;
    }

    /**
     * Swaps the pendant to the transparent drawable and clears the adapter's act images to free
     * memory; refreshFeeds repopulates both.
     */
    public final void releaseResources() {
        if (pendantView != null) {
            pendantView.setImageResource(R.drawable.trans);
        }
        if (feedAdapter != null) {
            feedAdapter.clearActImages();
        }
    }

    public final void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recycler);
        loadingView = view.findViewById(R.id.iv_loading);
        pendantView = view.findViewById(R.id.pendants);
        emptyTextView = view.findViewById(R.id.tv_empty_text);

        // The adapter must exist before the layout manager and load-more listener are attached;
        // the cast requires the layout manager to be a LinearLayoutManager.
        feedAdapter = new CustomerPlayFeedAdapter(recyclerView);
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(feedAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Act items are refreshed only when scrolling settles, not on each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && feedAdapter != null) {
                    feedAdapter.notifyActItems();
                }
            }
        });
        feedAdapter.setOnLoadMoreListener(this, recyclerView);
        // Pull-to-refresh reloads page 0 without the loading dialog and stops any busy voice
        // playback.
        refreshLayout.setOnRefreshListener(() -> {
            shouldShowLoading = false;
            page = 0;
            presenter.loadPlayHomeFeed(page);
            if (IjkVoicePlayer.getInstance().isBusy()) {
                IjkVoicePlayer.getInstance().reset();
            }
        });
    }

    @Override
    public void showPlayHomeFeed(PlayHomeFeedData playHomeFeedData) {
        // A null response counts as a failure: the empty state appears only if the adapter holds
        // nothing, and load-more is marked failed.
        refreshLayout.setRefreshing(false);
        loadingView.post(() -> loadingView.setVisibility(View.GONE));
        if (playHomeFeedData == null) {
            showEmptyState(feedAdapter.getData() == null || feedAdapter.getData().size() == 0);
            feedAdapter.loadMoreFail();
            return;
        }
        List<PlayDataFeedEntity> list = playHomeFeedData.getFeeds();
        if (list == null) {
            list = new ArrayList<>();
        }
        PlayFeedViews.parseFeedList(list);
        // Page 0 replaces the list and rewrites the cache plus the "cacheHotTime" stamp; later
        // pages are appended. Example: page 0 returns p = 2, so load-more requests 2; that returns
        // p = -1, so loadMoreEnd is shown and later load-more calls send no request.
        if (page == 0) {
            HttpCacheDao.getInstance().putCache("data_play_home_cache", playHomeFeedData);
            MmkvHelper.saveLong("cacheHotTime", TimeManager.getInstance().getServiceTime());
            feedAdapter.setNewData(list);
            refreshFeeds();
        } else {
            feedAdapter.addData(list);
            feedAdapter.loadMoreComplete();
        }
        page = playHomeFeedData.getP();
        if (page == -1) {
            feedAdapter.loadMoreEnd();
        }
        // Checked after the adapter update, so an empty first page with no earlier data shows the
        // empty state.
        showEmptyState(feedAdapter.getData() == null || feedAdapter.getData().size() == 0);
    }

    @Override
    public void showChatRooms(List<ChatRoomEntity> chatRoomEntityList) {
        // A chat-room result also counts as fresh data for the stale check. Each entry with ty 4
        // gets the room list as its JSON body, and the whole list is redrawn once per matching
        // entry.
        MmkvHelper.saveLong("cacheHotTime", TimeManager.getInstance().getServiceTime());
        List<PlayDataFeedEntity> list = feedAdapter.getData();
        if (list != null && list.size() > 0) {
            for (PlayDataFeedEntity entity : list) {
                if (entity.getTy() == 4) {
                    entity.setBody(new Gson().toJson(chatRoomEntityList));
                    feedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Beyond the base handling, stops the spinner and loading image. A page of -1 shows the
        // end state, any other page a retryable load-more failure.
        super.showError(errorMsg);
        refreshLayout.setRefreshing(false);
        loadingView.post(() -> loadingView.setVisibility(View.GONE));
        if (feedAdapter != null) {
            showEmptyState(feedAdapter.getData() == null || feedAdapter.getData().size() == 0);
            if (page == -1) {
                feedAdapter.loadMoreEnd();
            } else {
                feedAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showLoading() {
        // Shown only while the fragment is alive and loading was requested through
        // shouldShowLoading.
        if (isAlived() && shouldShowLoading) {
            showDefaultLoadingDialog(getActivity());
        }
    }

    @Override
    public void dismissLoading() {
        if (isAlived()) {
            dismissLoadingDialog2();
        }
    }

    /**
     * Ignored until the base class reports the view created. Becoming visible restarts carousels
     * and refreshes pendant and act items; becoming hidden stops carousels and releases images.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            if (isVisibleToUser) {
                if (feedAdapter != null) {
                    Map<Integer, ConvenientBanner> bannerMap = feedAdapter.getBannerMap();
                    for (Map.Entry<Integer, ConvenientBanner> entry : bannerMap.entrySet()) {
                        ConvenientBanner banner = entry.getValue();
                        if (banner != null) {
                            banner.startTurning(3000);
                        }
                    }
                }
                refreshFeeds();
            } else {
                if (feedAdapter != null) {
                    Map<Integer, ConvenientBanner> bannerMap = feedAdapter.getBannerMap();
                    for (Map.Entry<Integer, ConvenientBanner> entry : bannerMap.entrySet()) {
                        ConvenientBanner banner = entry.getValue();
                        if (banner != null) {
                            banner.stopTurning();
                        }
                    }
                }
                releaseResources();
            }
        }
    }
}
