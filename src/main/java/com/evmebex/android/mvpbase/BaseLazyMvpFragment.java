/*
 * Defers a one-time load until the host activity is created and the fragment is marked visible to
 * the user, then calls onLazyLoad exactly once per view lifetime. The three flags are shared
 * between the lifecycle callbacks: onActivityCreated and setUserVisibleHint each try the load when
 * the other condition already holds, and onDestroyView clears all three so a recreated view loads
 * again. Once loaded, visibility-hint changes and pause/resume are reported to subclasses through
 * onHiddenChanged.
 */
package com.evmebex.android.mvpbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.utils.ToastUtil;

public abstract class BaseLazyMvpFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseMvpFragment<V, P> {

    public boolean activityCreated = false;
    public boolean userVisible = false;
    public boolean lazyLoaded = false;
    /**
     * Static, so every instance shares it; each onCreate overwrites it with the class name of the
     * most recently created fragment.
     */
    public static String simpleClassName;

    /**
     * The flag is set before the hook runs, so a second call from inside onLazyLoad returns early
     * instead of loading twice.
     */
    public final void tryLazyLoad() {
        if (lazyLoaded) return;

        lazyLoaded = true;
        onLazyLoad();
    }

    @Override public void dismissLoading() {
        isAdded();
    }

    @Override public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override public boolean isAlived() {
        return isAdded();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Covers a visibility hint that arrived before the activity existed:
        // setUserVisibleHint(true) with activityCreated false skips loading, and the load happens
        // here instead.
        if (userVisible) {
            tryLazyLoad();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleClassName = this.getClass().getSimpleName();
    }
    @Override
    public void onDestroyView() {
        activityCreated = false;
        lazyLoaded = false;
        userVisible = false;
        super.onDestroyView();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override public void onPause() {
        super.onPause();
        // Only after the lazy load has run and while visible, pausing is reported as hidden and
        // resuming as shown, so subclasses see one hidden signal for both cases.
        if (lazyLoaded && userVisible) {
            this.onHiddenChanged(true);
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (lazyLoaded && userVisible) {
            this.onHiddenChanged(false);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // This runs before tryLazyLoad, so on the first visible hint lazyLoaded is still false and
        // no onHiddenChanged is sent; later toggles send hidden equal to the negated hint.
        if (activityCreated && lazyLoaded) {
            this.onHiddenChanged(!isVisibleToUser);
        }
        if (userVisible && activityCreated) {
            tryLazyLoad();
        }
    }

    @Override public void showError(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override public void showLoading() {
        isAdded();
    }

    public void onLazyLoad() {

    }
}
