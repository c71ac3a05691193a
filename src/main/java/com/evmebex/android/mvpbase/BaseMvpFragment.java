/*
 * MVP fragment that acts as its own view and hands its lifecycle to a lazily created MvpDelegate,
 * which is told when the view is created and destroyed. The presenter is held in a field exposed
 * through getPresenter and setPresenter for the delegate callback. Loading and error calls turn
 * into the base fragment's loading dialog and a toast, and the dialog ones act only while the
 * fragment is added.
 */
package com.evmebex.android.mvpbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.mvp.delegate.MvpDelegate;
import com.evmebex.android.lib.mvp.delegate.MvpDelegateCallback;
import com.evmebex.android.lib.utils.ToastUtil;

@Deprecated
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseFragment implements MvpDelegateCallback<V, P>, MvpView {

    public P presenter;
    public MvpDelegate<V, P> mvpDelegate;

    /**
     * Created on first use; both lifecycle hooks go through this getter, so they always reach the
     * same delegate.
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

    @Override public void dismissLoading() {
        // Skipped when not added, so a late presenter callback after detach does not touch a
        // dialog.
        if (isAdded())
            dismissLoadingDialog4();
    }

    @Override public boolean isAlived() {
        return isAdded();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated();
    }

    @Override public void showError(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override public void showLoading() {
        if (isAdded())
            showLoadingDialog3(getActivity());
    }
}
