/*
 * Base fragment that inflates a layout, routes clicks to a hook and an analytics call, and listens
 * on the in-process broadcast bus to toggle the root view's system-window fitting. onCreate
 * registers commonBroadcast, onCreateView inflates into the layout field and then runs
 * initWidgets, and onDestroy unregisters the receiver, so registration and removal stay paired
 * over the fragment's life. The layout field is shared state: findViewById and getRootView read it
 * and return null until it is set, or forever when getResourceId() is 0. Subclasses opt into
 * broadcast handling by making rnControl() return true.
 */
package com.evmebex.android.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.R;
import com.evmebex.android.lib.broadcast.BaseActionHolder;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.android.lib.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicFragment extends RxFragment implements View.OnClickListener {


    /**
     * Set only by onCreateView, and only when getResourceId() is non-zero; it stays null otherwise
     * and after a zero resource id.
     */
    public View layout;

    /**
     * A value of 0 makes onCreateView fall back to the superclass instead of inflating.
     */
    public abstract int getResourceId();

    public abstract String getFragmentTag();

    /**
     * Runs inside onCreateView right after inflation and before the view is returned, so layout is
     * set and findViewById works here.
     */
    public void initWidgets() {

    }


    public boolean isShowing() {
        return isAdded() && isVisible();
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id) {
        // Unchecked cast: asking for the wrong subtype compiles but throws ClassCastException
        // where the result is assigned.
        return layout == null ? null : (T) layout.findViewById(id);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // onViewClick runs only for a non-null view whose id is not 0, while the analytics call
        // runs in both branches, so views without a usable id are still tracked.
        if (v != null && v.getId() != 0) {
            onViewClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public CommonBroadcast commonBroadcast = new CommonBroadcast() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

            Activity activity = getActivity();
            // Broadcasts can arrive after the host activity is gone, so they are dropped when it
            // is null, finishing or destroyed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()){ return; }

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BaseActionHolder.ACTION_RN_STATUS_CONTROL:
                    // Re-checked here because rnControl() may change after onCreate decided
                    // whether to register for this action.
                    if (!rnControl()) {
                        return;
                    }
                    // The root view is touched only when the sender put an "isFit" extra, so the
                    // default of true is never applied to an intent without it.
                    if(intent.hasExtra("isFit")){
                        boolean isFit = intent.getBooleanExtra("isFit",true);
                        setRootViewFitSystemWindow(isFit);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void setRootViewFitSystemWindow(boolean fitSystemWindow) {
        // Looks up R.id.rootLayout inside the inflated layout, so a layout without that id leaves
        // this a logged no-op.
        View rootView = getRootView();
        if (rootView == null){
            LogUtils.d(()->"setRootViewFitSystemWindow rootView is null");
            return;
        }
        rootView.setFitsSystemWindows(fitSystemWindow);
        // Padding clipping follows the same flag, so content is clipped to the insets only while
        // the view fits system windows.
        if (rootView instanceof ViewGroup){
            ((ViewGroup) rootView).setClipToPadding(fitSystemWindow);
        }
    }

    /**
     * Read in onCreate, before the view exists, so an override must not depend on view state.
     */
    public boolean rnControl() {
        return false;
    }


    public View getRootView() {
        return layout == null ? null : layout.findViewById(R.id.rootLayout);
    }

    /**
     * Null arrays and null entries are skipped, and every view gets this fragment as its listener,
     * which leads to onClick.
     */
    public void setOnClickListener(View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(this);
                }
            }
        }

    }

    /**
     * Empty hook for subclasses, reached only through onClick.
     */
    public void onViewClick(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void netStateChange(int state) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When rnControl() is false the list stays empty and the receiver is still registered, but
        // with a filter that lists no actions.
        List<String> actions = new ArrayList<>();
        if (rnControl())
            actions.add(BaseActionHolder.ACTION_RN_STATUS_CONTROL);

        BroadcastCenter.getInstance().registerReceiver(commonBroadcast, actions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getResourceId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        layout = inflater.inflate(getResourceId(), container, false);
        initWidgets();
        return layout;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy() so the receiver cannot fire into a fragment that
        // is being torn down.
        BroadcastCenter.getInstance().unregisterReceiver(commonBroadcast);
        super.onDestroy();
    }
}
