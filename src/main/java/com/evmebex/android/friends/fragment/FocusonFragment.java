/*
 * Shows a paged, pull-to-refresh list of the users that a given user follows, with follow and
 * unfollow buttons when the list is the signed-in user's own. Refresh, load-more, resume and
 * empty-view taps all reset or advance pageNum and call requestList, which hands the page to the
 * presenter. The presenter reports back through the FansView callbacks (showList, showEmpty,
 * showListError, showRelation, showUnfollowResult), which fill dataList, update the adapter and
 * close the refresh animations. A follow-button click records the row's index and bean in position
 * and srcFocusonBean, and the relation callbacks later write the new state into that same bean and
 * redraw that row.
 */
package com.evmebex.android.friends.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.events.friends.EventRefreshFriendList;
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
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.view.GameEmptyView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;

import app.friends.focuson.contract.FansPresenter;
import app.friends.focuson.contract.FansView;
import app.friends.focuson.presenter.FansPresenterImpl;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.db.DaoProvider;
import analytics.SensorsTracker;
import com.evmebex.refresh.lib.api.RefreshLayout;
import com.evmebex.refresh.lib.listener.OnLoadMoreListener;
import com.evmebex.refresh.lib.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的好友-关注
 */
public class FocusonFragment extends BaseMvpFragment<FansView, FansPresenter> implements FansView {
    public static final String TAG = FocusonFragment.class.getSimpleName();

    /**
     * Adapter is built in initView with follow mode on; the follow button is shown only on the
     * signed-in user's own list.
     */
    public FocusonAdapter adapter;
    /**
     * Accumulates every page loaded since the last page-1 load; it is created in initView and
     * cleared whenever page 1 arrives.
     */
    public List<FocusonBean> dataList = null;
    public String userId;
    /**
     * 1-based index of the page last requested; it goes up on load-more and back down when that
     * page fails.
     */
    public int pageNum = 1;
    public String pageSize = "20";
    /**
     * Row index and bean of the last follow-button click, read by showRelation and
     * showUnfollowResult to update that row.
     */
    public int position;
    public FocusonBean srcFocusonBean;
    public View rootView;
    public View headView;
    public TextView numberText;
    public RecyclerView recyclerView;
    public GameEmptyView emptyView;
    public EvmeBexRefreshLayout refreshLayout;
    /**
     * Holds whichever confirmation dialog was shown last, either the chat-room prompt or the
     * unfollow prompt, so the button handlers can dismiss it.
     */
    public CommonDialog dialog;

    // Prefix of the count text when another user's list is shown
    public String fromSex;

