/*
 * Hosts a React Native screen, chosen by the "routeName" argument, inside a dialog fragment
 * anchored to the bottom of the window. Lifecycle, permission and activity-result callbacks are
 * all forwarded to a ReactFragmentClient. A static map keyed by the host activity's hash code
 * counts how many such dialogs share that activity, so onPause can avoid pausing the shared React
 * host while another dialog still uses it. Each instance takes a viewId from a static counter and
 * writes it into its JSON params as "vid", which lets a "CloseFloatView" broadcast target one
 * dialog, while the other close actions dismiss every open instance. onCreate must run first
 * because it builds reactClient and sets the flags that onCreateView, onStart and onDismiss read,
 * and onDestroy undoes its receiver registration, reference count and cache key.
 */
package fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.customer.R;
import com.evmebex.reactnative.base.ReactFragmentClient;
import com.evmebex.reactnative.base.ReactFragmentClientImp;

import dialog.BasicCustomerDialogFragment;

import app.cache.MmkvHelper;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.upload.RequestParams;

import java.util.HashMap;
import java.util.Objects;

import model.ActivityRecord;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseReactDialogFragment extends BasicCustomerDialogFragment implements PermissionAwareActivity {

    /**
     * Created in onCreate only when an activity is attached; every forwarding method below calls
     * through it.
     */
    public ReactFragmentClient reactClient;

    /**
     * Shared by all instances and keyed by the host activity's hash code; each record holds the
     * number of live dialogs on that activity and a pendingRelease flag that onPause reads.
     */
    public static final HashMap<Integer, ActivityRecord> activityRecords = new HashMap<>();

    /**
     * Set once in onCreate to whether the React instance manager was already RESUMED; when true,
     * onResume does nothing and onPause pauses only in the pending-release case.
     */
    public boolean isResumedOnCreate = false;

    /**
     * Pre-incremented in onCreate, so the first dialog gets viewId 2, the next 3, and so on.
     */
    public static int instanceCounter = 1;

    public int viewId;

    /**
     * For example, params {"a":1} with viewId 3 gives {"a":1,"vid":3}, and null or empty params
     * give {"vid":3}. Malformed params return null, and that null becomes the stored "params"
     * argument.
     */
    public static String addViewIdToParams(String params, int viewId) {
        try {
            JSONObject paramsObj = TextUtils.isEmpty(params) ? new com.evmebex.android.lib.json.JSONObject() : new com.evmebex.android.lib.json.JSONObject(params);
            paramsObj.put("vid", viewId);
            return paramsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * No "params" entry is set, so onCreate reads "" for the params.
     */
    public static BaseReactDialogFragment newInstance(String routeName) {
        BaseReactDialogFragment fragment = new BaseReactDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("routeName", routeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read in parseParams. containInput turns on the keyboard listener, resize mode and hiding the
     * keyboard on dismiss; backDisable blocks the back key in simple mode.
     */
    public boolean containInput = false;
    public boolean backDisable;

    /**
     * A missing record starts at 0, so the first retain for an activity leaves refCount at 1.
     */
    public static void retainActivity(int hashCode) {
        ActivityRecord record = activityRecords.get(hashCode);
        if (record == null) {
            record = new ActivityRecord(0);
        }
        record.refCount++;
        activityRecords.put(hashCode, record);
    }

    public static ActivityRecord getActivityRecord(int hashCode) {
        return activityRecords.get(hashCode);
    }

    /**
     * The count is clamped at 0, and the record is dropped once it reaches 0, so a later retain
     * starts fresh. An unknown hash code is ignored.
     */
    public static void releaseActivity(int hashCode) {
        ActivityRecord record = activityRecords.get(hashCode);
        if (record == null) {
            return;
        }

        record.refCount = Math.max(0, record.refCount - 1);
        if (record.refCount <= 0) {
            activityRecords.remove(hashCode);
        }
    }

    /**
     * Only flags an existing record. onPause of a dialog created while the host was already
     * resumed checks this flag.
     */
    public static void markPendingRelease(int hashCode) {
        ActivityRecord record = activityRecords.get(hashCode);
        if (record == null) {
            return;
        }
        record.pendingRelease = true;
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return reactClient.checkPermission(permission, pid, uid);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public int checkSelfPermission(String permission) {
        return reactClient.checkSelfPermission(permission);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        reactClient.requestPermissions(permissions, requestCode, listener);
        // Both the client and the fragment's own request are issued; the result comes back through
        // onRequestPermissionsResult, which forwards it to reactClient.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public String getFragmentTag() {
        return BasicCustomerDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return 0;
    }


    /**
     * The dismiss and close-all actions close every registered instance. "CloseFloatView" closes
     * only the dialog whose viewId equals the "vid" extra, and a missing extra reads as -1. Each
     * branch clears the showing flag before dismissing, and dismissAllowingStateLoss lets
     * dismissal run after state has been saved.
     */
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if ("ACTION_CUSTOMER_SERVICE_DISMISS".equals(intentAction)
                    || "CloseAllFloatView".equals(intentAction)) {
                MmkvHelper.remove("reactDialogFragment_isShowing");
                dismissAllowingStateLoss();
            } else if ("CloseFloatView".equals(intentAction)) {
                int vid = intent.getIntExtra("vid", -1);
                if (vid == viewId) {
                    MmkvHelper.remove("reactDialogFragment_isShowing");
                    dismissAllowingStateLoss();
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity, nothing below runs, including creating reactClient and registering the
        // receiver.
        if (getActivity() == null) {
            return;
        }

        retainActivity(getActivity().hashCode());
        reactClient = new ReactFragmentClientImp(getActivity());

        // Captured before this dialog touches the host, so the flag reflects whether something
        // else already resumed it.
        isResumedOnCreate = reactClient
                .getReactNativeHost()
                .getReactInstanceManager()
                .getLifecycleState()
                .equals(LifecycleState.RESUMED);

        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        String routeName = bundle.getString("routeName");
        bundle.putString("routeName", routeName);

        // parseParams must run here, before onCreateView and onStart read containInput and
        // backDisable.
        viewId = ++instanceCounter;
        String params = bundle.getString("params", "");
        parseParams(params);

        // The bundle handed to the React screen carries params that include the vid matched by the
        // CloseFloatView broadcast.
        bundle.putString("params", addViewIdToParams(params, viewId));

        // Simple mode switches to a transparent style; initDialogStyle then keeps the default
        // window size.
        simpleMode = bundle.getBoolean("simpleMode", false);
        if (simpleMode) {
            setStyle(STYLE_NORMAL, R.style.transparent_dialog_style);
        }

        reactClient.onCreate("RN_KEY_FLOAT", routeName, bundle);

        // Paired with unregisterReceiver in onDestroy using the same three actions.
        BroadcastCenter.getInstance().registerReceiver(closeReceiver, "ACTION_CUSTOMER_SERVICE_DISMISS", "CloseFloatView", "CloseAllFloatView");

        updateRechargeState(routeName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new ReactRootView is built for each view creation and handed to reactClient. The
        // keyboard listener is kept so onDismiss can remove it.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        Context mContext = getContext();
        ReactRootView mReactRootView = new ReactRootView(mContext);
        reactClient.onCreateView(mReactRootView);
        if (containInput) {
            keyboardLayoutListener = addKeyboardListener(mReactRootView);
        }
        return mReactRootView;
    }

    /**
     * Runs from onStart, once the dialog window exists. In normal mode the window spans the screen
     * width and is 396dp tall, with the dialog animation.
     */
    public final void initDialogStyle() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        if (simpleMode) {
            if (containInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            if (backDisable) {
                // Returning true for KEYCODE_BACK consumes both down and up events, so back never
                // closes the dialog; other keys pass through.
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        } else {
            window.setLayout(DeviceUtils.getScreenWidth(), DensityUtil.dip2px(396f));
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    /**
     * A null or empty route clears the flag. Routes containing RECHARGE_HINT or RECHARGE_REWARD
     * store false, and all other routes leave the flag unchanged.
     */
    public final void updateRechargeState(String routeName) {
        if (StringUtils.isEmptyOrNullStr(routeName)) {
            MmkvHelper.remove("reactDialogFragment_isShowing");
            return;
        }

        if (routeName.contains("RECHARGE_HINT") || routeName.contains("RECHARGE_REWARD")) {
            MmkvHelper.saveBoolean("reactDialogFragment_isShowing", false);
        }
    }

    /**
     * On a JSONException both flags keep their current values, which default to false.
     */
    public final void parseParams(String params) {
        try {
            JSONObject json = new com.evmebex.android.lib.json.JSONObject(params);
            containInput = json.optBoolean("containInput", false);
            backDisable = json.optBoolean("backDisable", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() == null) {
            return;
        }

        // Pause the React host only when no other dialog of this activity still relies on it.
        int hashCode = getActivity().hashCode();
        ActivityRecord activityRecord = getActivityRecord(hashCode);
        // Example: dialogs A and B on one activity (refCount 2). When A is removed, refCount > 1,
        // so A only marks pendingRelease instead of pausing. When the host was already resumed at
        // creation, a pause happens only after that mark and with at most one reference left. A
        // pause that is not a removal always pauses.
        if (isResumedOnCreate) {
            if (activityRecord != null && activityRecord.pendingRelease && activityRecord.refCount <= 1) {
                reactClient.onPause();
            }
        } else {
            if (isRemoving()) {
                if (activityRecord != null && activityRecord.refCount > 1) {
                    markPendingRelease(hashCode);
                } else {
                    reactClient.onPause();
                }
            } else {
                reactClient.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the host was already resumed at creation, its resume is left to whatever resumed
        // it.
        if (isResumedOnCreate) {
            return;
        }

        reactClient.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases this dialog's reference, clears the showing flag, unregisters the receiver and
        // destroys the client, mirroring the steps in onCreate.
        super.onDestroy();
        if (getActivity() != null) {
            releaseActivity(getActivity().hashCode());
        }
        MmkvHelper.remove("reactDialogFragment_isShowing");
        BroadcastCenter.getInstance().unregisterReceiver(closeReceiver, "ACTION_CUSTOMER_SERVICE_DISMISS", "CloseFloatView", "CloseAllFloatView");
        reactClient.onDestroy(true);
    }

    /**
     * Written by the layout listener and read in onDismiss to decide whether to hide the keyboard.
     */
    public boolean keyboardVisible = false;
    public boolean simpleMode;
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reactClient.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The keypad height is the root view height minus the bottom of the visible frame. For
     * example, a root of 2000 with frame bottom 1200 gives 800 > 400, so visible is true and
     * rectBottom is 1200. A frame bottom of 1950 gives 50, so visible is false and rectBottom is
     * 0. The event is sent on every layout pass, not only on a change. A missing user module
     * throws inside the try and is only printed.
     */
    public ViewTreeObserver.OnGlobalLayoutListener addKeyboardListener(View rootView) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            // The keyboard counts as shown when it covers more than a fifth of the root view.
            boolean visible = keypadHeight > screenHeight / 5;
            keyboardVisible = visible;
            try {
                JSONObject params = new com.evmebex.android.lib.json.JSONObject();
                params.put("visible", visible);
                params.put("rectBottom", visible ? r.bottom : 0);
                UserModule userModule = Objects.requireNonNull(ModuleHolder.getInstance().getUserModule());
                RequestParams requestParams = RequestParams.create();
                requestParams.put("action", "EventKeyboardHeightChange");
                requestParams.put("params", params.toString());
                userModule.sendEvent("kLYRNCommonNotification", requestParams.toJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The keyboard is hidden only when the listener last saw it visible.
        if (containInput && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardVisible) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // getView() is the ReactRootView from onCreateView. The listener is removed before
        // super.onDismiss so it stops sending events once the dialog closes.
        if (keyboardLayoutListener != null && getView() != null) {
            ViewTreeObserver ob = getView().getViewTreeObserver();
            ob.removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        super.onDismiss(dialog);
    }
}
