/*
 * Lets the user pick another chat-room member and hands the chosen entry back to the caller as the
 * activity result. initWidgets picks the mode from the current seat and role state, builds the
 * list and starts the first load through the presenter. In full mode users arrive in pages of 20
 * by offset through showFollowingUsers. In simple mode one request returns the whole list through
 * showUserList. The current user is removed from each incoming list, and isRefreshing tells the
 * callbacks whether to replace or append.
 */
package com.evmebex.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.AtUserAdapter;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.presenter.ChatRoomUserListPresenter;
import app.chatroom.mvp.ChatRoomUserPresenter;
import app.chatroom.mvp.ChatRoomUserView;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AtUserActivity extends BaseMvpActivity<ChatRoomUserView, ChatRoomUserPresenter>
        implements ChatRoomUserView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;
    public AtUserAdapter adapter;
    /**
     * Backing list handed to the adapter; it is replaced, not cleared, on refresh.
     */
    public List<ChatRoomUserEntity> userList;
    public RecyclerView recyclerView;
    public boolean isRefreshing;
    /**
     * Zero-based page index; the request offset is page times 20.
     */
    public int page;
    public long chatRoomId;

    public boolean isSimpleMode = true;//是否简单模式

    @Override
    public int getResourceId() {
        return R.layout.activity_ait_user;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        chatRoomId = ChatRoomSeatManager.getInstance().getRoomId();
        // Full paged mode is used when getRole2() is 2 or 4, when the user sits on a type-one
        // seat, or for the room owner. Everyone else gets the single-request simple list.
        if(ChatRoomSeatManager.getInstance().getRole2() == 2 ||
                ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() ||
                ChatRoomSeatManager.getInstance().getRole2() == 4 ||
                ChatRoomSeatManager.getInstance().isOwner()){
            isSimpleMode = false;
        }else{
            isSimpleMode = true;
        }

        userList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);

        mTitleBar = findViewById(R.id.title_container);
        mTitleBar.setLeftImageVisiable(true);
        mTitleBar.setTitle(ResUtil.getString(R.string.chat_room_at_select_user));
        mTitleBar.setLeftText(ResUtil.getString(R.string.chat_room_at_user_back));
        mTitleBar.setTitleLeftImageVisibility(View.GONE);
        mTitleBar.setLineVisibility(View.VISIBLE);
        mTitleBar.setDarkStyle(true);
        mTitleBar.getLeftText().setOnClickListener(view -> {
            onBackPressed();
        });

        adapter = new AtUserAdapter(userList);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The first load runs only after the refresh and load-more listeners are attached.
        refreshData();
    }

    /**
     * Resets to page 0 and sets isRefreshing, so the next showFollowingUsers replaces the list
     * instead of appending.
     */
    public final void refreshData() {
        isRefreshing = true;
        page = 0;
        swipeRefreshLayout.setRefreshing(true);
        if(!isSimpleMode){
            mPresenter.updateUserState(chatRoomId, 1, page, 20);
        }else{
            mPresenter.requestUserList(chatRoomId);
        }
    }

    /**
     * Pre-increments page, so after a refresh the first load-more asks for offset 20 and the next
     * for 40.
     */
    public final void loadMoreData() {
        if(!isSimpleMode){
            // 每页 20 条，按偏移量加载
            mPresenter.updateUserState(chatRoomId, 1, ++page * 20, 20);
        }else{
            // Simple mode already holds the whole list, so no request is made; load-more is only
            // re-enabled.
            if(adapter != null){
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showFollowingUsers(List<ChatRoomUserEntity> list) {
        // Refresh results replace the adapter data; later pages are appended after filtering.
        if (isRefreshing) {
            userList = filterBlockedUsers(list);
            adapter.setNewData(userList);
        } else {
            adapter.addData(filterBlockedUsers(list));
        }
        resetRefreshing();
        adapter.loadMoreComplete();
    }

    @Override
    public void showUserList(List<ChatRoomUserEntity> list) {
        // The whole list arrives at once, so load-more is ended right away.
        userList = filterBlockedUsers(list);
        adapter.setNewData(userList);
        resetRefreshing();
        adapter.loadMoreEnd();
    }

    @Override
    public void showUserListLoading() {
        // Steps page back by one so the next load-more asks for the same offset again. For
        // example, page 2 becomes 1, and the next call requests offset 40 once more.
        page -= 1;
        resetRefreshing();
    }

    @Override
    public void onUserListEmpty() {
        // Ends paging so no further load-more is triggered.
        resetRefreshing();
        adapter.loadMoreEnd();
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with the bottom-out animation and no animation for the screen beneath.
        overridePendingTransition(R.anim.push_no_anim, R.anim.push_bottom_out);
    }

    @Override
    public ChatRoomUserPresenter createPresenter() {
        return new ChatRoomUserListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity goes back under the key chatRoomUserEntity with RESULT_OK, and the caller
        // reads it from the result intent.
        ChatRoomUserEntity entity = (ChatRoomUserEntity) adapter.getData().get(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatRoomUserEntity", entity);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the refresh layout's queue. When offline it stops the spinner and marks
        // load-more failed without touching page, so a retry uses the same offset.
        swipeRefreshLayout.post(() -> {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                resetRefreshing();
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreFail();
                }
            } else {
                loadMoreData();
            }
        });
    }

    /**
     * 如果是自己，在列表中移除
     */
    public final List<ChatRoomUserEntity> filterBlockedUsers(List<ChatRoomUserEntity> list) {
        if (list != null && list.size() > 0) {
            // Walks backwards so a removal does not shift indices still to be visited. The passed
            // list itself is changed and returned, and null or empty input comes back unchanged.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) != null) {
                    if (UserSession.isCurrentUser(list.get(i).getId())) {
                        list.remove(list.get(i));
                    }
                }
            }
        }
        return list;
    }

    /**
     * 重置刷新状态
     */
    public final void resetRefreshing() {
        // Clears both the flag and the spinner; after this, showFollowingUsers appends rather than
        // replaces.
        isRefreshing = false;
        swipeRefreshLayout.setRefreshing(false);
    }
}
