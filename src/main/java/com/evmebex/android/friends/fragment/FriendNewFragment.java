/*
 * Shows a paged list of FocusonBean entries for the user id passed in the arguments, in a
 * RecyclerView inside a pull-to-refresh layout with a shortcut header. Pull-to-refresh, onResume
 * and placeholder taps reset to page 1, while load-more advances pageIndex. Every path ends in
 * requestFocusList, and the presenter answers through showList, showEmpty or showListError. Those
 * callbacks read pageIndex to decide whether focusList is replaced or appended and whether a
 * placeholder covers the list. initRecyclerView runs in onViewCreated, after onCreateView has
 * built headerView, because the adapter is given that header.
 */
package com.evmebex.android.friends.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.events.friends.FanMsg;
import com.evmebex.android.friends.BlackListActivity;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.adapter.FriendAdapter;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.view.GameEmptyView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.friends.focuson.contract.FriendPresenter;
import app.friends.focuson.contract.FriendView;
import app.friends.focuson.presenter.FriendPresenterImpl;
import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.config.UserSession;
import com.evmebex.refresh.lib.api.RefreshLayout;
import com.evmebex.refresh.lib.listener.OnLoadMoreListener;
import com.evmebex.refresh.lib.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendNewFragment extends BaseMvpFragment<FriendView, FriendPresenter> implements FriendView {
    private static final String TAG = FriendNewFragment.class.getSimpleName();
    /**
     * Read from the "mQueryUserId" argument in onCreate. It is sent with every request, and isSelf
     * compares it with the session user id.
     */
    private String queryUserId;
    private RecyclerView recyclerView;
    private EvmeBexRefreshLayout refreshLayout;
    private FriendAdapter adapter;
    private GameEmptyView emptyView;
    // 当前请求的页码
    private int pageIndex = 1;
    /**
     * The page size is passed to the presenter as a string, unlike pageIndex.
     */
    private String pageSize = "20";
    /**
     * Created in initRecyclerView. showList accumulates pages here and hands the whole list to the
     * adapter each time.
     */
    private List<FocusonBean> focusList = null;
    private View rootView;

    public FriendNewFragment() {
    }

    /**
     * Stores the arguments under the keys onCreate reads; onCreate expects arguments to be
     * present, as this factory guarantees.
     */
    public static FriendNewFragment newInstance(String queryUserId, String from_sex) {
        FriendNewFragment fragment = new FriendNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mQueryUserId", queryUserId);
        bundle.putString("from_sex", from_sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryUserId = getArguments().getString("mQueryUserId");
        getArguments().getString("from_sex");
    }

    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_friend, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.common_child_recyclerview);
        refreshLayout = (EvmeBexRefreshLayout) rootView.findViewById(R.id.common_child_refresh);
        emptyView = rootView.findViewById(R.id.friend_emptylayout);

        // Inflated against container for layout parameters but not attached; initRecyclerView adds
        // it to the adapter as a header.
        headerView = inflater.inflate(R.layout.common_friend_item, container, false);
        final TextView tvBlack = headerView.findViewById(R.id.tv_black);
        if (null != tvBlack) {
            tvBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (view.getId() == R.id.tv_black) {
                        Intent intent = new Intent(getActivity(), BlackListActivity.class);
                        startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
        final TextView mtvSecret = (TextView) headerView.findViewById(R.id.mtv_secret);
        if (mtvSecret != null) {
            mtvSecret.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (view.getId() == R.id.mtv_secret) {
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if (focusModule != null) {
                            focusModule.loadFocusList(getActivity());
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

        return rootView;
    }

    /**
     * 是否是自己
     */
    private boolean isSelf() {
        // queryUserId must be non-null here; a null session id simply makes the result false.
        if (queryUserId.equals(UserSession.getHxUserId())) {
            return true;
        }
        return false;
    }

    /**
     * When offline it shows a toast and the connection placeholder without requesting. Otherwise
     * autoRefresh fires the refresh listener, which loads page 1.
     */
    @Override
    public void onLazyLoad() {
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.stringResource0210));
            showConnectionError();
            return;
        }
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        focusList = new ArrayList<>();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears an earlier end-of-data state so load-more works again after a refresh.
                refreshLayout.resetNoMoreData();
                reloadFirstPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadNextPage();
            }
        });
        adapter = new FriendAdapter();
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it turns focus off in the focus module, if one
        // exists, and posts a FanMsg on the default EventBus.
        if (isVisibleToUser) {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null) {
                focusModule.setFocusEnabled(false);
            }

            EventBus.getDefault().post(new FanMsg());
        }
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // The index is advanced before the request; showListError steps it back if the request
        // fails.
        pageIndex++;
        requestFocusList();
    }

    /**
     * 刷新第一页数据
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        requestFocusList();
    }

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenterImpl();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    /**
     * 将获取新的数据更新到adapter
     *
     * @param userid
     */
    @Override
    public void showList(String userid, List<FocusonBean> list) {
        // Page 1 replaces the accumulated rows and later pages append, e.g. page 1 with 20 rows
        // then page 2 with 5 rows shows 25.
        if (pageIndex == 1) {
            focusList.clear();
        }
        dismissLoadingDialog2();
        focusList.addAll(list);
        emptyView.setVisibility(View.GONE);
        adapter.setNewData(focusList);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // End of data is marked only when this call's list is empty; a short page such as 5 of 20
        // still allows another load-more.
        if (list.size() <= 0) { // 没有更多了
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    private void requestFocusList() {
        // Passes the page, page size, the fixed "2", the session user id, an empty string when
        // viewing oneself or else queryUserId, and queryUserId again.
        presenter.loadFriendList(pageIndex, pageSize, "2", UserSession.getHxUserId(), (isSelf() ? "" : queryUserId), queryUserId);
    }


    @Override
    public void showEmpty() {
        dismissLoadingDialog2();
        // An empty later page keeps the rows already loaded; only an empty first page shows the
        // placeholder. Either way no more data is marked.
        if (pageIndex == 1) {
            showEmptyState();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 显示暂无关注数据的提示
     */
    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        // The message differs for one's own list and someone else's; both use the same no-data
        // image.
        emptyView.setTextAndImage(isSelf() ? ResUtil.getString(AppMaster.getInstance().getAppContext(),
                R.string.stringResId2465) : ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.stringResId2470), ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    @Override
    public void showListError() {
        dismissLoadingDialog2();
        // A first-page failure covers the list with the network placeholder, while a later-page
        // failure keeps the loaded rows.
        if (pageIndex == 1) {
            showNetworkError();
        } else {
            // Step back so the next load more asks for the failed page again.
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 请求接口失败时显示网络错误占位，点击重新加载
     */
    private void showNetworkError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.stringResource0378), ResUtil.getDrawable(AppMaster.getInstance().getAppContext(),
                R.drawable.icon_network_fail));
        // Tapping the placeholder calls reloadFirstPage directly, without autoRefresh or
        // resetNoMoreData, so the refresh header animation does not run.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reloadFirstPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 网络未连接时显示网络错误占位，点击重新加载
     */
    private void showConnectionError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.stringResId2373), ResUtil.getDrawable(AppMaster.getInstance().getAppContext(),
                R.drawable.icon_network_fail));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reloadFirstPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean isAlived() {
        // Reports the view as alive while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Asks the presenter to cancel outstanding requests when the view goes away; the
            // presenter is checked for null first.
            presenter.cancelRequestOnDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads page 1, which replaces the rows already shown.
        if (!isDetached()) {
            // No-more-data is reset first so load-more is possible again after the reload.
            refreshLayout.resetNoMoreData();
            reloadFirstPage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
