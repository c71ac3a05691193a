/*
 * Shows one chat room's ranking list in a lazily loaded MVP fragment. The arguments pick a rank
 * type and a room id. onLazyLoad starts the refresh spinner and asks the presenter for the
 * matching rank, and the presenter answers through showUserRank, showError or showEmpty.
 * showUserRank fills the adapter and the bottom view that holds the owner entry, while
 * showEmptyView stops and disables the refresh layout and turns the empty text into a retry
 * button. onLazyLoad relies on initWidgets having run first, since it uses refreshLayout and the
 * fields read from the arguments.
 */
package com.evmebex.chatroom.view.rankview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.rank.presenter.UserRankPresenter;
import app.rank.presenter.UserRankView;
import app.rank.presenter.UserRankPresenterImpl;
import app.widget.DrawableTextHelper;

public class RoomRankListFragment extends BaseMvpFragment<UserRankView, UserRankPresenter> implements UserRankView {
    public static final String TAG = RoomRankListFragment.class.getSimpleName();
    public RoomRankListAdapter adapter;
    /**
     * Taken from the "type" argument: 0 loads the week rank and 1 the user rank, while any other
     * value makes requestRankData send no request.
     */
    public int rankType;
    public RecyclerView recyclerView;
    /**
     * Taken from the "chatRoomId" argument, and stays 0 when the fragment has no arguments bundle.
     */
    public long chatRoomId;
    public RankBottomView rankBottomView;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout refreshLayout;

    @Override
    public UserRankPresenter createPresenter() {
        return new UserRankPresenterImpl();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLazyLoad() {
        refreshLayout.setRefreshing(true);
        requestRankData();
    }

    /**
     * Also serves as the retry action of the empty text, so a tap repeats the same request for the
     * current rankType and chatRoomId.
     */
    public final void requestRankData() {
        switch (rankType) {
            case 0:
                presenter.loadWeekRank(chatRoomId);
                break;
            case 1:
                presenter.loadUserRank(chatRoomId);
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.view_rank_list_fragment_layout;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        recyclerView = (RecyclerView) findViewById(R.id.rv_chatroom_rank);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        refreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rankBottomView = (RankBottomView) findViewById(R.id.rank_bottom_view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to 0, the week rank, when "type" is absent.
            rankType = arguments.getInt("type", 0);
            chatRoomId = arguments.getLong("chatRoomId");
        }
        adapter = new RoomRankListAdapter();
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The list's own size does not depend on its items, so RecyclerView can skip relaying
        // itself out when the items change.
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void showUserRank(RankUserEntity rankUserEntity) {
        // The bottom view is hidden and cleared before each response is applied, so an owner from
        // an earlier response never stays on screen.
        if (rankBottomView != null) {
            rankBottomView.setVisibility(View.GONE);
            rankBottomView.hiddenAllView();
        }
        // A response counts as non-empty if it has an owner entry or at least one list item. For
        // example, an owner with an empty list still shows the bottom view and then falls through
        // to the empty text below.
        if (rankUserEntity != null && (rankUserEntity.getOwner() != null || (rankUserEntity.getList() != null && rankUserEntity.getList().size() > 0))) {
            showEmptyView(false);
            if (rankUserEntity.getOwner() != null) {
                if (rankBottomView != null) {
                    rankBottomView.setVisibility(View.VISIBLE);
                    rankBottomView.updateInfo(rankUserEntity.getOwner(),rankType);
                }
            }
            if (rankUserEntity.getList() != null && rankUserEntity.getList().size() > 0) {
                adapter.setNewData(rankUserEntity.getList());
            } else {
                showEmptyView(true);
            }
        } else {
            showEmptyView(true);
        }
    }

    /**
     * Whether isEmpty is true or false, this stops the spinner and disables pull-to-refresh. The
     * icon and the message depend on the network state at call time: when connected it shows the
     * empty-rank message, and otherwise the load-failure message.
     */
    public final void showEmptyView(boolean isEmpty) {
        // A null emptyText means initWidgets has not run yet, so the whole update is skipped.
        if (null != emptyText) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
            boolean isConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(isEmpty?View.VISIBLE:View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(),emptyText,isConnected?R.drawable.default_ranking:R.drawable.icon_network_fail,1);
            emptyText.setText(isConnected ? ResUtil.getString(getContext(),R.string.rank_list_empty): ResUtil.getString(getContext(),R.string.network_load_failed));
            emptyText.setOnClickListener(v -> {
                requestRankData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Every error, whatever msg holds, is shown as the empty or offline state with a retry tap.
     */
    @Override
    public void showError(String msg) {
        showEmptyView(true);
    }

    @Override
    public void showEmpty() {
        showEmptyView(true);
    }
}
