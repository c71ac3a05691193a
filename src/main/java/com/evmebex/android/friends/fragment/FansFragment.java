/*
 * Shows a paged list of the users who follow a queried user, in a pull-to-refresh RecyclerView,
 * and lets the viewer change their relation with each one. Page requests go to the presenter
 * through requestFans and are driven by pageNum. The presenter answers through showList, showEmpty
 * or showListError, which update dataList, the empty view and the refresh layout's loading state.
 * A follow-button tap records the tapped row in clickedPosition and currentBean so that
 * showRelation or showUnfollowResult can redraw that row. After an unfollow, local friend and chat
 * records for the target are removed on an IO thread, and refresh events are then posted on the
 * EventBus.
 */
package com.evmebex.android.friends.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.friends.FanMsg;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.adapter.FocusonAdapter;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.view.GameEmptyView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.esports.prefs.PrefsReader;
import app.db.DaoProvider;
import app.friends.focuson.contract.FollowPresenter;
import app.friends.focuson.contract.FollowView;
import app.friends.focuson.presenter.FollowPresenterImpl;
import com.evmebex.refresh.lib.api.RefreshLayout;
import com.evmebex.refresh.lib.listener.OnLoadMoreListener;
import com.evmebex.refresh.lib.listener.OnRefreshListener;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.velnedor.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the FollowView for the FollowPresenter that createPresenter builds, so every list and
 * relation result comes back through the overridden view methods below.
 */
public class FansFragment extends BaseMvpFragment<FollowView, FollowPresenter> implements FollowView {
    public static final String TAG = FansFragment.class.getSimpleName();
    /**
     * Created in initList, then holds every page loaded since the last page-1 load; the whole list
     * is passed back to the adapter after each page.
     */
    private List<FocusonBean> dataList = null;
    private RecyclerView recyclerView;
    private EvmeBexRefreshLayout refreshLayout;
    private GameEmptyView emptyView;
    /**
     * Read from the arguments in onCreate; isSelfQuery compares it with the signed-in user's id.
     */
    private String queryUserId = "";
    private FocusonAdapter adapter;

    /**
     * One-based page index: loadMore raises it before requesting, and showListError lowers it
     * again when a later page fails.
     */
    private int pageNum = 1;
    private String pageSize = "20";

    /**
     * Set on each follow-button tap and read when the presenter answers, so the result redraws
     * only the row that was tapped.
     */
    private int clickedPosition;
    private View rootView;
    private View headView;
    private FocusonBean currentBean;
    /**
     * Set only on the path that opens the confirmation dialog; showUnfollowResult uses it as the
     * key for deleting local records.
     */
    private int targetMid;

