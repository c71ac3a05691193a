/*
 * Shows a chat room's rank list in a RecyclerView inside a lazily loaded MVP fragment. newInstance
 * stores the rank type and room id as arguments, and initWidgets reads them and wires the adapter.
 * onLazyLoad starts the refresh spinner and asks the presenter for data according to rankType. The
 * presenter answers through showRankUsers, showEmpty or showError. Each of these sets the empty
 * text through showEmptyState and rebuilds the rows through showRankList. The first three users
 * are grouped into one header row, padded with placeholder users, and every later user becomes its
 * own row.
 */
package com.evmebex.chatroom.view.top3view;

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
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;

import app.chatroom.rank.ChatRoomRankItem;
import app.chatroom.rank.ChatRoomRankPresenter;
import app.chatroom.rank.ChatRoomRankView;
import app.chatroom.rank.ChatRoomRankPresenterImpl;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomTop3RankFragment extends BaseMvpFragment<ChatRoomRankView, ChatRoomRankPresenter>
        implements ChatRoomRankView {
    /**
     * getFragmentTag returns this tag.
     */
    public static final String TAG = ChatRoomTop3RankFragment.class.getSimpleName();
    public int rankType;
    public RecyclerView recyclerView;
    /**
     * showRankList replaces this field with a new list, so the list the adapter was built with is
     * not the one later handed to setNewData.
     */
    public List<ChatRoomRankItem> rankList = new ArrayList<>();
    public ChatRoomTop3RankListAdapter rankAdapter;
    public long chatRoomId;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout refreshLayout;

    /**
     * Values stored as arguments survive fragment recreation and are read back in initWidgets.
     */
    public static ChatRoomTop3RankFragment newInstance(int type, long chatRoomId) {
        ChatRoomTop3RankFragment fragment = new ChatRoomTop3RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("chatRoomId", chatRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // The spinner is turned off only inside showEmptyState, which every presenter callback
        // below calls.
        refreshLayout.setRefreshing(true);
        fetchRankData();
    }

    public final void fetchRankData() {
        // Type 0 calls followUser and type 1 calls unfollowUser, both with the room id; any other
        // type requests nothing and the spinner keeps running.
        switch (rankType) {
            case 0:
                presenter.followUser(chatRoomId);
                break;
            case 1:
                presenter.unfollowUser(chatRoomId);
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_top3_rank;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        recyclerView = (RecyclerView) findViewById(R.id.rv_chatroom_top3_rank);
        emptyText = (TextView) findViewById(R.id.tv_empty_top3_text);
        refreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_top3_refresh);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type defaults to 0, and a missing room id to 0L.
            rankType = bundle.getInt("type", 0);
            chatRoomId = bundle.getLong("chatRoomId");
        }
        rankAdapter = new ChatRoomTop3RankListAdapter(rankList);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        rankAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void showRankUsers(List<ChatRoomUserEntity> userEntities) {
        // Passing false hides the empty text, because real users arrived.
        showEmptyState(false);
        showRankList(userEntities);
    }

    @Override
    public ChatRoomRankPresenter createPresenter() {
        return new ChatRoomRankPresenterImpl();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
        // The empty text is hidden here as well, so an empty result shows only the header of three
        // placeholders.
        showEmptyState(false);
        showRankList(null);
    }

    /**
     * For example, 5 users give one type-1 header holding users 0–2 with span 3, then type-2 rows
     * for users 3 and 4 with spans 4 and 5. For 1–3 users, the header is padded with placeholders
     * up to three and no span is set.
     */
    public final void showRankList(List<ChatRoomUserEntity> userEntityList) {
        rankList = new ArrayList<>();
        List<ChatRoomUserEntity> guarList = new ArrayList<>();
        if (userEntityList == null || userEntityList.size() == 0) {
            // One placeholder instance fills every empty slot; the list holds the same object more
            // than once.
            ChatRoomUserEntity empty_user = new ChatRoomUserEntity();
            empty_user.setNickName("虚位以待");

            guarList.add(empty_user);
            guarList.add(empty_user);
            guarList.add(empty_user);

            ChatRoomRankItem rankItem = new ChatRoomRankItem();
            rankItem.setItemType(1);
            rankItem.setUsers(guarList);
            rankList.add(rankItem);
        } else {
            int topSize = userEntityList.size();
            if (topSize == 1) {
                ChatRoomUserEntity empty_user = new ChatRoomUserEntity();
                empty_user.setNickName("虚位以待");
                guarList.add(userEntityList.get(0));
                guarList.add(empty_user);
                guarList.add(empty_user);
                ChatRoomRankItem rankItem = new ChatRoomRankItem();
                rankItem.setItemType(1);
                rankItem.setUsers(guarList);
                rankList.add(rankItem);
            } else if (topSize == 2) {
                ChatRoomUserEntity empty_user = new ChatRoomUserEntity();
                empty_user.setNickName("虚位以待");
                guarList.add(userEntityList.get(0));
                guarList.add(userEntityList.get(1));
                guarList.add(empty_user);
                ChatRoomRankItem rankItem = new ChatRoomRankItem();
                rankItem.setItemType(1);
                rankItem.setUsers(guarList);
                rankList.add(rankItem);
            } else if (topSize == 3) {
                guarList.add(userEntityList.get(0));
                guarList.add(userEntityList.get(1));
                guarList.add(userEntityList.get(2));
                ChatRoomRankItem rankItem = new ChatRoomRankItem();
                rankItem.setItemType(1);
                rankItem.setUsers(guarList);
                rankList.add(rankItem);
            } else if (topSize > 3) {
                for (int k = 0; k < userEntityList.size(); k++) {
                    ChatRoomUserEntity entity = userEntityList.get(k);
                    if (k <= 2) {
                        /**前三个放入同一个列表中*/
                        guarList.add(entity);
                        if (k == 2) {
                            /**第一层的header*/
                            ChatRoomRankItem rankItem = new ChatRoomRankItem();
                            rankItem.setSpanSize(k + 1);
                            rankItem.setItemType(1);
                            rankItem.setUsers(guarList);
                            rankList.add(rankItem);
                        }
                    } else {
                        /**从第四位开始为显示项*/
                        ChatRoomRankItem topItem = new ChatRoomRankItem();
                        topItem.setSpanSize(k + 1);
                        topItem.setItemType(2);
                        topItem.setUser(entity);
                        rankList.add(topItem);
                    }
                }
            }
        }
        // The new list is handed to the adapter first and then fully rebound.
        rankAdapter.setNewData(rankList);
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Whatever state is passed, this stops the spinner and disables pull-to-refresh. It also picks
     * the icon and text by network connectivity and makes the text a retry button. It does nothing
     * if the views are not yet bound.
     */
    public final void showEmptyState(boolean state) {
        if (emptyText != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
            boolean connected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(state?View.VISIBLE:View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(),emptyText, connected ?R.drawable.icon_chat_room_empty: R.drawable.icon_network_fail, 1);
            emptyText.setText(connected?ResUtil.getString(getContext(),R.string.resString1000056):ResUtil.getString(getContext(),R.string.resString2373));
            // A retry tap calls the presenter directly without turning the spinner back on.
            emptyText.setOnClickListener(v -> {
                fetchRankData();
            });
        }
    }

    @Override
    public boolean isAlived() {
        // The presenter can use this to skip view updates once the fragment is detached.
        return isAdded();
    }

    @Override
    public void showError(String error) {
        // Unlike showEmpty, an error shows the empty text as well as the placeholder header.
        showEmptyState(true);
        showRankList(null);
    }
}
