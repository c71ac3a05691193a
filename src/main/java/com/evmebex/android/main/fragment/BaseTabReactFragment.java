/*
 * Hosts one React Native screen inside a tab fragment and hands lifecycle, activity-result and
 * permission calls to a ReactFragmentClient. Subclasses name the component, module and route, and
 * the constructor builds the launch Bundle from these. A loading view stays up until a
 * "ACTION_RN_DID_MOUNT" broadcast arrives whose "key" equals this route name. Show/hide changes
 * reach React through postRNMessage, with true meaning hidden.
 */
package com.evmebex.android.main.fragment;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.reactnative.R;
import com.evmebex.reactnative.base.ReactFragmentClient;
import com.evmebex.reactnative.base.ReactFragmentClientImp;
import com.evmebex.widgets.ChatRoomLoadingStatusView;

public abstract class BaseTabReactFragment extends Fragment implements PermissionAwareActivity {
    public ReactFragmentClient reactClient;
    public final String componentName;
    public final Bundle launchArgs;
    public ChatRoomLoadingStatusView loadingView;
    public boolean rnMounted = false;

    /**
     * The abstract getters and createLaunchArgs are called here, before subclass field
     * initializers run, so their overrides must not read subclass instance fields.
     */
    public BaseTabReactFragment() {
        componentName = getComponentName();
        Bundle createdLaunchArgs = createLaunchArgs();
        if (createdLaunchArgs == null) {
            launchArgs = new Bundle();
        } else {
            // Copies the subclass Bundle, then sets "name" and "routeName", which overwrite any
            // keys of the same names it supplied.
            launchArgs = new Bundle(createdLaunchArgs);
        }
        launchArgs.putString("name", getMainModuleName());
        launchArgs.putString("routeName", getRouteName());
    }

    public abstract String getComponentName();

    public abstract String getMainModuleName();

    public abstract String getRouteName();

    /**
     * Returning null, as here, gives an empty Bundle that holds only name and routeName.
     */
    public Bundle createLaunchArgs() {
        return null;
    }

    /**
     * Any value of 0 or below makes onCreateView use R.layout.fragment_react_root.
     */
    public int getResourceId() {
        return 0;
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        // reactClient is created in onCreate, so this and the other delegating methods depend on
        // onCreate having run.
        return reactClient.checkPermission(permission, pid, uid);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public int checkSelfPermission(String permission) {
        return reactClient.checkSelfPermission(permission);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        reactClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate builds a new client on the host activity and starts it with the component,
        // route and launch arguments.
        reactClient = new ReactFragmentClientImp(getActivity());
        reactClient.onCreate(componentName, getRouteName(), launchArgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int reactRootViewResId = getResourceId();
        if (reactRootViewResId <= 0) {
            reactRootViewResId = R.layout.fragment_react_root;
        }
        View view = inflater.inflate(reactRootViewResId, container, false);
        // A custom layout may have no loading_view, so every use of loadingView is null-checked.
        loadingView = view.findViewById(R.id.loading_view);
        ReactRootView reactRootView = view.findViewById(R.id.rootView);
        reactClient.onCreateView(reactRootView);

        // The receiver is removed in onDestroy.
        BroadcastCenter.getInstance().registerReceiver(mountReceiver, "ACTION_RN_DID_MOUNT");
        // rnMounted keeps the spinner from reappearing when the view is rebuilt after the page has
        // already mounted.
        if (loadingView != null && !rnMounted) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading();
        }
        onViewInflated(view);
        return view;
    }


    public void onViewInflated(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reactClient.onDestroy(false);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingView.dismissLoading();
            // rnMounted is only cleared when a loading view exists, matching where mountReceiver
            // sets it.
            rnMounted = false;
        }
        BroadcastCenter.getInstance().unregisterReceiver(mountReceiver, "ACTION_RN_DID_MOUNT");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tells React the new state (true when hidden) and keeps the user-visible hint in step,
        // since onResume and onStop read that hint.
        reactClient.postRNMessage(hidden);
        setUserVisibleHint(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        reactClient.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reactClient.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        reactClient.onResume();
        // Only a tab marked visible reports itself shown on resume and hidden on stop; hidden tabs
        // send nothing.
        if (getUserVisibleHint()) {
            reactClient.postRNMessage(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getUserVisibleHint()) {
            reactClient.postRNMessage(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        reactClient.requestPermissions(permissions, requestCode, listener);
        // The client keeps the listener, and the Fragment's two-argument request shows the system
        // dialog. Its result then goes through onRequestPermissionsResult back to the client.
        requestPermissions(permissions, requestCode);
    }

    // Hides the loading view once the React Native page for this route has mounted.
    public final BroadcastReceiver mountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String key = intent.getStringExtra("key");
            // Broadcasts for other routes are ignored because the "key" extra must equal this
            // fragment's route name.
            if ("ACTION_RN_DID_MOUNT".equals(action)
                    && getRouteName().equals(key)) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    loadingView.dismissLoading();
                    rnMounted = true;
                }
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
