/*
 * Shows a paged list of users from the presenter's loadAboutPersons, with a count line,
 * swipe-to-refresh and the adapter's load-more footer. Paging uses pageIndex together with a
 * timeStamp cursor. Each response stores its time_stamp, and the next page request sends it back.
 * Refresh and the empty-view retry reset pageIndex to 1 and the cursor to 0. firstPage decides
 * whether showLoading opens the dialog. Responses arrive in showAboutPerson or showError; both
 * stop the swipe indicator and update the empty view. Tapping a row passes that user's id to the
 * focus module.
 */
package com.evmebex.android.replay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.AboutPersonAdapter;
import com.evmebex.android.replay.bean.AboutPersonData;
import com.evmebex.android.replay.bean.AboutUserEntity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.homepage.godfall.contract.AboutPersonPresenter;
import app.homepage.godfall.contract.AboutPersonView;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  关于我的人
 */
public class MyAboutPersonActivity extends BaseMvpActivity<AboutPersonView, AboutPersonPresenter> implements AboutPersonView , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private TitleBarWhite titleBar;
    private RecyclerView recyclerView;
    private TextView countText;
    /**
     * Backing list for the adapter. A first-page response replaces it, and later pages are added
     * to it.
     */
    private List<AboutUserEntity> users;
    private AboutPersonAdapter adapter;
    private EvmeBexSwipeRefreshLayout swipeRefresh;
    private TextView emptyText ;
    /**
     * Cursor returned by the last response. It starts at the int default 0 and goes back to 0 on
     * refresh or retry.
     */
    private  int timeStamp ;

    /**
     * When true, showLoading opens the dialog. Only the first load and the retry from the empty
     * view leave it true.
     */
    private boolean firstPage = true;
    private int pageIndex = 1;

    @Override
    public int getResourceId() {
        return R.layout.activity_about_person;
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
        swipeRefresh = findViewById(R.id.swipe_refresh);
        titleBar.setTitleBarWithLeftImage(getString(R.string.a_2552));
        countText =  findViewById(R.id.tv_person_num);
        countText.setText(ResUtil.getString(R.string.a_2553,0));
        recyclerView = findViewById(R.id.recycle);
        emptyText = findViewById(R.id.tv_empty_text);

        users = new ArrayList<>();
        adapter = new AboutPersonAdapter();
        LinearLayoutManager layoutManager =new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations ( false ) ;
        // The adapter starts with the empty list before the first response arrives.
        adapter.setNewData(users);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        // The first request sends page 1 and timeStamp 0, since the field has not been set yet.
        mPresenter.loadAboutPersons(pageIndex,timeStamp);
        swipeRefresh.setOnRefreshListener(() -> {
            // A pull refresh clears firstPage so no dialog covers the swipe indicator, and
            // restarts paging at page 1 with cursor 0.
            firstPage = false;
            pageIndex = 1 ;
            timeStamp = 0 ;
            mPresenter.loadAboutPersons(pageIndex,0);
        });
    }

    @Override
    public boolean isAlived() {
        return !this.isFinishing();
    }

    @Override
    public void showLoading() {
        // The dialog opens only while the activity is not finishing and the request is a first
        // load.
        if (isAlived() && firstPage) {
            showLoadingDialog();
        }
    }

    @Override
    public void showError(String errorMsg) {
        stopRefreshing();
        // The empty view appears only when no users are loaded, so a failed later page keeps the
        // rows already shown. loadMoreEnd then stops the footer.
        updateEmptyState(users == null || users.size() == 0);
        if(null!=adapter) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void dismissLoading() {
        if (isAlived()) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showAboutPerson(AboutPersonData data) {
        stopRefreshing();
        // A null response has already stopped the swipe indicator and otherwise changes nothing.
        if(null==data) return;
        List<AboutUserEntity> listUser = data.getTome_users();
        if(null==listUser){
            listUser = new ArrayList<>();
        }
        // Page 1 replaces the list and sets the count from getOrder_num. For example, after pages
        // 1 and 2, a refresh sets pageIndex to 1, and the next response replaces both pages.
        if(pageIndex == 1){
            users = listUser;
            countText.setText(ResUtil.getString(R.string.a_2553,data.getOrder_num()));
        }else{
            users.addAll(listUser);
        }
        // The cursor is kept so loadNextPage can send it with the following request.
        timeStamp = data.getTime_stamp();
        adapter.setNewData(users);
        updateEmptyState(null==users||users.size()==0);
        // A null or empty page ends load-more, so the footer stops asking for more.
        if(null==listUser || listUser.size()== 0){
            adapter.loadMoreEnd();
        }
    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used directly as an index into users. The size check guards
        // against a tap while the list is empty.
        if (null != users && users.size() > 0) {
            String user_id =users.get(position).getUser_id();
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (null != focusModule) {
                focusModule.focusUserOrCancel(this, user_id, "其他", false);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The work is posted to swipeRefresh's queue. When offline, the footer is marked as failed
        // and pageIndex is left unchanged, so the same page can be asked for again.
        swipeRefresh.post(() -> {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                stopRefreshing();
                if(null!=adapter)
                adapter.loadMoreFail();
            } else {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // pageIndex moves forward before the request goes out. This makes showAboutPerson treat
        // the response as a later page and append it.
        pageIndex++;
        firstPage = false;
        if (null != mPresenter) {
            mPresenter.loadAboutPersons(pageIndex,timeStamp);
        }
    }

    /**
     * isShow switches between the empty view and the count line. The text depends on connectivity.
     * When offline, the adapter data is cleared and the network icon and empty view are forced on,
     * whatever isShow is.
     */
    private void updateEmptyState(boolean isShow) {
        if(null!=emptyText) {
            boolean networkConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(isShow ? View.VISIBLE : View.GONE);
            countText.setVisibility(isShow?View.GONE:View.VISIBLE);
            emptyText.setText(networkConnected ?
                    ResUtil.getString(getContext(),R.string.a_0823) : ResUtil.getString(getContext(),R.string.a_2373));
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText,
                    R.drawable.icon_no_data, 1);
            if (networkConnected == false) {
                adapter.setNewData(null);
                emptyText.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                DrawableTextHelper.setCompoundDrawable(getContext(), emptyText,
                        R.drawable.icon_network_fail, 1);
            }
            // The retry listener is set again on every call, replacing the last one. It restores
            // first-load state so the dialog shows and paging restarts at page 1 with cursor 0.
            emptyText.setOnClickListener(view -> {
                firstPage = true;
                pageIndex = 1;
                timeStamp = 0;
                showLoading();
                mPresenter.loadAboutPersons(pageIndex ,timeStamp );
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public AboutPersonPresenter createPresenter() {
        return new app.play.presenter.AboutPersonPresenter();
    }
}
