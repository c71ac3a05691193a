/*
 * Shows a horizontal, paged list of chat rooms for one tag. The tag comes from the fragment
 * arguments and is sent with every presenter request. reload, refresh and loadMore request a page
 * at `offset`. Results come back through the view callbacks showTabData and showTabMessage, which
 * replace or extend the adapter data, advance `offset` and toggle the empty view. Tapping a room
 * asks the parent popup fragment to enter it and marks that row as checked. A receiver registered
 * in onCreate and unregistered in onDestroy closes the loading dialog when the
 * "ACTION_HIDE_LOADING" broadcast arrives.
 */
package com.evmebex.chatroom.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.MainTabChatRoomListAdapter;
import com.evmebex.chatroom.widgets.NiceRefreshHeader;
import com.evmebex.widgets.HorizontalRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.chatroom.presenter.ChatRoomTabPresenter;
import app.chatroom.ui.ChatRoomLoadMoreView;
import app.chatroom.mvp.MainTabPresenter;
import app.chatroom.mvp.MainTabView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ui.GridSpaceItemDecoration;
import app.widget.Refreshable;
import app.widget.DrawableTextHelper;
import app.cache.MmkvHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:聊天室窗口 根据标签分tab </p>
 */
public class ChatRoomInsideFragment extends BaseMvpFragment<MainTabView, MainTabPresenter> implements MainTabView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, Refreshable {

    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG = ChatRoomInsideFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView emptyTextView;
    public BaseQuickAdapter adapter;
    public HorizontalRefreshLayout refreshLayout;
    /**
     * A single footer instance, attached to the adapter in initRecyclerView.
     */
    public LoadMoreView loadMoreView = new ChatRoomLoadMoreView();

    /**
     * Tag passed to every updateTabBadge call and compared in showEmptyView. onCreate replaces it
     * with the "currentGag" argument, which newInstance always writes.
     */
    public String currentGag = "";
    /**
     * Starts as the empty list the adapter is built around. Later pages go through
     * adapter.setNewData or addData, so read room data from adapter.getData().
     */
    public List<ChatRoomEntity> rooms;

    /**
     * Read and cleared only in setUserVisibleHint, where it allows one deferred reload.
     */
    public boolean loadPending = false;
    /**
     * Paging cursor, where 0 means the first page. It is set to the response's next_offset after
     * each non-empty page. showTabMessage uses it to tell a failed first page from a failed
     * load-more.
     */
    public int offset = 0;

    /**
     * Returns 0 because this fragment inflates its layout itself in onCreateView.
     */
    @Override
    public int getResourceId() {return 0;}

    /**
     * 实例化MVPPresenter
     */
    @Override
    public ChatRoomTabPresenter createPresenter() {
        return new ChatRoomTabPresenter();
    }