    /**
     * The values go into the arguments bundle, which Android restores when it recreates the
     * fragment; the keys must match the ones onCreate reads.
     */
    public static FansFragment newInstance(String queryUserId, String from_sex) {
        FansFragment listFragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mQueryUserId", queryUserId);
        bundle.putString("from_sex", from_sex);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onLazyLoad() {

        // When offline, the error view is shown with tap-to-retry; when online, autoRefresh fires
        // the refresh listener set in initList, which loads page 1.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.a_0210));
            showNetworkError();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, focus handling in the shared FocusModule is switched
        // off and a FanMsg is broadcast.
        if (isVisibleToUser) {
            FocusModule module = ModuleHolder.getInstance().getFocusModule();
            if (module != null) {
                module.setFocusEnabled(false);
            }
            EventBus.getDefault().post(new FanMsg());
        }
    }

    private void requestFans() {
        if (presenter != null) {
            // When the signed-in user views their own fans, the fifth argument is an empty string;
            // otherwise it is the queried id. The queried id is always passed as the last
            // argument.
            presenter.loadFocusonList(pageNum, pageSize, "0", UserSession.getHxUserId(), isSelfQuery() ? "" : queryUserId, queryUserId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views exist, so queryUserId is set before initList calls isSelfQuery.
        queryUserId = getArguments().getString("mQueryUserId");
        getArguments().getString("from_sex");
    }

    /**
     * Returns false for a null or empty id, so in that case the list is treated as another user's
     * fans.
     */
    private boolean isSelfQuery() {
        return !StringUtils.isEmptyOrNullStr(queryUserId) && queryUserId.equals(UserSession.getHxUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Stops pending requests so their callbacks do not touch views that have been torn
            // down.
            presenter.cancelRequestOnDestroy();
        }
    }

    @Override
    public void showList(String error_code, List<FocusonBean> friends) {
        // Page 1 replaces the rows and later pages append; for example, a second page of 20 grows
        // dataList from 20 rows to 40.
        if (pageNum == 1) {
            dataList.clear();
        }
        dismissLoadingDialog2();
        dataList.addAll(friends);
        emptyView.setVisibility(View.GONE);
        adapter.setNewData(dataList);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Only an empty page sets the no-more-data state; a short page still lets the user load
        // more.
        if (friends.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String error_code) {

    }

    /**
     * A failed first page shows the retry view. A failed later page rolls pageNum back, so after
     * page 3 fails the next loadMore asks for page 3 again.
     */
    @Override
    public void showListError() {
        dismissLoadingDialog2();
        if (pageNum == 1) {
            showLoadError();
        } else {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog2();
        // On later pages the rows already shown stay, and only the no-more-data state is set.
        if (pageNum == 1) {
            showEmptyView();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        // The message differs between the user's own fans list and another user's list.
        emptyView.setTextAndImage(isSelfQuery() ?
            ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2465) :
            ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2470),
            ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    private void showLoadError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_0378),
            ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_network_fail));
        // Tapping the error view restarts paging at page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFirstPage();
            }
        });
    }

    private void showNetworkError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2373),
            ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_network_fail));
        // Same retry behaviour as showLoadError, but with the offline message.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFirstPage();
            }
        });
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenterImpl();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void loadMore() {
        this.pageNum++;
        requestFans();
    }

    /**
     * The no-more-data state is not cleared here; onRefresh and onResume clear it before calling
     * this.
     */
    private void reloadFirstPage() {
        this.pageNum = 1;
        requestFans();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public boolean isAlived() {
        // Tells the presenter whether the fragment is still attached to an activity.
        return isAdded();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDetached()) {
            // Every resume reloads page 1, which replaces the rows already shown.
            refreshLayout.resetNoMoreData();
            reloadFirstPage();
        }
    }

    @Override
    public void showRelation(FocusonState state) {
        this.dismissLoadingDialog2();
        // Copies the returned relation into the tapped bean and redraws only its row.
        String relation = state.getRelation();
        currentBean.setState(relation);
        adapter.notifyItemChanged(clickedPosition);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_friend, container, false);

        // The header is inflated on every view creation, but initList adds it to the adapter only
        // when shouldShowHeadView allows it.
        headView = inflater.inflate(R.layout.row_fans_headview, container, false);
        ImageView closeBtn = headView.findViewById(R.id.msg_tip_close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        // Closing removes the header and stores the close time under the key name
                        // that shouldShowHeadView reads.
                        adapter.removeAllHeaderView();
                        headView.setVisibility(View.GONE);
                        SharedPrefs.putLong("row_fans_headview", System.currentTimeMillis());
                    }
                }
            });
        }

        // These views must be found before onViewCreated runs initList, which uses all three.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.common_child_recyclerview);
        refreshLayout = (EvmeBexRefreshLayout) rootView.findViewById(R.id.common_child_refresh);
        emptyView = (GameEmptyView) rootView.findViewById(R.id.friend_emptylayout);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initList();
    }

    private void initList() {
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing no-more-data first lets load-more work again after an earlier empty
                // page.
                FansFragment.this.refreshLayout.resetNoMoreData();
                FansFragment.this.reloadFirstPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                FansFragment.this.loadMore();
            }
        });

        adapter = new FocusonAdapter();
        adapter.setFollowMode(false);
        // The follow button appears only on the signed-in user's own fans list.
        adapter.setShowFollowButton(isSelfQuery());

        if (shouldShowHeadView()) {
            adapter.addHeaderView(headView);
        }

        recyclerView.setAdapter(adapter);
        adapter.setListener(new FocusonAdapter.OnItemActionListener() {
            @Override
            public void onItemFollowClick(int position, FocusonBean bean) {
                // If the focus module exists but its list has not been loaded yet, the tap only
                // starts that load and changes nothing else, so the user must tap again. If the
                // module is null, the relation change goes ahead.
                clickedPosition = position;
                currentBean = bean;
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if (focusModule != null && !focusModule.isFocusLoaded()) {
                    focusModule.refreshFocusList(getContext());
                } else {
                    // Integer.parseInt throws NumberFormatException if the bean's state or mid is
                    // not a plain integer.
                    int state = Integer.parseInt(currentBean.getState());
                    final int mid = Integer.parseInt(currentBean.getMid());
                    // States 4 and 1 change the relation at once; other states ask for confirmation first
                    if (state == 4 || state == 1) {
                        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                            ToastUtil.showToast(getActivity(), FansFragment.this.getResources().getString(R.string.a_0210));
                            return;
                        }
                        presenter.changeRelation(""+mid, "FansFragment");
                    } else {
                        targetMid = mid;
                        showRelationDialog(targetMid);
                    }
                }
            }

            @Override
            public void onJumpUrlClick(final String url) {
                // The double-tap guard runs before tracking, so a fast second tap is neither
                // tracked nor handled. A single tap is tracked even when the url then turns out to
                // be empty.
                if (DoubleClickCheck.isFastDoubleClick()) {
                    return;
                }
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("n_fo_cl");
                tracker.addProperty("ButtonName1", "头像");
                tracker.track();

                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                // Chatroom links ask for confirmation first. Any dialog still open is dismissed
                // before the new one is built, so only one is shown at a time.
                if(url.contains("evmebex://enterChatroom")) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setDarkTheme(true);
                    builder.setTitle(getResources().getString(R.string.a_0112));
                    builder.setContent("确认要进入聊天室吗？");
                    builder.setPositiveButton(getResources().getString(R.string.a_0173), v -> {
                        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                        // GiftModule.removeGift is called only when showGiftTip returns false for
                        // this url.
                        if (giftModule != null && !giftModule.showGiftTip(getContext(), url)) {
                            giftModule.removeGift(url);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.a_0160), v -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
                    dialog = builder.show();

                }else {
                    // Other links go straight to the gift module without confirmation.
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null && !giftModule.showGiftTip(getContext(), url)) {
                        giftModule.removeGift(url);
                    }
                }
            }
        });
    }

    // The header shows again once at least a day has passed since it was closed
    private boolean shouldShowHeadView() {
        // Example: if the header was closed 30 hours ago, 108,000,000 ms divided by 86,400,000
        // gives 1, so it shows; after 20 hours the result is 0, so it stays hidden. A stored value
        // of 0 means it was never closed, so it shows.
        long showTime = PrefsReader.getLongOrDefault("row_fans_headview", 0L);
        if (showTime > 0) {
            long interval = System.currentTimeMillis() - showTime;
            return interval / (24 * 60 * 60 * 1000) >= 1;
        }
        return true;
    }

    private void showRelationDialog(final int mid) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0112));
        builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2245));
        builder.setPositiveButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0173), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the toast appears and the dialog stays open, so the user can try
                // again.
                if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                    ToastUtil.showToast(getActivity(), FansFragment.this.getResources().getString(R.string.a_0210));
                    return;
                }
                presenter.unfollow(""+mid, "FansFragment");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0160), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog = builder.show();
    }

    /**
     * Shared by the chatroom confirmation and the unfollow confirmation; each new dialog
     * overwrites this reference.
     */
    private CommonDialog dialog;

    @Override
    public void showUnfollowResult(final FocusonState state) {
        this.dismissLoadingDialog2();
        String relation = state.getRelation();
        // Redraws the tapped row at once. The local database cleanup below runs afterwards, away
        // from the main thread.
        currentBean.setState(relation);
        adapter.notifyItemChanged(clickedPosition);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... args) {
                // The FocusModule update and the deletion of session and chat records keyed by
                // targetMid all run in doSth on the IO thread.
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if (focusModule != null) {
                    focusModule.applyFocusState(state);
                }
                DaoProvider.getSessionDao().removeFriend(ValueOf.toString(targetMid));
                DaoProvider.getChatDao().deleteByTagId(ValueOf.toString(targetMid));
                return "";
            }

            @Override
            public void onNext(String result) {
                // Posted in onNext after the deletions finish, so the tag and friend lists reload
                // from the updated records.
                EventBus.getDefault().post(new EventRefreshTagList());
                EventBus.getDefault().post(new EventRefreshFriendList());
            }
        });
    }
}
