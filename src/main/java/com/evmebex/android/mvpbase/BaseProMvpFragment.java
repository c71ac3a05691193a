/*
 * Same MVP wiring as BaseMvpFragment, built on BaseMainFragment so layout inflation and the
 * loading dialog come from that class. The fragment is its own view, a lazily created MvpDelegate
 * receives the view-created and view-destroyed signals, and the presenter sits in a public field
 * reached through the callback getters. No loading or error methods are overridden here.
 */
package com.evmebex.android.mvpbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.mvp.delegate.MvpDelegate;
import com.evmebex.android.lib.mvp.delegate.MvpDelegateCallback;

public abstract class BaseProMvpFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseMainFragment implements MvpDelegateCallback<V, P>, MvpView {

    public P presenter;
    public MvpDelegate<V, P> mvpDelegate;

    /**
     * Created on first use so both lifecycle hooks share one delegate instance.
     */
    public MvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null)
            mvpDelegate = new MvpDelegate<V, P>(this);
        return mvpDelegate;
    }

    @SuppressWarnings("unchecked")
    @Override public V getMvpView() {
        return (V) this;
    }

    @Override public P getPresenter() {
        return presenter;
    }

    @Override public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Called after super, so BaseMainFragment's teardown finishes before the delegate is told
        // the view is gone.
        getMvpDelegate().onDestroyView();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after BaseMainFragment.onCreateView, so initViews and initEvents have already
        // completed when the delegate is notified.
        getMvpDelegate().onViewCreated();
    }
}
