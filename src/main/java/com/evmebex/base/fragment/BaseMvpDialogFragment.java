/*
 * Base dialog fragment that wires a presenter through MvpDelegate and acts as its own MvpView. The
 * delegate is created on first use and receives view-created and view-destroyed events. onLazyLoad
 * fires once, after both the view exists and the user-visible hint is true, in whichever order
 * these arrive. Loading state is shown with a LoadingDialog owned by this fragment, replaced on
 * each show and dismissed on detach.
 */
package com.evmebex.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.mvp.delegate.MvpDelegate;
import com.evmebex.android.lib.mvp.delegate.MvpDelegateCallback;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.LoadingDialog;

public abstract class BaseMvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends BasicDialogFragment
        implements MvpDelegateCallback<V, P>, MvpView {
    public MvpDelegate<V, P> mvpDelegate;
    public P presenter;
    public boolean viewCreated = false;
    public boolean userVisible = false;
    public boolean lazyLoaded = false;
    public LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Covers the hint arriving after the view exists; onViewCreated covers the reverse order.
        if (userVisible && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // The delegate is notified before onLazyLoad, so it has seen the new view when lazy work
        // starts.
        getMvpDelegate().onViewCreated();
        if (userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != getBaseMvpActivity()) {
            getBaseMvpActivity().hideKeybroad();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so a later show builds a fresh dialog for the current
        // activity.
        loadingDialog = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getBaseMvpActivity()) {
            // Hides any loading dialog the host activity is still showing when this fragment is
            // created.
            getBaseMvpActivity().dismissLoadingDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * lazyLoaded is not cleared in this class, so onLazyLoad runs at most once per fragment
     * instance.
     */
    public final void lazyLoad() {
        if (lazyLoaded) {
            return;
        }
        lazyLoaded = true;
        onLazyLoad();
    }

    @Override
    public V getMvpView() {
        // Unchecked cast: subclasses must implement V, or the cast fails where the value is used
        // as V.
        return (V) this;
    }

    @Override
    public P getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    public BaseMvpActivity getBaseMvpActivity() {
        if (getActivity() instanceof BaseMvpActivity) {
            return (BaseMvpActivity) getActivity();
        }
        return null;
    }

    public void onLazyLoad() {
    }

    public void showDefaultLoadingDialog(Activity activity) {
        showLoadingDialog(true, activity);
    }

    public void showLoadingDialog(boolean isCancle, Activity activity) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        // Dialog work moves to the UI thread so this can be called from any thread; an existing
        // dialog is dismissed first, so only one is referenced at a time.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = new LoadingDialog(activity);
                // isCancle controls both outside touches and the back key.
                loadingDialog.setCancelOnTouchOutside(isCancle);
                loadingDialog.setCancelable(isCancle);
                loadingDialog.show();
            }
        });
    }

    public void dismissLoadingDialog3() {
        try {
            if (loadingDialog != null ) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            loadingDialog = null;
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            // Passes the host only when it is a BaseMvpActivity; otherwise null reaches
            // showLoadingDialog and nothing is shown.
            showDefaultLoadingDialog(getBaseMvpActivity());
        }

    }

    @Override
    public void dismissLoading() {
        if (isAdded()) {
            dismissLoadingDialog3();
        }

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    public MvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate(this);
        }
        return mvpDelegate;
    }
}
