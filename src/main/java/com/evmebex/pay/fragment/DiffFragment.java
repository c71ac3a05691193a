/*
 * Shows the price difference to pay and its reason, filled once when the view is created from the
 * attached OrderSelectPresenter.
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.pay.R;

public class DiffFragment extends BasePayFragment {

    public TextView priceDiffView, reasonView;

    @Override
    public int getResourceId() {
        return R.layout.fragment_order_buchajia;
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is used; the data comes from payListener instead.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        priceDiffView = (TextView) view.findViewById(R.id.chajia);
        reasonView = (TextView) view.findViewById(R.id.reason);

        //加载数据
        if (payListener != null) {
            // The pay amount is formatted into string resource s_0104, and the reason is read from
            // the pay params under the key ext_reason.
            priceDiffView.setText(getString(R.string.s_0104, payListener.getPayAmount()));
            String reason = (String) payListener.getPayParams().get("ext_reason");
            reasonView.setText(reason);
        }
    }

    @Override
    public String getFragmentTag() {
        return DiffFragment.class.getName();
    }
}
