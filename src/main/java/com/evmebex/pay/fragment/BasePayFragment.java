/*
 * Base for the payment fragments. It takes the hosting context as an OrderSelectPresenter when it
 * implements that interface, keeps it in payListener while attached, and reports clicks to the
 * Sensors analytics SDK. Subclasses read payment data through payListener, so they must handle it
 * being null.
 */
package com.evmebex.pay.fragment;

import android.content.Context;
import android.view.View;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.pay.contract.OrderSelectPresenter;

public abstract class BasePayFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements View.OnClickListener {

    public OrderSelectPresenter payListener;
    public boolean dismissible = true;

    /**
     * Loading indicators do nothing here; a subclass overrides these if it needs one.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach stops the fragment from holding on to the host.
        payListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OrderSelectPresenter leaves payListener null.
        if (context != null && context instanceof OrderSelectPresenter)
            payListener = (OrderSelectPresenter) context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A subclass overriding onClick should call super so the click is still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
