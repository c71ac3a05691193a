/*
 * Base presenter that holds its view only through a weak reference, so a destroyed Activity or
 * Fragment can be collected while work is pending. attachView must run before the view accessors
 * return anything; detachView drops the reference and then calls cancelRequestOnDestroy, which
 * subclasses supply. getContext and getLifecycleProvider check the view's runtime type to reach
 * the Android context or the Rx lifecycle.
 */
package com.evmebex.android.lib.mvp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import lifecycle.LifecycleProvider;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.ref.WeakReference;

public abstract class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Null before attachView and after detachView, and get() can return null once the view is
     * collected, so each accessor checks both.
     */
    public WeakReference<V> mViewRef;

    /**
     * Set or attach the view to this presenter
     * 初始化Presenter中的View资源
     */
    @UiThread
    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Will be called if the view is destroyed
     * 消除View资源
     */
    @UiThread
    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        // Runs even if no view was ever attached, so each detach cancels pending requests.
        cancelRequestOnDestroy();
    }


    /**
     * Will check if the View is already destroyed
     * 判断View资源是否可用
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }


    /**
     * 获取View资源
     */
    public V getMvpView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * 获取Context
     */
    public Context getContext() {
        if (getMvpView() instanceof Fragment) {
            // A Fragment's context is null while it has no host; a view that is neither Fragment
            // nor Activity gives null.
            return ((Fragment) getMvpView()).getContext();
        } else if (getMvpView() instanceof Activity) {
            return (Activity) getMvpView();
        }
        return null;
    }

    public LifecycleProvider getLifecycleProvider() {
        // Only the Rx support Fragment and Rx AppCompat Activity are recognised; any other view
        // gives null, which callers must handle before binding streams to it.
        if (getMvpView() instanceof RxFragment) {
            return (RxFragment) getMvpView();
        } else if (getMvpView() instanceof RxAppCompatActivity) {
            return (RxAppCompatActivity) getMvpView();
        }
        return null;
    }
}
