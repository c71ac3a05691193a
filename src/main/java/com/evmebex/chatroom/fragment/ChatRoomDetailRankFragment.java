/*
 * Shows a fan rank list whose source depends on the "type" argument. Type 0 calls loadFans, type 1
 * calls refreshFans, and type 99 pages through radio fans with a load-more footer. loadData starts
 * a request behind a loading dialog. Results return through showFansUsers, showRadioFans,
 * showError and onFansEmpty. pageIndex is shared by loadData, loadNextPage, onLoadMoreRequested,
 * showError and showRadioFans, and together they keep it pointing at the last page that loaded
 * successfully.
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
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomRank4RadioFansAdapter;
import com.evmebex.chatroom.adapter.ChatRoomRankAdapter;
import com.evmebex.chatroom.entity.ChatRoomFans4RadioEntity;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.mvp.FansListPresenter;
import app.chatroom.mvp.FansListView;
import app.chatroom.presenter.ChatRoomManagerPresenter;
import app.widget.DrawableTextHelper;

import java.util.List;

public class ChatRoomDetailRankFragment extends BaseMvpFragment<FansListView, FansListPresenter> implements FansListView,
        BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG = ChatRoomDetailRankFragment.class.getSimpleName();
    public int roomType;
    public RecyclerView rankRecyclerView;
    public BaseQuickAdapter adapter;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;
    /**
     * A 1-based page counter, used only for type 99. It is raised before each next-page request
     * and lowered again when that page fails or comes back empty.
     */
    public int pageIndex = 1;
    public ChatRoomDetailRankFragment() {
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
        // Pull-to-refresh stays off. The layout is used only to post work in onLoadMoreRequested.
        swipeRefreshLayout.setEnabled(false);
        Bundle args = getArguments();
        if (args != null) {
            roomType = args.getInt("type", 0);
        }
        // This must run after roomType is read and after rankRecyclerView is found, because type
        // 99 attaches its load-more listener to that view.
        createAdapter();

        LinearLayoutManager manager =
                new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rankRecyclerView.setLayoutManager(manager);

        rankRecyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) rankRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        rankRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lazyLoad();
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    // type 99 is the paged radio fans list, the only one that loads more
    public void createAdapter(){
        // The other types use ChatRoomRankAdapter without load-more, so their lists arrive in one
        // piece.
        if (roomType == 99){
            adapter= new ChatRoomRank4RadioFansAdapter();
            adapter.setOnLoadMoreListener(this, rankRecyclerView);
        }else {
            adapter= new ChatRoomRankAdapter();
        }
    }

    /**
     * Types other than 99, 1 and 0 request nothing and show no dialog.
     */
    public final void loadData(){
        switch (roomType) {
            case 99:
                showLoading();
                presenter.loadFansByPage(pageIndex);
                break;
            case 1:
                showLoading();
                presenter.refreshFans();
                break;
            case 0:
                showLoading();
                presenter.loadFans();
                break;
        }

    }

    /**
     * For example, with pageIndex 1 this requests page 2. showError or showRadioFans steps it back
     * if that page fails or is empty.
     */
    public final void loadNextPage(){
        pageIndex++;
        presenter.loadFansByPage(pageIndex);
    }

    public final void showEmptyView(boolean show) {
        if (emptyText != null) {
            boolean empty = show;
            boolean networkConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText,
                    networkConnected ? R.drawable.icon_chat_room_empty : R.drawable.icon_network_fail,
                    1);
            emptyText.setText(networkConnected ? ResUtil.getString(getContext(), R.string.a_1000056) :
                    ResUtil.getString(getContext(), R.string.a_2373));
            emptyText.setOnClickListener(view -> {
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the fragment is detached, so the dialog is shown
        // only while the fragment is attached.
        if (isAdded()) {
            showDefaultLoadingDialog(getActivity());
        }
    }


    @Override
    public void dismissLoading() {
        if (isAdded()) {
            dismissLoadingDialog2();
        }
    }

    @Override
    public void showError(String s) {
        dismissLoading();
        // For example, if the request for page 3 fails, pageIndex goes back to 2 and the footer
        // shows its failure state. A failure on page 1, or any failure for the other types, shows
        // the empty view instead.
        if (roomType == 99 && pageIndex > 1) {
            // Undoes the increment from loadNextPage so the footer retry asks for the same page.
            pageIndex--;
            adapter.loadMoreFail();
            return;
        }
        showEmptyView(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The work is posted to the UI thread queue. When offline, the footer fails without
        // touching pageIndex, so a retry asks for the same next page.
        swipeRefreshLayout.post(() -> {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                adapter.loadMoreFail();
            } else {
                loadNextPage();
            }
        });
    }

    @Override
    public FansListPresenter createPresenter() {
        return new ChatRoomManagerPresenter();
    }

    @Override
    public void showFansUsers(List<ChatRoomUserEntity> list) {
        dismissLoading();
        // Types 0 and 1 replace the whole list with each result and never append.
        if (list != null && list.size() > 0) {
            showEmptyView(false);
            adapter.setNewData(list);
        } else {
            showEmptyView(true);
        }
    }

    @Override
    public void onFansEmpty() {
        showEmptyView(true);
    }

    @Override
    public void showRadioFans(List<ChatRoomFans4RadioEntity> list) {
        dismissLoading();
        // There are three cases. If page 1 is empty, the empty view is shown. If a page has rows,
        // they are appended and the footer resets. If a later page is empty, for example page 2
        // with no rows, pageIndex returns to 1 and loadMoreEnd stops further requests.
        if (pageIndex == 1 && (list == null || list.size()<=0)) {
            showEmptyView(true);
        }else if (list != null && list.size() > 0) {
            showEmptyView(false);
            adapter.loadMoreComplete();
            adapter.addData(list);
            
        } else {
            pageIndex--;
            adapter.loadMoreEnd();
        }
    }
}
