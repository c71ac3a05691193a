/*
 * Hosts three child fragments declared in its layout: order info, coupon and pay. It forwards
 * toolbar submit clicks to the pay fragment and region selections to the info fragment, and it has
 * no presenter of its own. When the view is created, it wires the children according to the host's
 * order type. Type 128 links the info fragment's region selection to the coupon fragment. Types 1
 * and 2 convert the room price to yuan and pass it to the pay fragment and back to the host as
 * extra info.
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.MoneyUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.pay.R;

import app.core.pay.contract.ConfirmableFragment;
import app.core.pay.contract.OrderSelectListener;
import app.core.pay.contract.ToolbarFragment;

import java.util.HashMap;

public class QuickTeamRootFragment extends BasePayFragment implements ToolbarFragment, OrderSelectListener, ConfirmableFragment {
    public NewPayFragment newPayFragment;
    public OrderInfo2Fragment orderInfoFragment;
    public OrderCouponFragment orderCouponFragment;

    @Override
    public void onSubmitClick() {
        if (null != this.newPayFragment) {
            newPayFragment.onSubmitClick();
        }
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_cancel;
    }

    @Override
    public void onRegionSelected(IdNameBean bean) {
        if(orderInfoFragment!=null){
            orderInfoFragment.onRegionSelected(bean);
        }
    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }

    @Override
    public boolean isSubmitVisible() {
        return true;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.pay_order);
    }

    @Override
    public String getFragmentTag() {
        return QuickTeamRootFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_pay_quck_team;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager manager=getChildFragmentManager();
        if(manager!=null){
            // Children are found by container id after super.onViewCreated; any of them may be
            // null, and each use below is guarded.
            orderInfoFragment= (OrderInfo2Fragment) manager.findFragmentById(R.id.order_info);
            orderCouponFragment= (OrderCouponFragment) manager.findFragmentById(R.id.order_coupon);
            newPayFragment= (NewPayFragment) manager.findFragmentById(R.id.order_pay);
        }
        if(payListener!=null){
            int orderType;
            orderType=payListener.getOrderType();
            if(orderType==128){
                if(orderInfoFragment!=null){
                    // The coupon fragment is cast to the info fragment's listener type, so it must
                    // implement RegionSelectedListener.
                    orderInfoFragment.setListener((OrderInfo2Fragment.RegionSelectedListener) orderCouponFragment);
                }
                if(orderCouponFragment!=null){
                    // Coupon usability changes are ignored here.
                    orderCouponFragment.setListener(new OrderCouponFragment.CouponChangeListener() {
                        @Override
                        public void onChanged(boolean usable) {

                        }
                    });
                }
            }
            else if (orderType == 2 || orderType == 1) {
                // For types 1 and 2 the pay params must be a HashMap holding a RankPriceBean under
                // ext_price_bean; its price is converted by MoneyUtils.feeToYuan.
                HashMap map= (HashMap) payListener.getPayParams();
                RankPriceBean roomPriceBean = (RankPriceBean) map.get("ext_price_bean");
                String price = MoneyUtils.feeToYuan(roomPriceBean.getPrice());
                if(newPayFragment!=null){
                    // The order type is passed as both of the first two arguments.
                    newPayFragment.setPayParams(payListener.getOrderType(),payListener.getOrderType(),map,price);
                }
                if(payListener!=null){
                    payListener.setExtraInfo(price);
                }
            }
        }
    }

    /**
     * Game and activity selections are ignored in this flow.
     */
    @Override
    public void onGameSelected(DirectionalGamesEntity bean) {

    }

    @Override
    public void onActivitySelected(OrderActivityEntity bean) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
