/*
 * Base fragment that wires a presenter through MvpDelegate and acts as its own MvpView, with lazy
 * loading, a per-fragment LoadingDialog and a lazily built Handler. Unlike the dialog base,
 * viewCreated is set in onActivityCreated, and onDestroyView clears viewCreated, lazyLoaded and
 * userVisible, so onLazyLoad runs again for each new view once it is visible. After the first lazy
 * load, later visibility hints are forwarded to onHiddenChanged.
 */
package com.evmebex.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.mvp.delegate.MvpDelegate;
import com.evmebex.android.lib.mvp.delegate.MvpDelegateCallback;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.LoadingDialog;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BasicFragment
        implements MvpDelegateCallback<V, P>, MvpView {

    public MvpDelegate<V, P> mvpDelegate;

    public P presenter;

    public boolean viewCreated = false;

    public boolean userVisible = false;

    public boolean lazyLoaded = false;

    public Handler handler;

    public LoadingDialog loadingDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lazy loading starts here when the visible hint arrived before the view was ready.
        viewCreated = true;
        if (userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Only after the first lazy load; becoming visible for the first time runs lazyLoad below
        // instead, so onHiddenChanged(false) is not sent then.
        if(viewCreated && lazyLoaded)
            onHiddenChanged(!isVisibleToUser);
        if(this.userVisible && viewCreated)
            lazyLoad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // Reset before super so a recreated view repeats lazy loading; userVisible also resets, so
        // a new setUserVisibleHint(true) is needed before onLazyLoad runs again.
        viewCreated = false;
        lazyLoaded = false;
        userVisible = false;
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(null!=getBaseMvpActivity()){
            getBaseMvpActivity().hideKeybroad();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null!=getBaseMvpActivity()){
            // Hides any loading dialog the host activity is still showing when this fragment is
            // created.
            getBaseMvpActivity().dismissLoadingDialog();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Guards against both entry points, onActivityCreated and setUserVisibleHint, firing for the
     * same view.
     */
    public void lazyLoad() {
        if(lazyLoaded){
            return;
        }
        lazyLoaded = true;
        onLazyLoad();
    }

    public void onLazyLoad() {
    }

    @Override
    public V getMvpView() {
        return (V)this;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAlived() {
        // Stricter than isAdded: false while the fragment is being removed or detached, which
        // gates showLoading and dismissLoading.
        return isAdded() && !isRemoving() && !isDetached();
    }

    public MvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate(this);
        }
        return mvpDelegate;
    }

    public BaseMvpActivity getBaseMvpActivity() {
        FragmentActivity activity=getActivity();
        if (activity instanceof BaseMvpActivity) {
            return (BaseMvpActivity) activity;
        }
        return null;
    }
    /**
     * Forwards to the host; skipped when the fragment has no activity.
     */
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        Activity activity=getActivity();
        if(activity!=null){
            activity.overridePendingTransition(enterAnim,exitAnim);
        }
    }

    public void sendBroadcast(Intent intent) {
        Activity activity=getActivity();
        if(activity!=null){
            activity.sendBroadcast(intent);
        }

    }



    public void showDefaultLoadingDialog(Activity activity) {
        showLoadingDialog(true, activity);
    }


    public void showLoadingDialog(boolean isCancle, Activity activity) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        // Runs on the UI thread so callers may be on any thread; a previous dialog is dismissed
        // and replaced, so one reference is kept.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setCancelOnTouchOutside(isCancle);
                loadingDialog.setCancelable(isCancle);
                loadingDialog.show();
            }
        });
    }

    public void dismissLoadingDialog2() {
        try {
            if (loadingDialog != null) {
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
        if (isAlived()) {
            // Unlike the dialog base, any host activity is used, not only a BaseMvpActivity.
            showDefaultLoadingDialog(getActivity());
        }
    }

    @Override
    public void dismissLoading() {
        if (isAlived()) {
            dismissLoadingDialog2();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
    public Handler getHandler() {
        if (handler == null) {
            initHandler();
        }
        return handler;
    }

    public final void initHandler() {
        // The callback returns false, so messages fall through to Handler.handleMessage; the
        // Handler binds to the Looper of the calling thread, so getHandler must first run on a
        // thread with a Looper.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }
}
