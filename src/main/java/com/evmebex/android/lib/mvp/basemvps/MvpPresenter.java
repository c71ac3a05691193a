package com.evmebex.android.lib.mvp.basemvps;

import androidx.annotation.UiThread;

/**
 * Views attach and detach on the UI thread, and detach is where pending requests are dropped.
 */
public interface MvpPresenter<V extends MvpView> {


    /**
     * Set or attach the view to this presenter
     * 初始化Presenter中的View资源
     */
    @UiThread
    void attachView(V view);

    /**
     * Will be called if the view is destroyed
     * 消除View资源
     */
    @UiThread
    void detachView();

    /**
     * cancel all request
     * 取消所有请求
     */
    void cancelRequestOnDestroy();


}
