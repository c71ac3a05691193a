/*
 * Lists chat room members in a ranking RecyclerView inside a pull-to-refresh layout. initWidgets
 * reads type and chatRoomId from the arguments and sets up the list. onLazyLoad starts the spinner
 * and calls requestRank, which picks the presenter call by type. Results come back through
 * showMembers, onMembersEmpty or showError, and each of these goes through updateEmptyView to stop
 * the spinner and switch the empty view.
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomRankingListAdapter;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.presenter.ChatRoomMemberListPresenter;
import app.chatroom.mvp.ChatRoomMemberPresenter;
import app.chatroom.mvp.ChatRoomMemberView;
import app.widget.DrawableTextHelper;

import java.util.List;

public class ChatRoomBottomRankFragment extends BaseMvpFragment<ChatRoomMemberView, ChatRoomMemberPresenter> implements ChatRoomMemberView {
    public static final String TAG = ChatRoomBottomRankFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public ChatRoomRankingListAdapter adapter;
    public TextView emptyTextView;
    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Selects the presenter call in requestRank: 0 calls loadMembers, 1 calls removeMember, and
     * any other value sends no request.
     */
    public int type;
    /**
     * Falls back to 0 when the argument is missing, because getLong returns 0 for an absent key.
     */
    public long chatRoomId;

    @Override
    public ChatRoomMemberPresenter createPresenter() {
        return new ChatRoomMemberListPresenter();
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public void onMembersEmpty() {
        updateEmptyView(true);
    }

    @Override
    public void onLazyLoad() {
        // The spinner turned on here is only turned off in updateEmptyView, which runs from the
        // result callbacks.
        swipeRefreshLayout.setRefreshing(true);
        requestRank();
    }

    public final void requestRank() {
        switch (type) {
            case 0:
                presenter.loadMembers(chatRoomId);
                break;
            case 1:
                presenter.removeMember(chatRoomId);
                break;
        }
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
    public void initWidgets() {
        super.initWidgets();
        recyclerView = (RecyclerView) findViewById(R.id.rv_chatroom_rank);
        emptyTextView = (TextView) findViewById(R.id.tv_empty_text);
        swipeRefreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            chatRoomId = bundle.getLong("chatRoomId");
        }
        adapter = new ChatRoomRankingListAdapter();

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Fixed size, stable ids and disabled change animations make item updates rebind in place,
        // without the crossfade of the default animator.
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The parameter means "show the empty view". Both cases stop and disable pull-to-refresh. The
     * icon and text depend on connectivity: the empty-room pair when online, the network-failure
     * pair otherwise. A tap on the text calls requestRank again.
     */
    public final void updateEmptyView(boolean success) {
        if (emptyTextView != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);
            boolean netConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyTextView.setVisibility(success ? View.VISIBLE : View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyTextView, netConnected ? R.drawable.icon_chat_room_empty : R.drawable.icon_network_fail, 1);
            emptyTextView.setText(netConnected ? ResUtil.getString(getContext(), R.string.a_1000056) : ResUtil.getString(getContext(), R.string.a_2373));
            emptyTextView.setOnClickListener(v -> {
                requestRank();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * A null or empty list shows the empty view. Otherwise the empty view is hidden and the
     * adapter's data is replaced with the new list.
     */
    @Override
    public void showMembers(List<ChatRoomUserEntity> members) {
        if (members == null || members.size() <= 0) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
            adapter.setNewData(members);
        }
    }

    @Override
    public void showError(String err) {
        // The message is not shown; any error is presented through the same empty or
        // network-failure view, which can be tapped to retry.
        updateEmptyView(true);
    }

    @Override
    public void showLoading() {

    }
}
