/*
 * Base fragment that ties EventBus registration, keyboard hiding and a loading dialog to the
 * fragment lifecycle, and reports its tag to a BaseFragmentActivity host. It registers on resume
 * and unregisters on destroy, and it clears its dialog on create and on detach.
 */
package com.evmebex.android.mvpbase;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicFragment;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends BasicFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Overwrites the host's fragmentTag with this fragment's tag; replaceFragment later uses
        // that value as the back stack entry name.
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).fragmentTag = getFragmentTag();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any dialog still held in the field before the fragment builds its state.
        dismissLoadingDialog4();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the host is a BaseFragmentActivity, because that class
        // supplies hideKeybroad.
        if (getFragmentActivity() != null) {
            getFragmentActivity().hideKeybroad();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        IntentManager.get().destory(this);
        super.onDestroy();
    }

    public LoadingDialog loadingDialog;

    /**
     * Does nothing for a null or finishing activity. Otherwise it replaces any current dialog on
     * that activity's UI thread, and the flag controls both touch-outside and back cancel.
     */
    public void showLoadingDialog2(final boolean isCancelTouchOutside,final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return ;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setCancelOnTouchOutside(isCancelTouchOutside);
                loadingDialog.setCancelable(isCancelTouchOutside);
                loadingDialog.show();
            }
        });
    }

    public void showLoadingDialog3(Activity activity) {
        showLoadingDialog2(true,activity);
    }

    public void dismissLoadingDialog4() {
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
    public void onDetach() {
        super.onDetach();
        // Dismisses the dialog only if it is showing but always drops the reference, so none
        // outlives the attachment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public Activity getHostActivity() {
        return getActivity();
    }
    public BaseFragmentActivity getFragmentActivity() {
        return getActivity() instanceof  BaseFragmentActivity ? (BaseFragmentActivity)getActivity() : null;
    }

    @Subscribe
    public void onEvent(Object t) {

    }
}
