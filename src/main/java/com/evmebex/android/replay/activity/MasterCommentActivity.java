/*
 * Loads a paged list of comments for godId and gameId through the presenter and shows it under a
 * header view inside a pull-to-refresh layout. onCreate reads the intent, builds the views, then
 * requests the first page with a loading dialog, while the refresh and load-more gestures request
 * pages without the dialog. The presenter replies through showMasterComment, onMasterCommentEmpty
 * or showError. Each of these finishes the refresh animations and clears the loading flag, which
 * requestComments uses to drop overlapping requests. The page field is shared: requestComments
 * resets it to 1 and showMasterComment moves it forward after each page that arrives.
 */
package com.evmebex.android.replay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.config.HeaderAdapter;
import app.homepage.godfall.contract.MasterCommentPresenter;
import app.homepage.godfall.contract.MasterCommentView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.MasterCommentAdapter;
import com.evmebex.android.replay.entity.MasterCommentBean;
import com.evmebex.android.replay.view.MasterCommentHeadView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;

import com.evmebex.refresh.lib.api.RefreshLayout;
import com.evmebex.refresh.lib.listener.OnLoadMoreListener;
import com.evmebex.refresh.lib.listener.OnRefreshListener;

/**
 * 大神评价列表页
 *
 */
public class MasterCommentActivity extends BaseMvpActivity<MasterCommentView, MasterCommentPresenter> implements MasterCommentView {
    private TitleBarWhite titleBar;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private EvmeBexRefreshLayout refreshLayout;

    private MasterCommentHeadView headView;
    private HeaderAdapter headerAdapter;
    /**
     * Next page to request. Page 1 replaces the header and the list instead of appending to them.
     */
    private int page = 1;
    private MasterCommentAdapter commentAdapter;
    private String godId;
    private int gameId;
    /**
     * Set when a request goes out and cleared by every presenter callback. While it is true,
     * requestComments ignores new calls, so a refresh cannot overlap a load-more.
     */
    private boolean loading;
    /**
     * The pull gestures set this so that showLoading leaves out the dialog, because the refresh
     * layout shows its own indicator.
     */
    private boolean silentRefresh;

    @Override
    public int getResourceId() {
        return R.layout.activity_master_comment;
    }

    @Override
    public void immersive() {
        int statusbarColor = ContextCompat.getColor(getContext(), R.color.lyg_colorPrimary);
        int navigationbarColor = ContextCompat.getColor(getContext(), R.color.colorNavigation);

        ImmersiveModeUtils.immersiveAboveAPI23(this, statusbarColor, navigationbarColor, true);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar = findViewById(R.id.fragment_container_TB);
        recyclerView = findViewById(R.id.comment_recyclerview);
        emptyText = findViewById(R.id.empty_text);
        refreshLayout = findViewById(R.id.comment_refresh_Layout);
        // The empty text doubles as a retry button; onClick turns a tap on it into a full reload.
        setOnClickListener(emptyText);

        // initData must run before the first request, because requestComments sends godId and
        // gameId.
        initData();
        initView();

        requestComments(true, false);
    }

    private void initData() {
        Intent intent = getIntent();
        godId = intent.getStringExtra("comment_god_id");
        // A missing game_id extra gives -1, which is passed to the presenter unchanged.
        gameId = intent.getIntExtra("game_id",-1);
        // When the extra is null or empty, the id from UserSession.getHxUserId() is used instead.
        if(StringUtils.isEmptyOrNullStr(godId)) {
            godId = UserSession.getHxUserId();
        }
    }