    /**
     * The argument keys must match the ones read in onCreate.
     */
    public static FocusonFragment newInstance(String uid, String fromSex) {
        FocusonFragment fragment = new FocusonFragment();
        Bundle args = new Bundle();
        args.putString("mQueryUserId", uid);
        args.putString("from_sex", fromSex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; a fragment created any other way gets a null
        // bundle here.
        Bundle bundle = getArguments();
        userId = bundle.getString("mQueryUserId");
        fromSex = bundle.getString("from_sex");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_friend, container, false);
        headView = inflater.inflate(R.layout.re_friend_headview, container, false);

        // The list, refresh layout and empty view all come from rootView, while the count text is
        // looked up later in headView.
        recyclerView = rootView.findViewById(R.id.common_child_recyclerview);
        refreshLayout = rootView.findViewById(R.id.common_child_refresh);
        emptyView = rootView.findViewById(R.id.friend_emptylayout);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public final void initView() {
        // A fresh list on each view creation, so rows from an earlier view are not kept.
        dataList = new ArrayList<>();
        numberText = headView.findViewById(R.id.mTv_Num);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Resetting the no-more-data flag first lets load-more work again after an earlier page
        // came back empty.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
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
        adapter = new FocusonAdapter();
        adapter.setFollowMode(true);
        adapter.setShowFollowButton(isSelfPage());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FocusonAdapter.OnItemActionListener() {
            @Override
            public void onItemFollowClick(int pos, FocusonBean bean) {
                position = pos;
                srcFocusonBean = bean;
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("n_fo_cl");
                sensorsTracker.addProperty("ButtonName1", "关注");
                sensorsTracker.track();

                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                // If the focus module has not loaded its list yet, the click only starts that load
                // and returns, so the user must tap again.
                if (focusModule != null && !focusModule.isFocusLoaded()) {
                    focusModule.refreshFocusList(getContext());
                    return;
                }

                int state = Integer.parseInt(srcFocusonBean.getState());
                int mid = Integer.parseInt(srcFocusonBean.getMid());
                // States 1 and 4 send a relation change straight to the presenter after a network
                // check; any other state first asks for confirmation through promptUnfollow.
                if ((state == 4 || state == 1)) {
                    if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        ToastUtil.showToast(getActivity(), FocusonFragment.this.getResources().getString(R.string.network_unavailable));
                        return;
                    }
                    if (presenter != null) {
                        presenter.changeRelation("" + mid, "FocusonFragment");
                    }
                } else {
                    promptUnfollow(mid);
                }
            }

            @Override
            public void onJumpUrlClick(String url) {
                // A fast repeat tap is dropped before it is tracked.
                if (DoubleClickCheck.isFastDoubleClick()) return;
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("n_fo_cl");
                sensorsTracker.addProperty("ButtonName1", "头像");
                sensorsTracker.track();
                // An empty URL is still counted by the tracker above, but nothing else happens.
                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                // Chat-room URLs go to the gift module only after the user confirms in a dialog;
                // every other URL goes to it at once.
                if (url.contains("evmebex://enterChatroom")) {
                    // Any earlier dialog is dismissed and dropped so that the field refers only to
                    // the new one.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                    builder.setDarkTheme(true);
                    builder.setTitle(getResources().getString(R.string.dialog_tip_title));
                    builder.setContent("确认要进入聊天室吗？");
                    builder.setPositiveButton(getResources().getString(R.string.confirm), view -> {
                        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                        // The gift is removed only when the module exists and showGiftTip returns
                        // false for this URL.
                        if (giftModule != null && !giftModule.showGiftTip(getContext(), url)) {
                            giftModule.removeGift(url);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), view -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
                    dialog = builder.show();
                } else {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null && !giftModule.showGiftTip(getContext(), url)) {
                        giftModule.removeGift(url);
                    }
                }
            }
        });
    }

