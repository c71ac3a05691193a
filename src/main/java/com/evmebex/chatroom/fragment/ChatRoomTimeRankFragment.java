/*
 * Shows a vertical list of room users that a presenter fetches on lazy load. The presenter reports
 * back through the MicQueueView callbacks. showMicQueue fills the adapter, while showError and
 * onMicQueueEmpty show the empty view instead. initWidgets reads the "type" and "pytentType"
 * arguments that loadRankData needs. pytentType picks which presenter call runs, and type is
 * passed to it. The empty view shows either an empty state or a network failure state, depending
 * on connectivity at that moment. Tapping it calls loadRankData again, and that tap is the only
 * reload path, because pull-to-refresh is turned off.
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomRankAdapter;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.mvp.MicQueuePresenter;
import app.chatroom.mvp.MicQueueView;
import app.chatroom.presenter.ChatRoomBlacklistPresenter;
import app.widget.DrawableTextHelper;

import java.util.List;

public class ChatRoomTimeRankFragment extends BaseMvpFragment<MicQueueView, MicQueuePresenter> implements MicQueueView {

    public static final String TAG = ChatRoomTimeRankFragment.class.getSimpleName();
    public int type;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Selects the presenter call in loadRankData: 0 and 1 each start a load, and any other value
     * loads nothing.
     */
    public int pytentType;

    public static ChatRoomTimeRankFragment newInstance(int pytentType,int type) {
        ChatRoomTimeRankFragment rankFragment = new ChatRoomTimeRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("pytentType", pytentType);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_detail_rank;
    }

    @Override
    public MicQueuePresenter createPresenter() {
        // The concrete presenter is a ChatRoomBlacklistPresenter, typed here as MicQueuePresenter.
        return new ChatRoomBlacklistPresenter();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        recyclerView = (RecyclerView) findViewById(R.id.rv_chatroom_rank);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        swipeRefreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // With swipe-to-refresh disabled, the data reloads only through the empty view's click
        // listener.
        swipeRefreshLayout.setEnabled(false);
        // Missing keys fall back to 0. A pytentType of 0 sends loadRankData down its first branch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            pytentType=bundle.getInt("pytentType",0);
        }
        // The adapter must exist before setHasStableIds and setAdapter below. A subclass can
        // override createAdapter to supply a different adapter.
        createAdapter();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Stable ids tell RecyclerView that each item keeps one id across updates. Together with
        // disabling change animations, this keeps rows from flashing when setNewData replaces the
        // list.
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    public void createAdapter() {
        adapter = new ChatRoomRankAdapter();
    }

    @Override
    public void onLazyLoad() {
        loadRankData();
    }

    public final void loadRankData() {
        // Loading is shown only for the two known values. For any other value, nothing is
        // requested and the empty view keeps its current state.
        switch (pytentType){
            case 0:
                showLoading();
                presenter.removeFromMicQueue(type);
                break;
            case 1:
                showLoading();
                presenter.loadMicQueue(type);
                break;
            default:
                break;
        }

    }

    @Override
    public void dismissLoading() {
        // The isAdded guards skip dialog work once the fragment is detached. A late presenter
        // callback then does nothing visible.
        if (isAdded()) {
            dismissLoadingDialog2();
        }

    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            showDefaultLoadingDialog(getActivity());
        }
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoading();
        // Only the empty view is shown; rows already in the adapter are not cleared.
        updateEmptyView(true);

    }

    @Override
    public void onMicQueueEmpty() {
        updateEmptyView(true);
    }

    @Override
    public void showMicQueue(List<ChatRoomUserEntity> result) {
        dismissLoading();
        // A null or empty result shows the empty view and leaves the adapter's previous data in
        // place. Only a non-empty list replaces it.
        if (result == null || result.size() < 1) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
            adapter.setNewData(result);
        }
    }

    public final void updateEmptyView(boolean isEmpty) {
        if (emptyText != null) {
            // Connectivity is checked on every call and picks both the icon and the text. When
            // connected, the view uses icon_chat_room_empty and a_1000056; when offline, it uses
            // icon_network_fail and a_2373. The icon and text are set even when the view is being
            // hidden.
            boolean isConn = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, isConn ? R.drawable.icon_chat_room_empty : R.drawable.icon_network_fail, 1);
            emptyText.setText(isConn ? ResUtil.getString(getContext(), R.string.a_1000056) : ResUtil.getString(getContext(), R.string.a_2373));
            // tapping the empty view retries loading
            emptyText.setOnClickListener(v -> {
                loadRankData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

}
