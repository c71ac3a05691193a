/*
 * Root screen for paying a price difference. It finds the NewPayFragment child declared in its
 * layout, hands it the host's pay params and amount, and forwards toolbar submit clicks to it.
 * Through the toolbar and confirmable interfaces it supplies the title, the cancel navigation icon
 * and visible help and submit buttons.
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

/**
 * Diff price fragment
 */
public class DiffPriceRootFragment extends BasePayFragment implements ToolbarFragment,ConfirmableFragment {

    public NewPayFragment payFragment;

    @Override
    public int getResourceId() {
        return R.layout.fragment_pay_diff_root;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child is looked up by id in the child fragment manager, so this fragment's layout
        // must contain it under R.id.order_pay.
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            payFragment = (NewPayFragment) fm.findFragmentById(R.id.order_pay);
        }

        if (payFragment != null) {
            if (payListener != null) {
                // The pay amount is stored as the host's extra info before the child receives the
                // params.
                payListener.setExtraInfo(payListener.getPayAmount());
            }
            payFragment.setPayParams(8, 8, payListener.getPayParams(), payListener.getPayAmount());
        }
    }

    @Override
    public String getFragmentTag() {
        return DiffPriceRootFragment.class.getName();
    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.s_0041);
    }

    @Override
    public boolean isSubmitVisible() {
        return true;
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_cancel;
    }

    @Override
    public void onSubmitClick() {
        // Submit does nothing if the child fragment was not found.
        if (payFragment != null) payFragment.onSubmitClick();
    }
}