    /**
     * Stores the tag under "currentGag", which onCreate reads back.
     */
    public static ChatRoomInsideFragment newInstance(String currentGag) {
        ChatRoomInsideFragment fragment = new ChatRoomInsideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currentGag", currentGag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the tag before any view exists, so the first request sent after lazy load already
     * carries it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentGag = bundle.getString("currentGag");
        }
        BroadcastCenter.getInstance().registerReceiver(hideLoadingReceiver, "ACTION_HIDE_LOADING");
    }

    /**
     * initRecyclerView uses recyclerView and refreshLayout, so both must be bound before it runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_room_inside, container, false);
        recyclerView = rootView.findViewById(R.id.rv_chatroom);
        emptyTextView = rootView.findViewById(R.id.tv_empty_text);
        refreshLayout = rootView.findViewById(R.id.refresh);
        initRecyclerView();
        return rootView;
    }

    /**
     * Lets the parent push data it has already fetched. offset is reset and tabNo 0 is passed, so
     * the list is replaced rather than extended. Calls made after the fragment is no longer alive
     * are dropped.
     */
    public void refreshRooms(MainTabChatRoomData data) {
        if (!isAlived()) {
            return;
        }
        offset = 0;
        showTabData(0, data);
    }


    /**
     * 滑动到屏幕中间
     */
    public void scrollToCenter(View view) {
        //计算点击item与屏幕中心的距离，以此来决定recyclerview的水平偏移
        int[] location = new int[2];
        // Screen x of the view's left edge is stored in location[0].
        view.getLocationOnScreen(location);
        int mid = view.getWidth() / 2;
        // Distance from the item's centre to the screen centre. Example: screen 1080, item at
        // x=700, width 200 gives 700-540+100 = 260. Scrolling by 260 moves the item's centre from
        // 800 to 540.
        mid = location[0] - DeviceUtils.getScreenWidth() / 2 + mid;
        recyclerView.scrollBy(mid, 0);
    }

    /**
     * The first lazy load always fetches page 0.
     */
    @Override
    public void onLazyLoad() {
        reload();
    }

    /**
     * Runs after rooms is created in initRecyclerView, so the adapter starts on that empty list.
     */
    public void createAdapter() {
        adapter = new MainTabChatRoomListAdapter(rooms);
    }

    public void initRecyclerView() {
        rooms = new ArrayList<>();
        createAdapter();
        adapter.setLoadMoreView(loadMoreView);
        // Horizontal list: one row of rooms that scrolls sideways.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        int padding = ResUtil.getDimens(getContext(), R.dimen.dp_10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(Integer.MAX_VALUE, padding, true));
        recyclerView.setLayoutManager(layoutManager);

        // Stable ids and no change animations stop notifyDataSetChanged calls, used for
        // checked-state updates, from animating every row. The cast assumes the default
        // SimpleItemAnimator.
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the footer is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The horizontal pull header calls refresh() through setRefreshCallback.
        refreshLayout.setRefreshHeader(new NiceRefreshHeader(getActivity()),LinearLayout.HORIZONTAL);
        refreshLayout.setRefreshCallback(this);
    }

    /**
     * Requests the page at the current cursor. Nothing is sent while presenter is null.
     */
    public final void loadMore() {
        if (null != presenter) {
            presenter.updateTabBadge(offset, currentGag);
        }
    }

    /**
     * Resets the cursor before requesting page 0, so the response is treated as a replacement.
     */
    public void reload() {
        if (null != presenter) {
            offset = 0;
            presenter.updateTabBadge(0, currentGag);
        }
    }

    /**
     * Syncs checked flags with the id stored under "lastSelectedChatRoomId". Example: stored 42
     * leaves only the room with id 42 checked. If the stored id is 0 or negative, the flags stay
     * as they are, but the adapter is still redrawn.
     */
    public void updateCheckedState() {
        if (adapter != null) {
            List<ChatRoomEntity> data = adapter.getData();
            if (data != null && data.size() > 0) {
                long clickedId = MmkvHelper.getLongOrDefault("lastSelectedChatRoomId",0);
                if (clickedId > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        ChatRoomEntity stateEntity = data.get(i);
                        if (clickedId == stateEntity.getId()) {
                            stateEntity.setChecked(true);
                        }else {
                            stateEntity.setChecked(false);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Logged-out users are sent to login. Otherwise the tapped room is entered through the parent
     * unless its status is 1 or 3 (a toast) or it is the room already seated. The loading dialog
     * only appears when the room differs from the seated room id.
     */
    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        List<ChatRoomEntity> list = adapter.getData();
        if (list == null || list.size() <= 0 || getActivity() == null) {
            return;
        }

        if (UserSession.isLoggedIn()) {
            final ChatRoomEntity data = list.get(position);
            if (data == null) {
                return;
            }
            long currentRoomId = ChatRoomSeatManager.getInstance().getRoomId();
            if (getActivity() != null && data.getId() != currentRoomId)
                showDefaultLoadingDialog(getActivity());
            // Centres only items that are not within two of either end. With 10 items, positions 2
            // to 7 are centred.
            if (position > 1 && position < list.size() - 2)
                ChatRoomInsideFragment.this.scrollToCenter(view);
            if (data.getStatus() == 1||data.getStatus() == 3) {
                ToastUtil.s(ResUtil.getString(R.string.resString1000086));
            } else {
                final long currentSeatRoomId = ChatRoomSeatManager.getInstance().getRoomId();
                // Seated room 0 means no room is joined, so the activity transition animation is
                // turned off before entering. When the tapped room is already seated, nothing is
                // entered.
                if (currentSeatRoomId == 0) {
                    if (getActivity() != null && getActivity() instanceof BasicActivity) {
                        ((BasicActivity) getActivity()).setNeedAnim(false);
                    }
                    selectRoomInParent(ValueOf.toString(data.getId()));
                } else if (data.getId() != currentSeatRoomId) {
                    selectRoomInParent(ValueOf.toString(data.getId()));
                }
            }
            //标记选中的房间
            for (int i = 0; i < list.size(); i++) {
                ChatRoomEntity stateEntity = list.get(i);
                stateEntity.setChecked(false);
            }
            // All flags are cleared first and then the tapped one is set, so exactly one row is
            // checked. This happens even when the status toast refused entry.
            data.setChecked(true);
            this.adapter.notifyDataSetChanged();
        } else {
            if (ModuleHolder.getInstance().getFocusModule() != null) {
                ModuleHolder.getInstance().getFocusModule().startLogin(getContext());
            }
        }
    }

    /**
     * 通知父fragment(ChatRoomMainPopupFragment)再进入房间
     *
     * @param selectedRoomId
     */
    public void selectRoomInParent(String selectedRoomId) {
        // Does nothing unless the parent fragment is a ChatRoomMainPopupFragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ChatRoomMainPopupFragment) {
            ((ChatRoomMainPopupFragment) parentFragment).enterRoom(selectedRoomId);
        }
    }

    /**
     * 显示数据
     *
     * @param tabNo                 0 表示首页数据，否则为加载更多
     * @param chatRoomTabBadgeEntry TAB数据
     */
    @Override
    public void showTabData(final int tabNo, MainTabChatRoomData chatRoomTabBadgeEntry) {
        // The pull indicator is closed in every branch. tabNo 0 replaces the list and any other
        // value appends. Example: a first page with next_offset 20 sets offset to 20, so the next
        // loadMore requests 20.
        if (refreshLayout != null) refreshLayout.onRefreshComplete();
        if (tabNo == 0) {
            // A null or empty first page clears the list and shows the empty view. offset is left
            // unchanged.
            if (chatRoomTabBadgeEntry == null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                showEmptyView(true);
            } else {
                List<ChatRoomEntity> rooms = chatRoomTabBadgeEntry.getRooms();
                if (rooms == null || (rooms != null && rooms.size() == 0)) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    showEmptyView(true);
                    return;
                }
                // Flags are set before setNewData so that rows bind already marked.
                markCheckedRoom(rooms);
                adapter.setNewData(rooms);
                adapter.loadMoreComplete();
                showEmptyView(false);
                offset = chatRoomTabBadgeEntry.getNext_offset();
            }
        } else {
            if (chatRoomTabBadgeEntry == null) {
                // A null or empty extra page ends load-more and keeps offset, so no further page
                // is requested automatically.
                adapter.loadMoreEnd();
            } else {
                List<ChatRoomEntity> rooms = chatRoomTabBadgeEntry.getRooms();
                if (rooms == null || (rooms != null && rooms.size() == 0)) {
                    adapter.loadMoreEnd();
                    return;
                }
                markCheckedRoom(rooms);
                adapter.addData(rooms);
                adapter.loadMoreComplete();
                offset = chatRoomTabBadgeEntry.getNext_offset();
            }
        }
    }

    /**
     * 根据进入的房间号标记房间 以便显示特殊效果
     *
     * @param rooms
     */
    public final void markCheckedRoom(List<ChatRoomEntity> rooms) {
        // The seated room id overrides the stored selection. Example: stored 42 with seated 7
        // checks room 7. Flags are only ever set to true here, never cleared.
        long clickedId = MmkvHelper.getLongOrDefault("lastSelectedChatRoomId",0);
        if (ChatRoomSeatManager.getInstance().getRoomId() != 0) {
            clickedId = ChatRoomSeatManager.getInstance().getRoomId();
        }
        if (clickedId <= 0)
            return;
        for (int i = 0; i < rooms.size(); i++) {
            ChatRoomEntity room = rooms.get(i);
            if (clickedId == room.getId()) {
                room.setChecked(true);
            }
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    /**
     * With offset 0 the first page failed, so the list is cleared and the empty view shown.
     * Otherwise the footer switches to its failed state. tabNo and message are not used.
     */
    @Override
    public void showTabMessage(int tabNo, String message) {
        if (offset == 0) {
            if (adapter != null) {
                adapter.setNewData(null);
            }
            showEmptyView(true);
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onLoadMoreRequested() {
        // When offline, load-more is re-enabled and marked failed without a request, so the footer
        // shows a failure the user can tap again.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            if (adapter != null) {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreFail();
            }
        } else {
            loadMore();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        BroadcastCenter.getInstance().unregisterReceiver(hideLoadingReceiver);
        super.onDestroy();
    }

    /**
     * 根据网络状况刷新空view
     *
     * @param show
     */
    public final void showEmptyView(boolean show) {
        // Only visibility depends on show. Text and icon depend on connectivity: offline always
        // shows the network-failure text and icon, and clears the adapter.
        if (emptyTextView == null) return;
        boolean isConnected = DeviceUtils.isNetWorkConnected(getContext());
        if (show) {
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            emptyTextView.setVisibility(View.GONE);
        }

        String chatRoomName = ResUtil.getString(getContext(), R.string.resString1000092);
        // The tag is compared with a localized string resource, so the match depends on the
        // current locale's text.
        if (ResUtil.getString(getContext(), R.string.krj_100002).equals(currentGag)) {
            chatRoomName = ResUtil.getString(getContext(), R.string.krj_100001);
        } else {
            chatRoomName = ResUtil.getString(getContext(), R.string.resString1000092);
        }
        String text = isConnected ? chatRoomName : ResUtil.getString(getContext(), R.string.resString2373);
        emptyTextView.setText(text);
        DrawableTextHelper.setCompoundDrawable(getContext(), emptyTextView, R.drawable.icon_chat_empty_room, 1);
        if (!isConnected) {
            adapter.setNewData(null);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyTextView, R.drawable.icon_network_fail, 1);
        }
        // Tapping the empty view hides it and re-requests at the current offset.
        emptyTextView.setOnClickListener(v -> {
            emptyTextView.setVisibility(View.GONE);
            presenter.updateTabBadge(offset, currentGag);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public BroadcastReceiver hideLoadingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with a null or empty action are ignored before the switch, which would
            // otherwise fail on a null string.
            if (intent == null || StringUtils.isEmpty(intent.getAction())) { // 过滤掉空指针
                return;
            }
            switch (intent.getAction()) {
                case "ACTION_HIDE_LOADING":
                    dismissLoadingDialog2();
                    break;
            }
        }
    };

    /**
     * Called by the pull header. It resets the cursor and requests page 0 without checking
     * presenter for null.
     */
    @Override
    public void refresh() {
        offset = 0;
        presenter.updateTabBadge(0, currentGag);
    }


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pending reload runs only when the tab becomes visible after its view and lazy load
        // exist. The flag is cleared first, so each pending request reloads once.
        if (isVisibleToUser && viewCreated && lazyLoaded && adapter != null && loadPending) {
            loadPending = false;
            reload();
        }
    }

}
