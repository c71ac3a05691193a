/*
 * Shows every game category in a vertical list. onCreate binds the views, builds the list and its
 * adapter, then asks the presenter to load categories. Results arrive through the CategoryView
 * methods: showCategories pushes the entries into the adapter, while hideCategoryLoading replaces
 * the list with a network-failure view. Tapping that view restores the list and loads again. The
 * loading-dialog methods are empty, so no dialog appears while categories load.
 */
package com.evmebex.android.replay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.AllGameAdapter;
import com.evmebex.android.replay.entity.CategoryWrap;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.empty.LygEmptyView;
import com.evmebex.play.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.homepage.godfall.contract.CategoryPresenter;
import app.homepage.godfall.contract.CategoryView;
import app.widget.BottomSpaceDecoration;

public class AllGameListActivity extends BaseMvpActivity<CategoryView, CategoryPresenter> implements CategoryView {

    public TitleBarWhite titleBar;
    public RecyclerView recyclerView;
    public AllGameAdapter adapter;
    public LygEmptyView emptyView;


    /**
     * Does nothing when no presenter is attached, so calling it before the base class has created
     * one is silently skipped.
     */
    public final void loadData() {
        if (null != mPresenter) {
            mPresenter.loadCategories();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_all_game_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = (TitleBarWhite) findViewById(R.id.fragment_container_TB);
        titleBar.setTitleBarWithLeftImage(getString(R.string.a_2480_1));
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        emptyView = (LygEmptyView) findViewById(R.id.empty_view);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds the dp_15 dimension as a gap below each row.
        recyclerView.addItemDecoration(new BottomSpaceDecoration(ResUtil.getDimens(this, R.dimen.dp_15)));
        adapter = new AllGameAdapter();
        recyclerView.setAdapter(adapter);
        // Runs last so the adapter already exists when results reach showCategories, which would
        // otherwise drop them.
        loadData();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(getContext(),R.color.lyg_colorPrimary), ContextCompat.getColor(getContext(),R.color.colorNavigation),true);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(boolean show) {

    }

    @Override
    public CategoryPresenter createPresenter() {
        // Returns the implementation from app.play.presenter, which has to be assignable to the
        // contract type used as this activity's presenter parameter.
        return new app.play.presenter.CategoryPresenter();
    }

    @Override
    public void showCategories(CategoryWrap categories) {
        if (null != adapter) {
            // Replaces the whole list with the new entries rather than appending to it.
            adapter.setNewData(categories.getCategoriesEntities());
        }
    }

    /**
     * Acts as the load-failure handler: the list is hidden and the empty view shows the
     * network-failure text and icon.
     */
    @Override
    public void hideCategoryLoading() {
        // Only the list is null-checked; the empty view is bound alongside it in onCreate.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.s_0100), ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_network_fail));
            // Tapping the empty view retries loading
            emptyView.setOnCusClickListener(v -> {
                if (recyclerView != null) {
                    // The list is shown again before reloading, so a successful load fills a
                    // visible list. Another failure runs this method again and brings the empty
                    // view back.
                    recyclerView.setVisibility(View.VISIBLE);
                }
                emptyView.setVisibility(View.GONE);
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
