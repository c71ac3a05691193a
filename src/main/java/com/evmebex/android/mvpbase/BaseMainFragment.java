/*
 * Base fragment that builds its view from getLayoutId, then wires it through initViews and
 * initEvents in that order. It keeps at most one LoadingDialog in loadingDialog2, which the show
 * method replaces on the UI thread and the dismiss method clears. It also reaches the main
 * activity's handler when hosted by MainActivity.
 */
package com.evmebex.android.mvpbase;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.dialog.LoadingDialog;

import app.main.handler.MainActivityHandler;

/**
 * Fragment 基类<br>
 */
public abstract class BaseMainFragment extends BaseFragment {

    public LoadingDialog loadingDialog2;

    /**
     * Static accessors on an instance, used from the anonymous Runnable in showLoadingDialog2 to
     * read and write this fragment's dialog field.
     */
    public static LoadingDialog getLoadingDialog(BaseMainFragment baseMainFragment) {
        return baseMainFragment.loadingDialog2;
    }

    public static LoadingDialog setLoadingDialog(BaseMainFragment baseMainFragment, LoadingDialog loadingDialog) {
        baseMainFragment.loadingDialog2 = loadingDialog;
        return baseMainFragment.loadingDialog2;
    }

    @Override
    public void dismissLoadingDialog4() {
        // The reference is cleared whether dismiss succeeds or throws, so the next show always
        // starts from a null dialog; the error is only logged.
        try {
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
                loadingDialog2 = null;
            }
        } catch (Exception e) {
            loadingDialog2 = null;
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns null both when the fragment is detached and when the host is any activity other than
     * MainActivity, so callers must check for null.
     */
    public MainActivityHandler getMainActivityHelper() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return null;
        }
        if (fragmentActivity instanceof MainActivity) {
            return ((MainActivity) fragmentActivity).getContentManager();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("name")) {
                bundle.getString("name");
            }
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initEvents(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; initViews runs before initEvents so listeners can be bound to views it
        // has set up.
        View v = inflater.inflate(getLayoutId(), container, false);
        initViews(v);
        initEvents(v);
        return v;
    }

    @Override
    public void showLoadingDialog2(final boolean cancelable, final Activity activity) {
        // Returns silently for a missing or finishing activity, since a dialog cannot be shown on
        // one.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing dialog is dismissed and dropped before a new one is built, so
                // repeated calls never leave more than one dialog on screen.
                if (getLoadingDialog(BaseMainFragment.this) != null) {
                    getLoadingDialog(BaseMainFragment.this).dismiss();
                    setLoadingDialog(BaseMainFragment.this, null);
                }
                setLoadingDialog(BaseMainFragment.this, new LoadingDialog(activity));
                getLoadingDialog(BaseMainFragment.this).setCancelOnTouchOutside(cancelable);
                getLoadingDialog(BaseMainFragment.this).setCancelable(cancelable);
                getLoadingDialog(BaseMainFragment.this).show();
            }
        });
    }

    @Override
    public void showLoadingDialog3(Activity activity) {
        // Always cancelable, both by back press and by touch outside.
        showLoadingDialog2(true, activity);
    }

}
