/*
 * Lists the current user's winning records in a dialog that supports pull-to-refresh and paged
 * loading. refreshData and loadMore ask the presenter for a page, and the presenter answers
 * through showWinningRecords, onWinningRecordsEmpty or onWinningRecordsError. The page, refreshing
 * and winningRecords fields together decide whether a response replaces or extends the list. At
 * most 500 rows are shown, after which paging stops. initWidgets binds the views and the adapter,
 * and those must be ready before onViewCreated triggers the first refresh.
 */
package com.evmebex.chatroom.bbox.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.BottomDialogWinningRecordAdapter;
import com.evmebex.chatroom.bbox.widgets.TreasureExceptionView;
import com.evmebex.chatroom.entity.ChatRoomWinningRecordInfo;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.common.chatroom.presenter.WinningRecordPresenterImpl;
import app.chatroom.ui.LoadEndTextLoadMoreView;
import app.chatroom.mvp.WinningRecordPresenter;
import app.chatroom.mvp.WinningRecordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomDialogWinningRecord extends com.evmebex.base.fragment.BaseBoxDialogFragment<WinningRecordView, WinningRecordPresenter> implements WinningRecordView, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = BottomDialogWinningRecord.class.getSimpleName();
    /**
     * All rows loaded so far; replaced by the first page on a refresh, and later pages are
     * appended.
     */
    public List<ChatRoomWinningRecordInfo.ChatRoomWinningRecordInner> winningRecords;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public BottomDialogWinningRecordAdapter adapter;
    public LoadEndTextLoadMoreView loadMoreView = new LoadEndTextLoadMoreView();
    public TreasureExceptionView errorView;
    public EvmeBexSwipeRefreshLayout refreshLayout;
    /**
     * Page number of the last request, starting at 1; it is stepped back when a later page comes
     * back empty.
     */
    public int page = 1;
    /**
     * True from refreshData until stopLoading runs; tells showWinningRecords to replace rather
     * than append.
     */
    public boolean refreshing;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_bottom_dialog_winning_record;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        winningRecords = new ArrayList<>();
        closeButton = findViewById(R.id.iv_close);
        refreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler);
        errorView = findViewById(R.id.error_view);
        initAdapter();
    }

    public void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null) {
            Window window = dialog.getWindow();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Objects.requireNonNull(window).setLayout(displayMetrics.widthPixels, (int) (displayMetrics.heightPixels * 0.6));
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Called at the end of initWidgets, so the RecyclerView, refresh layout and close button are
     * already bound.
     */
    public final void initAdapter() {
        adapter = new BottomDialogWinningRecordAdapter();
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Stable ids and switched-off change animations keep rows from flashing when setNewData
        // replaces the list.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(loadMoreView);
        // Scrolling near the end calls onLoadMoreRequested on this dialog.
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this::refreshData);
        closeButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers the work to the UI thread's queue. When offline, the page counter is left
        // unchanged and the load-more footer is marked failed but stays enabled, so the same page
        // can be retried.
        refreshLayout.post(() -> {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                stopLoading();
                adapter.setEnableLoadMore(true);
                adapter.loadMoreFail();
            } else {
                loadMore();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
    }

    @Override
    public WinningRecordPresenter createPresenter() {
        return new WinningRecordPresenterImpl();
    }

    /**
     * A first page that is null or empty shows the empty state. Any non-empty page replaces or
     * extends the list. An empty later page undoes the page increment and ends paging: if page 3
     * is empty, page drops back to 2 and paging ends.
     */
    @Override
    public void showWinningRecords(List<ChatRoomWinningRecordInfo.ChatRoomWinningRecordInner> winningRecordInners) {
        if (page == 1 && (null == winningRecordInners || winningRecordInners.size() <= 0)) {
            updateViewState(false, true);
        } else if (null != winningRecordInners && winningRecordInners.size() > 0) {
            if (refreshing) {
                // The presenter's list object itself is kept, and later pages are appended to it.
                winningRecords = winningRecordInners;
            } else {
                winningRecords.addAll(winningRecordInners);
            }
            // Display is capped at 500 rows: with 480 held and 30 more arriving, 510 rows are
            // stored but only the first 500 are handed to the adapter, and paging ends with the
            // limit label.
            if (winningRecords.size() > 500) {
                adapter.setNewData(winningRecords.subList(0, 500));
                showMaxRecordLabel();
            } else if (winningRecords.size() == 500) {
                adapter.setNewData(winningRecords);
                showMaxRecordLabel();
            } else {
                adapter.setNewData(winningRecords);
            }
            // The list is non-empty in this branch, so this always shows the list and hides the
            // error view.
            updateViewState(false, winningRecords == null || winningRecords.size() == 0);
        } else {
            page--;
            onLoadMoreEnd();
        }
    }

    /**
     * Ends paging and sets the footer's end text to the record-limit message, with end text
     * enabled so the message can show.
     */
    public final void showMaxRecordLabel() {
        loadMoreView.setLoadEndEnabled(true);
        onLoadMoreEnd();
        loadMoreView.setLoadEndText(getResources().getString(R.string.chat_room_label_box_most_record));
    }

    @Override
    public void onWinningRecordsEmpty() {
        // Counts as empty only when there is no adapter or the data list holds no rows, so rows
        // already shown stay visible.
        updateViewState(false, adapter == null || adapter.getData() == null || adapter.getData().isEmpty());
    }

    @Override
    public void onWinningRecordsError() {
        updateViewState(true, false);
    }

    /**
     * Always clears the loading indicators first. Error and empty are shown the same way: the list
     * is hidden and the error view shows the empty-data message.
     */
    public final void updateViewState(boolean isError, boolean isEmpty) {
        stopLoading();
        if (isEmpty || isError) {
            refreshLayout.setVisibility(View.GONE);
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorView.showText(getResources().getString(R.string.chat_room_label_box_empty_data));
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches off the footer's end text while a further page is pending; refreshData and
     * showMaxRecordLabel switch it back on.
     */
    public final void loadMore() {
        page++;
        loadMoreView.setLoadEndEnabled(false);
        getPresenter().loadWinningRecords(Long.valueOf(UserSession.getHxUserId()), page);
    }

    /**
     * Restarts from page 1 with refreshing set, so the response replaces the current rows.
     */
    public final void refreshData() {
        page = 1;
        refreshing = true;
        refreshLayout.setRefreshing(true);
        loadMoreView.setLoadEndEnabled(true);
        getPresenter().loadWinningRecords(Long.valueOf(UserSession.getHxUserId()), page);
    }

    /**
     * Clearing refreshing here means any response that arrives after this is appended rather than
     * treated as a refresh.
     */
    public final void stopLoading() {
        refreshing = false;
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    public final void onLoadMoreEnd() {
        stopLoading();
        if (null != adapter) {
            adapter.loadMoreEnd();
        }
    }
}
