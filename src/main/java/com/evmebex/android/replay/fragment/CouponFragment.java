/*
 * Shows one list of coupons whose type comes from the fragment arguments, with type 1 marking the
 * adapter's coupons as available. presenter.loadCoups(couponType) is called on lazy load, on
 * pull-to-refresh and on a tap on the empty view, and the result comes back in showCoups or
 * showError. The refreshing flag keeps the blocking loading dialog from showing for reloads the
 * user started. The empty view serves both as the no-data and error message and as the retry
 * button.
 */
package com.evmebex.android.replay.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.MyCouponAdapter;
import com.evmebex.android.replay.bean.CoupsBean;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.play.R;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.homepage.godfall.contract.CoupsPresenter;
import app.homepage.godfall.contract.CoupsView;
import com.evmebex.refresh.lib.api.RefreshLayout;
import com.evmebex.refresh.lib.listener.OnRefreshListener;
import app.chatroom.ui.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseMvpFragment<CoupsView, CoupsPresenter> implements CoupsView, OnRefreshListener {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public EvmeBexRefreshLayout refreshLayout;

    public MyCouponAdapter couponAdapter;
    /**
     * Once a user-started reload sets this, showLoading and dismissLoading skip the loading
     * dialog; nothing in this class sets it back to false.
     */
    public boolean refreshing;
    public int couponType = 1;

    /**
     * The type must be passed this way: onCreate reads it from the arguments and would throw if no
     * arguments were set.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CouponType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshing = true;
        presenter.loadCoups(couponType);
    }

    @Override
    public void onLazyLoad() {
        // Unlike onRefresh this leaves refreshing alone, so the first load shows the loading
        // dialog.
        presenter.loadCoups(couponType);
    }

    public final void finishRefreshing() {
        // Safe before the view exists; then the layout is null and nothing happens.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void dismissLoading() {
        // Mirrors showLoading so that a dialog skipped during a refresh is not dismissed either.
        if(isAdded() && !refreshing) {
            dismissLoadingDialog2();
        }
    }

    @Override
    public String getFragmentTag() {
        return CouponFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.coupon_list_fragment;
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // A tap on the empty view reloads as a refresh, without the loading dialog.
        if (view.getId() ==  R.id.coupon_list_empty_TV) {
            refreshing = true;
            if (presenter != null) presenter.loadCoups(couponType);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field's default of 1; Bundle.getInt gives 0 if the key is absent.
        couponType = getArguments().getInt("CouponType");
        couponAdapter = new MyCouponAdapter(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.coupon_list_empty_TV);
        refreshLayout = view.findViewById(R.id.refresh_content);
        initRefresh();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        // Spacing of 15 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, DeviceUtils.dip2px(getContext(),15)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(couponAdapter);
        // Only coupon type 1 is shown as available.
        couponAdapter.setAvailable(couponType == 1);
        setOnClickListener(emptyView);
    }

    public final void setEmptyIcon(int iconId) {
        Drawable iconDrawable = ContextCompat.getDrawable(getContext(), iconId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        emptyView.setCompoundDrawables(null, iconDrawable, null, null);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), message);
        finishRefreshing();
        boolean isNetworkAvailable = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
        if (emptyView != null) {
            // When offline the old list is cleared so only the error message shows; with a network
            // the old coupons stay behind the message.
            if (!isNetworkAvailable && couponAdapter != null) {
                couponAdapter.setCoupons(new ArrayList<>());
            }
            setEmptyIcon(R.drawable.icon_network_fail);
            emptyView.setVisibility(View.VISIBLE);
            // The message text depends on whether the network is connected when the error arrives.
            emptyView.setText(isNetworkAvailable ? getString(R.string.Res0245) : getString(R.string.stringResource2373));
        }
    }

    @Override
    public void showLoading() {
        if(isAdded() && !refreshing) {
            showDefaultLoadingDialog(getActivity());
        }
    }

    @Override
    public CoupsPresenter createPresenter() {
        return new app.play.presenter.CoupsPresenter();
    }

    @Override
    public void showCoups(List<CoupsBean> coups) {
        finishRefreshing();
        // A null or empty list shows the no-data icon and text and leaves the adapter's previous
        // coupons in place.
        if (coups != null && coups.size() > 0) {
            emptyView.setVisibility(View.GONE);
            couponAdapter.setCoupons(coups);
        } else {
            setEmptyIcon(R.drawable.icon_no_data);
            emptyView.setText(getString(R.string.stringResource2233));
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
