/*
 * Shows a wedding-room rank list inside a chat room, choosing the request from the room type and
 * room id passed in the arguments. When the fragment lazy-loads, it turns on the refresh spinner
 * and calls loadRankData, which asks the ChatRoomAdminPresenter for data and sends one analytics
 * event. Results come back through the BlacklistView callbacks. Each callback except showLoading
 * goes through showEmptyView, which stops the spinner and shows either the list or a tappable
 * empty or offline message that reloads.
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
import com.evmebex.chatroom.adapter.ChatRoomWeddingRankAdapter;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.chatroom.mvp.BlacklistPresenter;
import app.chatroom.mvp.BlacklistView;
import app.chatroom.presenter.ChatRoomAdminPresenter;
import app.widget.DrawableTextHelper;

import java.util.List;

public class ChatRoomBottomWeddingRankFragment extends BaseMvpFragment<BlacklistView, BlacklistPresenter> implements BlacklistView {

    public static final String TAG = ChatRoomBottomWeddingRankFragment.class.getSimpleName();
    /**
     * Selects which presenter call loadRankData makes; stays 0 when the fragment has no arguments.
     */
    public int roomType;
    public long chatRoomId;
    public RecyclerView rankRecyclerView;
    public ChatRoomWeddingRankAdapter adapter;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;
    public ChatRoomBottomWeddingRankFragment() {
    }

    /**
     * The keys "type" and "chatRoomId" must match the ones initWidgets reads back.
     */
    public static ChatRoomBottomWeddingRankFragment newInstance(int type, long chatRoomId) {
        ChatRoomBottomWeddingRankFragment fragment = new ChatRoomBottomWeddingRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("chatRoomId", chatRoomId);
        fragment.setArguments(args);
        return fragment;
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
        rankRecyclerView = (RecyclerView) findViewById(R.id.rv_chatroom_rank);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        swipeRefreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Without arguments both fields keep their defaults, so loadRankData then issues the
        // type-0 request for room id 0.
        Bundle args = getArguments();
        if (args != null) {
            roomType = args.getInt("type", 0);
            chatRoomId = args.getLong("chatRoomId");
        }
        adapter = new ChatRoomWeddingRankAdapter();

        LinearLayoutManager manager =
                new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rankRecyclerView.setLayoutManager(manager);

        // Turning off change animations makes rows rebind in place when new data arrives, instead
        // of cross-fading.
        rankRecyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) rankRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        rankRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
        // Only showEmptyView switches the spinner off. Every result callback reaches it, provided
        // emptyText was found in the layout.
        swipeRefreshLayout.setRefreshing(true);
        loadRankData();
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    // type 0: hot rank, type 1: wedding blessing rank; other types load nothing
    public final void loadRankData() {
        // For example, roomType 1 calls addToBlacklist and tracks the blessing page name, while
        // roomType 0 calls removeFromBlacklist and tracks the hot-rank name. Any other value sends
        // nothing, so the spinner started in onLazyLoad keeps running.
        switch (roomType) {
            case 1:
                presenter.addToBlacklist(chatRoomId);
                SensorsTracker sensorsTracker= new SensorsTracker();
                sensorsTracker.setEventName("WeddingPage");
                sensorsTracker.addProperty("PageName1", "婚礼房间祝福新人榜");
                sensorsTracker.track();
                break;
            case 0:
                presenter.removeFromBlacklist(chatRoomId);
                SensorsTracker sensorsTracker2= new SensorsTracker();
                sensorsTracker2.setEventName("WeddingPage");
                sensorsTracker2.addProperty("PageName1", "热度榜");
                sensorsTracker2.track();
                break;
        }

    }

    /**
     * Runs on every result, even when show is false, and it also disables pull-to-refresh. After
     * the first answer, the only way to reload is tapping the empty text.
     */
    public final void showEmptyView(boolean show) {
        if (emptyText != null) {


            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);

            boolean empty = show;
            // The icon and text are chosen from the connection state at the time of the call. When
            // offline, the view gets the network-failure icon and string a_2373, even if it stays
            // hidden.
            boolean networkConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText,
                    networkConnected ? R.drawable.icon_chat_room_empty : R.drawable.icon_network_fail,
                    1);
            emptyText.setText(networkConnected ? ResUtil.getString(getContext(), R.string.a_1000056) :
                    ResUtil.getString(getContext(), R.string.a_2373));
            // The listener is replaced on each call. A tap reloads without turning the spinner
            // back on.
            emptyText.setOnClickListener(view -> {
                loadRankData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String s) {
        showEmptyView(true);
    }

    @Override
    public void showBlacklist(List<ChatRoomUserEntity> list) {
        // A null or zero-size list is handled like onBlacklistEmpty. The adapter is not cleared,
        // so rows from an earlier load stay under the empty text.
        if (list != null && list.size() > 0) {
            showEmptyView(false);
            adapter.setNewData(list);
        } else {
            showEmptyView(true);
        }
    }

    @Override
    public BlacklistPresenter createPresenter() {
        // ChatRoomAdminPresenter serves as the BlacklistPresenter that loadRankData drives.
        return new ChatRoomAdminPresenter();
    }

    @Override
    public void onBlacklistEmpty() {
        showEmptyView(true);
    }
}
