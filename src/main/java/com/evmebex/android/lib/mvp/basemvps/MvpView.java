package com.evmebex.android.lib.mvp.basemvps;

import android.content.Context;

/**
 * The view side of a presenter: an activity, fragment or dialog that shows loading and errors.
 * Observers check isAlived before they touch it.
 */
public interface MvpView {

    Context getContext();

    boolean isAlived();

    void showLoading();

    void dismissLoading();

    void showError(String message);
}
