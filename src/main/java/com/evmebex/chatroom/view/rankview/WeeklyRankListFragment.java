/*
 * Shows a chat room's weekly ranking, with a switch that lets the user change the rank type, in a
 * lazily loaded MVP fragment. The room and host ids come from the arguments and rankType starts at
 * 2. Each load sends the presenter the room id, the rank type as a string and the host id. A
 * change in the switch view stores the new type and reloads, and a tap on the empty text reloads
 * the current type. The presenter replies through showWeeklyRank, showError or showEmpty, and an
 * empty reply also clears the adapter so that rows from a previously chosen type do not remain.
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
import com.evmebex.chatroom.entity.WeeklyRank;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.rank.presenter.WeeklyRankPresenter;
import app.rank.presenter.WeeklyRankView;
import app.rank.presenter.WeeklyRankPresenterImpl;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;

public class WeeklyRankListFragment extends BaseMvpFragment<WeeklyRankView, WeeklyRankPresenter> implements WeeklyRankView {
    public static final String TAG = WeeklyRankListFragment.class.getSimpleName();
    public WeeklyRankListAdapter adapter;
    /**
     * Starts at 2 until the switch view reports another type. This same field is read on retry and
     * when the bottom view is updated.
     */
    public int rankType = 2;
    public RecyclerView recyclerView;
    public long chatRoomId;
    public RankBottomView rankBottomView;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout refreshLayout;
    public RankSwitchView rankSwitchView;
    /**
     * Taken from the "hostId" argument. It stays null when there is no arguments bundle and is
     * passed to the presenter unchanged.
     */
    public String hostId;

    @Override
    public WeeklyRankPresenter createPresenter() {
        return new WeeklyRankPresenterImpl();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLazyLoad() {
        refreshLayout.setRefreshing(true);
        loadRankData(rankType);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.view_rank_weekly_list_fragment_layout;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        recyclerView = (RecyclerView) findViewById(R.id.rv_chatroom_rank);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        refreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rankBottomView = (RankBottomView) findViewById(R.id.rank_bottom_view);
        rankSwitchView = (RankSwitchView) findViewById(R.id.rank_switch);
        // The listener writes the outer field before loading, so later retries and showWeeklyRank
        // use the newly chosen type.
        rankSwitchView.setRankSwitchListener(new RankSwitchView.RankSwitchListener() {
            @Override
            public void onRankTypeChanged(int rankType) {
                WeeklyRankListFragment.this.rankType = rankType;
                loadRankData(WeeklyRankListFragment.this.rankType);
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatRoomId = arguments.getLong("chatRoomId");
            hostId = arguments.getString("hostId");
        }
        adapter = new WeeklyRankListAdapter();
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * In both cases this stops the spinner and disables pull-to-refresh. The empty text's icon and
     * message depend on whether the network is connected at call time, and a tap on it reloads the
     * type that is current at that moment.
     */
    public final void showEmptyView(boolean isEmpty) {
        // A null emptyText means initWidgets has not run yet, so nothing is changed.
        if (null != emptyText) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
            boolean isConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, isConnected ? R.drawable.default_ranking : R.drawable.icon_network_fail, 1);
            emptyText.setText(isConnected ? ResUtil.getString(getContext(), R.string.rank_list_empty) : ResUtil.getString(getContext(), R.string.network_load_failed));
            emptyText.setOnClickListener(v -> {
                loadRankData(rankType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * The int type is sent as its decimal string, so 2 becomes "2".
     */
    public final void loadRankData(int rankType) {
        presenter.loadWeeklyRank(chatRoomId, rankType + "", hostId);
    }

    @Override
    public void showWeeklyRank(WeeklyRank weeklyRank) {
        // The bottom view is hidden and cleared before every response, so a current-user entry
        // from an earlier type never stays visible.
        if (rankBottomView != null) {
            rankBottomView.setVisibility(View.GONE);
            rankBottomView.hiddenAllView();
        }
        // A reply counts as non-empty if it has a current-user entry or at least one ranked user.
        if (weeklyRank != null && (weeklyRank.getCurUser() != null || (weeklyRank.getWeeklyRankUserList() != null && weeklyRank.getWeeklyRankUserList().size() > 0))) {
            showEmptyView(false);
            if (weeklyRank.getCurUser() != null) {
                if (rankBottomView != null) {
                    rankBottomView.setVisibility(View.VISIBLE);
                    // The bottom view receives true only for type 1, and false for 2 or any other
                    // type.
                    rankBottomView.updateWeekInfo(weeklyRank.getCurUser(), rankType == 1);
                }
            }
            if (weeklyRank.getWeeklyRankUserList() != null && weeklyRank.getWeeklyRankUserList().size() > 0) {
                adapter.setNewData(weeklyRank.getWeeklyRankUserList());
            } else {
                // A current-user entry without a list still clears the old rows and shows the
                // empty text.
                adapter.setNewData(new ArrayList<>());
                showEmptyView(true);
            }
        } else {
            adapter.setNewData(new ArrayList<>());
            showEmptyView(true);
        }
    }

    /**
     * Every error, whatever msg holds, falls back to the empty or offline state, where a tap
     * retries.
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
