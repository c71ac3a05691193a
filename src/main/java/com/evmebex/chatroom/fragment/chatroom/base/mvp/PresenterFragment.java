/*
 * Base fragment for MVP views: it holds the presenter handed in through attachPresenter, asks
 * subclasses for one in onAttach, splits onResume into a first-resume hook and a later-resume
 * hook, and turns hidden-state changes into visibility callbacks. Loading hooks are empty and
 * errors become toasts.
 */
package com.evmebex.chatroom.fragment.chatroom.base.mvp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.utils.ToastUtil;

import app.chatroom.listener.game.mvp.base.BaseMvpView;
import app.chatroom.listener.game.mvp.base.MvpPresenter2;

public abstract class PresenterFragment<P extends MvpPresenter2> extends BasicFragment implements BaseMvpView<P> {
    public P presenter;

    /**
     * Set only after onFirstResume returns, so that hook runs once per fragment instance and every
     * later resume goes to onResumeAgain instead.
     */
    public boolean resumedOnce;

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void attachPresenter(P p) {
        this.presenter = p;
    }

    @Override
    public boolean isViewActive() {
        return isShowing() && !isDetached();
    }

    @Override
    public boolean isAlived() {
        // Alive means added to an activity, not being removed and not detached; isViewActive
        // instead pairs isShowing with the detached check.
        return isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        // the created presenter is not stored here
        createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (resumedOnce) {
            onResumeAgain();
        } else {
            onFirstResume();
            resumedOnce = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibleChanged(!hidden);
    }

    /**
     * Called when the fragment is shown again (true) or hidden (false).
     */
    public void onVisibleChanged(boolean visible) {
    }

    public void onFirstResume() {
    }

    public void onResumeAgain() {
    }

    /**
     * Hooks of the subclasses for their views and data; here they do nothing.
     */
    public void initView() {
    }

    public void initData() {
    }

    public abstract MvpPresenter2 createPresenter();

    @Override
    public void showError(String msg) {

        ToastUtil.s(getContext(), msg);
    }

    @Override
    public lifecycle.LifecycleProvider getChatSession() {

        // The fragment itself serves as the lifecycle provider.
        return this;
    }
}
