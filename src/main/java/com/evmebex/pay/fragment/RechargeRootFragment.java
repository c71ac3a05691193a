/*
 * Shows a recharge screen made of two child fragments from its layout: a recharge chooser and a
 * pay panel. When the user picks a recharge option, the chooser's callback takes the pay
 * parameters from `payListener`, adds the chosen recharge id (and the amount when the id is 0),
 * hands them to the pay panel and reports the amount back as extra info. The toolbar's submit
 * button is forwarded to the pay panel. Both children are looked up in `onViewCreated`, so the
 * callback and submit do nothing useful before the view exists.
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.pay.R;

import app.core.pay.contract.ConfirmableFragment;
import app.core.pay.contract.ToolbarFragment;

import java.util.HashMap;

public class RechargeRootFragment extends BasePayFragment implements ToolbarFragment, ConfirmableFragment {

    /**
     * Child fragment with id `order_recharge`, looked up in `onViewCreated`; it stays null until
     * then or if the layout lacks it.
     */
    public OrderRechargeFragment rechargeFragment;
    /**
     * Child pay panel with id `order_pay`; `onSubmitClick` and the recharge callback both need it
     * to be non-null.
     */
    public NewPayFragment payFragment;

    @Override
    public String getFragmentTag() {
        return RechargeRootFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_pay_recharge_root;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.s_0042);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isSubmitVisible() {
        return true;
    }

    @Override
    public boolean isHelpVisible() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentManager childFM = getChildFragmentManager();
        if (null != childFM) {
            // The lookup by id only finds children that the inflated layout already declares, so
            // it must run after `super.onViewCreated`.
            rechargeFragment = (OrderRechargeFragment) childFM.findFragmentById(R.id.order_recharge);
            payFragment = (NewPayFragment) childFM.findFragmentById(R.id.order_pay);

            payFragment.setPayMode(64, 64);
        }

        if (null != rechargeFragment) {
            rechargeFragment.setCallback(new OrderRechargeFragment.RechargeCallback() {
                @Override
                public void onSelected(int rechargeId, String amount) {
                    if ((null != payFragment) && (null != payListener)) {
                        // The recharge entries are put straight into whatever map `getPayParams`
                        // returns, so any other holder of that map sees them too.
                        HashMap<String, Object> extraParams = payListener.getPayParams();
                        extraParams.put("recharge_id", rechargeId);
                        // Only id 0 sends the amount explicitly: id 0 with amount "50" gives
                        // recharge_id=0 and amount="50", while id 3 adds only recharge_id=3.
                        if (0 == rechargeId) {
                            extraParams.put("amount", amount);
                        }
                        payFragment.setPayParams(64, 64, extraParams, amount);
                        if (null != payListener) {
                            payListener.setExtraInfo(amount);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_cancel;
    }

    @Override
    public void onSubmitClick() {
        // Before the pay panel is found, a submit click is silently ignored.
        if (null != payFragment) {
            payFragment.onSubmitClick();
        }
    }
}
