package com.evmebex.android.lib.mvp.delegate;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

/**
 * Attaches the presenter when the view is created and detaches it when the view is destroyed.
 */
public class MvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    public MvpDelegateCallback<V, P> delegateCallback;

    public MvpDelegate(MvpDelegateCallback<V, P> delegateCallback) {
        this.delegateCallback = delegateCallback;
    }

    /**
     * Creates the presenter unless one was set already. A screen whose createPresenter returns
     * null gets none.
     */
    public void onViewCreated() {
        P presenter = delegateCallback.getPresenter();
        if (presenter == null) {
            presenter = delegateCallback.createPresenter();
            delegateCallback.setPresenter(presenter);
        }
        if (presenter != null) {
            presenter.attachView(delegateCallback.getMvpView());
        }
    }

    public void onDestroyView() {
        P presenter = delegateCallback.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
