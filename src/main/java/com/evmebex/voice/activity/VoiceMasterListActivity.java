/*
 * Shows a paged vertical list of voice master entries inside a pull-to-refresh area, with a
 * rounded header image above the list and a resizable spacer in its footer. fetchPage guards with
 * the loading flag and asks the presenter for a page. The presenter answers through
 * showMasterList, or through showReplayLoading or hideReplayLoading; each of these clears the
 * flag. Idle scrolls, clicks and the one-shot pre-draw hook all go through scrollToPosition, which
 * resizes the spacer, pins the chosen row below the header, selects and plays it, and may refresh
 * the header image. initWidgets reads metrics that initHeader computes, so initHeader must run
 * first.
 */
package com.evmebex.voice.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.entity.MasterDetailsEntity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.empty.LygEmptyView;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.evmebex.voice.R;
import com.evmebex.voice.adapter.VoiceMasterListAdapter;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.rc.RCRelativeLayout;

import app.cache.MmkvHelper;
import app.velnedor.CpResources;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.voice.call.contract.ReplayPresenter;
import app.voice.call.contract.ReplayView;
import voice.presenter.MastersPresenter;
import app.core.widget.decoration.ImageLoadCallback;

import java.io.File;
import java.util.List;

/**
 * 声优列表
 */
public class VoiceMasterListActivity extends BaseMvpActivity<ReplayView,ReplayPresenter> implements ReplayView{

    private TitleBarWhite titleBar;
    private View randomBgView;
    private EvmeBexSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LygEmptyView emptyView;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private WrapContentLinearLayoutManager layoutManager;
    private VoiceMasterListAdapter adapter;
    private int headerHeight;
    private int randomBgHeight;
    private int smallPadding;
    private int cornerRadius;
    private int topMargin;
    private int sidePadding;
    private int screenWidth;
    private int screenHeight;
    private int contentWidth;
    private int itemSpacing;
    private int itemHeight;
    private View headerSpacer;
    private ImageView headerImage;
    /**
     * Page to ask for on the next load-more. It is set to one past the page that last arrived
     * through showMasterList.
     */
    private int nextPage = 1;
    /**
     * Page of the request in flight. showMasterList uses it to choose between replacing the list
     * (page 1) and appending to it.
     */
    private int requestedPage;
    /**
     * True from fetchPage until a presenter callback arrives. While it is set, further fetches are
     * dropped, so load-more and refresh cannot overlap.
     */
    private boolean loading = false;

    /**
     * When a scroll settles, the first fully visible row is snapped into the highlighted slot and
     * played.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateHeaderOnScroll();
            }
        }
    };

    /**
     * With a layout manager present, this snaps to the first fully visible row. Without one,
     * findFirstVisiblePosition returns -1 and bindItemAt then returns at once.
     */
    private void updateHeaderOnScroll() {
        if (layoutManager != null) {
            scrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
        }else {
            bindItemAt(findFirstVisiblePosition());
        }

    }

