package com.evmebex.android.lib.mvp.delegate;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

/**
 * Implemented by the MVP base activities and fragments so that MvpDelegate can create the
 * presenter and hand it the view.
 */
public interface MvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>> {

    /**
     * May return null for a screen without a presenter.
     */
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();
}