    private void initView() {
        titleBar.setTitleBarWithLeftImage(getString(R.string.a_1678));
        commentAdapter = new MasterCommentAdapter(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // HeaderAdapter wraps commentAdapter so the head view sits above the comments. Change
        // notifications therefore go to headerAdapter.
        headerAdapter = new HeaderAdapter<>(commentAdapter);
        headView = new MasterCommentHeadView(this);
        headerAdapter.addHeaderView(headView);
        recyclerView.setAdapter(headerAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                silentRefresh=true;
                // Clears any earlier no-more-data state, then requests with resetPage true so
                // paging starts again at page 1.
                refreshlayout.resetNoMoreData();
                requestComments(false, true);
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                silentRefresh=true;
                // resetPage is false, so the page value left by the last successful response is
                // requested.
                requestComments(false, false);
            }

        });
    }

    /**
     * showDialog marks a full-screen load: it shows the dialog and, when offline, the network
     * error screen. resetPage marks a pull refresh. Either one sends paging back to page 1.
     */
    private void requestComments(boolean showDialog, boolean resetPage) {
        // The offline check runs before the loading guard, so an offline attempt never sets
        // loading. It also stops both animations and turns off load-more.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.s(getResources().getString(R.string.a_0210));
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
            if (showDialog) {
                showNetworkError();
            }
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        if (showDialog) {
            showLoadingDialog();
        }
        // For example, after pages 1 and 2 have arrived, page is 3; a refresh sets it back to 1 so
        // the first page is fetched again.
        if (showDialog || resetPage) {
            page = 1;
        }
        mPresenter.loadMasterComments(godId, gameId, page);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.empty_text) {
            // Retry from the empty view counts as a first load, so the dialog shows and page
            // resets to 1.
            requestComments(true, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public MasterCommentPresenter createPresenter() {
        return new app.play.presenter.MasterCommentPresenter();
    }

    @Override
    public void showMasterComment(MasterCommentBean dataBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null bean is handled as an empty result. page does not advance, so the next load-more
        // asks for the same page again.
        if (dataBean == null) {
            onMasterCommentEmpty();
            return;
        }

        // The first page replaces the header data and the whole list, then closes the dialog.
        // Later pages only append comments.
        if (page == 1) {
            headView.setHeaderData(dataBean);
            commentAdapter.setDatas(dataBean.getComments());
            dismissLoadingDialog();
            refreshLayout.setEnableLoadMore(true);
        } else {
            commentAdapter.addDatas(dataBean.getComments());
            refreshLayout.setEnableLoadMore(true);
        }
        headerAdapter.notifyDataSetChanged();

        refreshListVisibility();

        // Moving forward only after a page arrives means the next load-more asks for the page
        // after it, for example 2 after page 1.
        page ++;
        loading = false;
    }

    @Override
    public void onMasterCommentEmpty() {

        // On the first page this only closes the dialog. On later pages load-more is turned back
        // on, and page stays the same so the same page can be asked for again.
        if (page == 1) {
            dismissLoadingDialog();
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        refreshListVisibility();

        loading = false;
    }

    @Override
    public void showError(String errmsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissLoadingDialog();
        if (!StringUtils.isEmptyOrNullStr(errmsg)) {
            ToastUtil.s(errmsg);
        }
        loading = false;
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when silentRefresh is false.
        if(!silentRefresh){
            showLoadingDialog();
        }

    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    /**
     * 刷新评论列表显示状态
     */
    private void refreshListVisibility(){
        // This counts commentAdapter only, so the header never stops the empty view from
        // appearing.
        if(commentAdapter.getItemCount() > 0){
            emptyText.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else{
            showNoData();
        }
    }

    private void showNoData() {
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.a_1672);
        setEmptyIcon(R.drawable.icon_no_data);
        // The whole refresh layout is hidden, including the header, whenever there are no
        // comments.
        refreshLayout.setVisibility(View.GONE);
    }

    private void showNetworkError() {
        // Connectivity is checked again here to choose between the two messages shown with the
        // same failure icon.
        boolean networkConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(networkConnected ? getString(R.string.a_0245) : getString(R.string.a_2373));
        setEmptyIcon(R.drawable.icon_network_fail);
        refreshLayout.setVisibility(View.GONE);
    }

    private void setEmptyIcon(int drawableId) {
        final Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they must be
        // set here from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public boolean isAlived() {
        // Reports false once the activity is finishing.
        return !this.isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }


}