    /**
     * Returns -1 when there is no layout manager, no adapter or no data rows. Callers treat -1 as
     * nothing to do, since scrollToPosition and bindItemAt reject negative positions.
     */
    private int findFirstVisiblePosition() {
        if (layoutManager == null || adapter == null || adapter.getDataCount() <= 0) {
            return -1;
        }
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * The spacer created here is stored in headerSpacer but sits inside the footer.
     * updateHeaderSpacer later sets its height so the last rows can still scroll up to the pinned
     * offset.
     */
    private View createFooterView() {
        RelativeLayout layout = new RelativeLayout(this);
        headerSpacer = new View(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(headerSpacer, lp);
        return layout;
    }

    /**
     * Runs once after the first layout pass, when the arrow's height and screen position are
     * known. It aligns both arrows and the background view with the highlighted row and derives
     * itemHeight.
     */
    private void setupHeaderLayout() {
        leftArrow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the margin changes below do not trigger this listener again.
                leftArrow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect rect = new Rect();
                leftArrow.getGlobalVisibleRect(rect);
                int h = leftArrow.getHeight();
                // Falls back to the measured height when the laid-out height is still 0.
                if (h <= 0) {
                    h = leftArrow.getMeasuredHeight();
                }
                // Puts the arrow's centre on the centre of the highlighted row. For example,
                // smallPadding 21, headerHeight 270, itemSpacing 45, randomBgHeight 555 and arrow
                // height 60 give 21+270+45+277-30 = 583, using integer halves.
                topMargin = smallPadding + headerHeight + itemSpacing + randomBgHeight / 2 - h / 2;
                ConstraintLayout.LayoutParams lp_left = (ConstraintLayout.LayoutParams) leftArrow.getLayoutParams();
                lp_left.topMargin = topMargin;
                leftArrow.setLayoutParams(lp_left);
                ConstraintLayout.LayoutParams lp_right = (ConstraintLayout.LayoutParams) rightArrow.getLayoutParams();
                lp_right.topMargin = topMargin;
                rightArrow.setLayoutParams(lp_right);
                ConstraintLayout.LayoutParams lp_view = (ConstraintLayout.LayoutParams) randomBgView.getLayoutParams();
                // Shifted up by cornerRadius, so a 30 px radius puts the background top at 553 in
                // the example above.
                lp_view.topMargin = topMargin - cornerRadius;
                randomBgView.setLayoutParams(lp_view);
                // The height left below the highlighted row on screen. rect was read before the
                // margins above changed. With screen height 2340 and arrow top 200, it gives
                // 2340-200-(21+270+45+555) = 1249. Until this runs, itemHeight stays 0 and the
                // spacer keeps zero height.
                itemHeight = screenHeight - rect.top - (smallPadding + headerHeight + itemSpacing + randomBgHeight);
            }

        });
    }

    @Override
    public ReplayPresenter createPresenter() {
        return new MastersPresenter();
    }

    /**
     * The first page is requested right away, and the arrow alignment is queued for after layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        fetchPage(1);
        setupHeaderLayout();
    }

    /**
     * Re-snaps the list once, just before the next draw. The listener removes itself so it fires
     * only once. Returning false cancels that frame, so the corrected scroll position is what gets
     * drawn.
     */
    private void observePreDraw(){
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {

            @Override
            public boolean onPreDraw()
            {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                // 获取第一个可见item的位置
                int position = findFirstVisiblePosition();
                scrollToPosition(position);
                return false;
            }
        });
    }

    /**
     * Drops the call if a request is already running. Otherwise it marks loading and remembers the
     * page so the response can be matched to it.
     */
    private void fetchPage(int page) {
        if (loading) {
            return;
        }
        loading = true;
        requestedPage = page;
        mPresenter.requestReplay(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Stops every playing voice when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopAllPlaying();
        }
    }

    /**
     * Re-snaps the list and replays the highlighted row after returning from the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        observePreDraw();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_voicemasterlist;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.color_2e2e2e), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), false);
    }

    /**
     * Finds the views and computes the pixel metrics that the later layout code uses. The list is
     * inset by sidePadding on both sides.
     */
    @Override
    public void initHeader() {
        titleBar = (TitleBarWhite) findViewById(R.id.voicemaster_title);
        randomBgView = findViewById(R.id.view_random_bg);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.master_recyclerView);
        emptyView = (LygEmptyView) findViewById(R.id.master_emptyview);
        leftArrow = (ImageView) findViewById(R.id.master_leftarrow);
        rightArrow = (ImageView) findViewById(R.id.master_rightarrow);
        titleBar.setTitleBarBackground(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.color_2e2e2e));
        titleBar.setTitleBarWithLeftImage(ResUtil.getString(R.string.a_9001));
        titleBar.setTitleColor(ResUtil.getColor(R.color.lyg_white));
        titleBar.setLeftImage(ResUtil.getDrawable(R.drawable.btn_title_white_back));
        smallPadding = ResUtil.getDimens(this,R.dimen.lyg_padding_7);
        cornerRadius = ResUtil.getDimens(this,R.dimen.lyg_padding_10);
        itemSpacing = ResUtil.getDimens(this, R.dimen.lyg_padding_15);
        sidePadding = ResUtil.getDimens(this, R.dimen.lyg_padding_32);
        screenWidth = DeviceUtils.getScreenWidth(this);
        screenHeight = DeviceUtils.getScreenHeight(this);
        contentWidth = screenWidth - sidePadding * 2;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
        lp.leftMargin = lp.rightMargin = sidePadding;
        lp.width = contentWidth;
        refreshLayout.setLayoutParams(lp);
        // The header keeps a 296:90 aspect ratio against the content width. For example, a 1080 px
        // screen with 96 px side padding gives contentWidth 888, so headerHeight is 888*90/296 =
        // 270.
        headerHeight = (contentWidth * 90) / 296;
        randomBgHeight = ResUtil.getDimens(this,R.dimen.lyg_padding_185);
    }

    @Override
    public void initWidgets() {
        // Pull-to-refresh stays off until showMasterList delivers the first page.
        refreshLayout.setEnabled(false);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the background view and its height, which it uses for the
        // highlighted row.
        adapter = new VoiceMasterListAdapter(this, randomBgView, randomBgHeight);
        adapter.addHeaderView(createHeaderView(headerHeight));
        adapter.addFooterView(createFooterView());
        // Change animations are off and durations are zero or short. The notifyItemChanged call in
        // the append path therefore redraws rows in place.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new ImageLoadCallback(smallPadding,itemSpacing,adapter.getFooterLayoutCount()+1);
        recyclerView.addItemDecoration(itemDecoration);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setAddDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setMoveDuration(50);
        itemAnimator.setChangeDuration(0);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Checks loading again, though fetchPage already ignores calls while a request is
                // running.
                if (!loading) {
                    fetchPage(1);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchPage(nextPage);
            }
        }, recyclerView);

        // Retry from the empty view shows the loading dialog and reloads from page 1.
        emptyView.setOnCusClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                fetchPage(1);
            }
        });
        // The adapter's position is forwarded unchanged.
        adapter.setOnPositionClickListener(new VoiceMasterListAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                scrollToPosition(position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is shifted by the header count so it matches the adapter
                // positions that scrollToPosition expects.
                scrollToPosition(position + VoiceMasterListActivity.this.adapter.getHeaderLayoutCount());
            }
        });
    }

    /**
     * Gives the footer spacer a height of itemHeight only when the target row is among the last
     * few, so those rows can still reach the pinned offset. rowCount is the number of row slots
     * that fit in itemHeight, rounded up. For example, 1249/(555+45) is 2 remainder 49, which
     * gives 3.
     */
    private void updateHeaderSpacer(int position) {
        if (position < 0 || adapter == null) {
            return;
        }
        int lastIndex = adapter.getItemCount() - 1;
        int remain = itemHeight % (randomBgHeight + itemSpacing);
        int rowCount = itemHeight / (randomBgHeight + itemSpacing);
        if (remain != 0) {
            rowCount += 1;
        }
        // This is the threshold position. With 14 adapter items (1 header, 11 data rows, 1 footer,
        // 1 load-more view), lastIndex is 13 and the threshold is 13-(3+1)-1 = 8. Position 8 or
        // higher gets the spacer; lower positions collapse it to 0.
        int height = lastIndex - ( rowCount + adapter.getLoadMoreViewCount()) - adapter.getHeaderLayoutCount();
        if (position >= height) {
            height = itemHeight;
        } else {
            height = 0;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerSpacer.getLayoutParams();
        lp.height = height;
        headerSpacer.setLayoutParams(lp);
    }

    /**
     * Highlights and plays the row at an adapter position. It does nothing while the list is
     * hidden or empty.
     */
    private void bindItemAt(final int position) {
        if (adapter == null) {
            return;
        }
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        int count = adapter.getDataCount();
        if (position < 0 || count <= 0) {
            return;
        }
        int pos = position;
        // Position 0 is the header, so it maps to the first data row.
        if (position == 0) {
            pos = adapter.getHeaderLayoutCount();
        }
        // Playback happens only when selectPosition returns true. The data item is looked up by
        // subtracting the header count.
        if (adapter.selectPosition(pos)) {
            adapter.playMasterVoice(adapter.getVoiceAnimView(pos), adapter.getItem(pos - adapter.getHeaderLayoutCount()), pos, false);
        }
    }

    /**
     * The single entry point for moving the highlight. Valid positions cover the header and the
     * data rows; positions on the load-more view or footer are ignored.
     */
    private void scrollToPosition(int position) {
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        int containCount = count - adapter.getLoadMoreViewCount() - adapter.getFooterLayoutCount();
        if (position < 0 || position >= containCount) {
            return;
        }
        updateHeaderSpacer(position);
        // The header is smoothly scrolled back to the top. Any other row is placed
        // smallPadding+headerHeight+itemSpacing below the list top, the same offset the arrows are
        // aligned to.
        if (position == 0) {
            layoutManager.smoothScrollToPosition(recyclerView, null, position);
        } else {
            layoutManager.scrollToPositionWithOffset(position, smallPadding + headerHeight + itemSpacing);
        }
        bindItemAt(position);
        loadHeaderImage(position);
    }

    /**
     * Wraps the header image in a rounded, clipped container. A non-positive height leaves it at
     * wrap content. Tapping it starts matching through the adapter.
     */
    private View createHeaderView(int height) {
        RCRelativeLayout layout = new RCRelativeLayout(this);
        layout.setClipBackground(true);
        layout.setRadius(cornerRadius);
        headerImage = new ImageView(this);
        headerImage.setImageResource(R.drawable.icon_mastervoice_list_header);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (height > 0) {
            lp.height = height;
        }
        layout.addView(headerImage,lp);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.startMatching();
                }
            }
        });
        return layout;
    }

    /**
     * Only reloads when the target is the header or the first data row.
     */
    private void loadHeaderImage(int position) {
        if (headerImage == null ||
            adapter == null ||
            layoutManager == null ||
            position > adapter.getHeaderLayoutCount()) {
            return;
        }
        // Uses the locally cached copy of the stored image address when that file exists, and
        // otherwise loads the address directly. Both branches use the same header placeholder and
        // crop style.
        String url = MmkvHelper.getStringOrDefault("key_radio_img", "");
        File cache = CpResources.getCachedFile(url);
        if (cache != null && cache.exists()) {
            ImageRequestBuilder params = ImageManager.loadUrl(SourceWrapper.file(cache)).getStyleBuilder();
            params.setBorderColor(R.drawable.icon_mastervoice_list_header);
            params.setEnterAnim(R.drawable.icon_mastervoice_list_header);
            params.setScaleType(ImageView.ScaleType.CENTER_CROP);
            params.build().load3(headerImage);
        } else {
            ImageRequestBuilder params = ImageManager.loadUrl(url).getStyleBuilder();
            params.setBorderColor(R.drawable.icon_mastervoice_list_header);
            params.setEnterAnim(R.drawable.icon_mastervoice_list_header);
            params.setScaleType(ImageView.ScaleType.CENTER_CROP);
            params.build().load3(headerImage);
        }
    }

    /**
     * Ends the load-more footer for good and clears the loading state. The empty view appears if
     * no rows have been loaded.
     */
    @Override
    public void showReplayLoading() {
        if (adapter.getDataCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        refreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
        dismissLoadingDialog();
        loading = false;
    }

    /**
     * Same as above, except load-more stays available for another attempt.
     */
    @Override
    public void hideReplayLoading() {
        if (adapter.getDataCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        dismissLoadingDialog();
        loading = false;
    }

    /**
     * Page 1 replaces all data, enables load-more and pull-to-refresh, and schedules a re-snap for
     * after layout. Later pages append instead.
     */
    @Override
    public void showMasterList(List<MasterDetailsEntity> resultMaps,int remain) {
        if (requestedPage == 1) {
            adapter.setNewData(resultMaps);
            adapter.setEnableLoadMore(true);
            observePreDraw();
            refreshLayout.setEnabled(true);
        } else {
            int startPos = adapter.getItemCount();
            adapter.addData(resultMaps);
            // Refreshes the last old data row. For example, startPos 14 with one footer and one
            // load-more view gives 14-1-1-1 = 11, the last of 11 data rows after the header.
            adapter.notifyItemChanged(startPos - adapter.getFooterLayoutCount() - adapter.getLoadMoreViewCount() - 1);
        }
        // A remain of 0 means no more pages, so the load-more footer is ended.
        if (remain == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        refreshLayout.setRefreshing(false);
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        dismissLoadingDialog();
        nextPage = requestedPage + 1;
        loading = false;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Reported alive until finish has been requested.
     */
    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }

}