    /**
     * show unfollow dialog
     */
    public final void promptUnfollow(final int uId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.dialog_tip_title));
        builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.unfollow_confirm_content));
        builder.setPositiveButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no network, a toast is shown and the dialog stays open so the user
                        // can try again.
                        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.network_unavailable));
                            return;
                        }
                        if (presenter != null) {
                            presenter.unfollow("" + uId, "FocusonFragment");
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        builder.setNegativeButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        dialog = builder.show();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onLazyLoad's autoRefresh, each resume requests page 1 again and replaces the
        // list.
        if (!isDetached()) {
            // Each resume reloads the list from page 1.
            refreshLayout.resetNoMoreData();
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to cancel its outstanding requests, because the callbacks below use
        // views that are being torn down.
        if (presenter != null) {
            presenter.cancelRequestOnDestroy();
        }
    }

    @Override
    public void onLazyLoad() {
        // With no network, the fragment shows the no-network empty view, and a tap on that view
        // calls reloadFirstPage.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(getResources().getString(R.string.network_unavailable));
            showNoNetworkView();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public FansPresenter createPresenter() {
        return new FansPresenterImpl();
    }

    public final void requestList() {
        if (presenter != null) {
            // pageSize goes as the string "20". On the user's own page the last argument is empty;
            // for anyone else it is that user's id.
            presenter.loadFansList(pageNum, pageSize, "1", UserSession.getHxUserId(), isSelfPage() ? "" : this.userId);
        }
    }

    public final void loadNextPage() {
        // For example, pages 1 and 2 are loaded, so load-more asks for page 3; if that fails,
        // showListError sets pageNum back to 2, so the next load-more asks for 3 again.
        pageNum++;
        requestList();
    }

    public final void reloadFirstPage() {
        pageNum = 1;
        requestList();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        if (isAdded()) {
        }
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog2();
        // An empty later page keeps the rows already shown; only an empty page 1 switches to the
        // empty view.
        if (pageNum == 1) {
            showEmptyView();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Any empty result stops further load-more until a refresh or resume calls
        // resetNoMoreData.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showListError() {
        // A failed page 1 shows the retry view. A failed later page only rolls pageNum back so the
        // same page is asked for next time.
        if (pageNum == 1) {
            showRetryError();
        } else {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showList(String totals, List<FocusonBean> list) {
        // Page 1 replaces the list and later pages are appended, so the adapter always gets the
        // whole accumulated list.
        if (pageNum == 1) {
            dataList.clear();
        }
        dismissLoadingDialog2();
        // An empty totals string leaves the count text as it was. On another user's list fromSex
        // is put in front, so totals "12" shows as fromSex followed by the formatted follow_count
        // text.
        if (!TextUtils.isEmpty(totals)) {
            numberText.setVisibility(View.VISIBLE);
            String sexPrefix = isSelfPageCheck() ? "" : fromSex;
            numberText.setText(sexPrefix + getString(R.string.follow_count, totals));
        }
        dataList.addAll(list);

        emptyView.setVisibility(View.GONE);
        adapter.setNewData(dataList);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty page marks the end of the data, so load-more stops.
        if (list.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showRelation(FocusonState relation) {
        dismissLoadingDialog2();
        // The relation string from the server replaces the state of the bean that was clicked, and
        // only that row is redrawn.
        String state = relation.getRelation();
        srcFocusonBean.setState(state);
        adapter.notifyItemChanged(position);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showUnfollowResult(FocusonState result) {
        dismissLoadingDialog2();
        String state = result.getRelation();
        srcFocusonBean.setState(state);

        adapter.notifyItemChanged(position);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // The id is read now because a later click can replace srcFocusonBean before the task
        // runs.
        final String unfollowedId = srcFocusonBean.getMid();
        // The task hands the result to the focus module and removes the unfollowed user's local
        // session record; onNext then posts EventRefreshFriendList on the default EventBus.
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... objects) {
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if (focusModule != null) {
                    focusModule.applyFocusState(result);
                }
                // This removes the entry for the user who was unfollowed.
                DaoProvider.getSessionDao().removeFriend(unfollowedId);
                return "";
            }

            @Override
            public void onNext(String s) {
                EventBus.getDefault().post(new EventRefreshFriendList());
            }
        });

    }

    public final boolean isSelfPage() {
        // False for a null or empty userId, so that list is treated as another user's; true only
        // when userId equals the session's user id.
        return !StringUtils.isEmptyOrNullStr(userId) && userId.equals(UserSession.getHxUserId());
    }

    public final boolean isSelfPageCheck() {
        return !StringUtils.isEmptyOrNullStr(userId) && userId.equals(UserSession.getHxUserId());
    }

    public final void showRetryError() {
        // The retry view reloads page 1 when tapped, as the no-network view does.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.request_failed),
                ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_network_fail));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFirstPage();
            }
        });
    }

    public final void showNoNetworkView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.no_network),
                ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_network_fail));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFirstPage();
            }
        });
    }

    public final void showEmptyView() {
        // Unlike the retry and no-network views, this view sets no click handler.
        emptyView.setVisibility(View.VISIBLE);
        isSelfPageCheck();
        emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.no_follow_data),
                ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }
}
