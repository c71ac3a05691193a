/*
 * Hosts a React Native page inside a ReactFragment, with the intent extras as its launch options.
 * onCreate fills the route colour table, registers two receivers that can close the activity or
 * pass on a share result, gives this instance a fresh id from RNApplication.reactActivityId, and
 * loads the fragment. The fragment is held only through a weak reference; permission requests,
 * permission results, activity results and back presses go to it while it is reachable.
 * rnDestroyView tears down the fragment's view on the first of onPause, onStop or onDestroy that
 * finds the activity finishing, and onDestroy unregisters both receivers.
 */
package com.evmebex.reactnative.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactFragment;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.reactnative.R;
import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.bean.PermissBean;

import app.config.CancelablePresenter;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LYGRNActivity extends BaseMvpActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    public static final String TAG = LYGRNActivity.class.getSimpleName();

    /**
     * Held weakly; every use checks both the reference and get() for null, and rnDestroyView
     * clears it.
     */
    public WeakReference<ReactFragment> rnFragment;
    public View rootLayout;

    /**
     * Registered with ProcessBroadcastCenter for ACTIVITY_FINISHED; it closes this page only when
     * the broadcast carries isRnChatRoom=true, and ignores other actions.
     */
    public BroadcastReceiver procbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && !StringUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()) {
                    case "ACTIVITY_FINISHED":
                        if(intent != null && intent.getBooleanExtra("isRnChatRoom", false)) {
                            LYGRNActivity.this.finish();
                        }
                        break;
                }
            }
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    /**
     * Maps a route name to the root background colour; it is static and shared by all instances,
     * and each onCreate puts the same entries again, so the puts just overwrite.
     */
    public  final static Map<String,String> routerColorMap = new HashMap<String,String>();
    /**
     * Per-instance id taken from RNApplication.reactActivityId in onCreate; it is sent to the page
     * as the vid launch option and matched against the vid extra of CloseFloatView.
     */
    public int currActivityId;

    /**
     * Colour precedence is the default #181828, then the routerColorMap entry for routeName, then
     * rootColor from the json extra. Example: routeName SCENE_RANKING_LIST with json
     * {"rootColor":"#000000"} ends at #000000. If rootColor cannot be parsed, the route colour
     * #151124 stays. Any exception keeps whatever colour was chosen up to that point.
     */
    public void handleBackgroundColor(Bundle initialProperties) {
        String color="#181828";//默认
        try{
            String route = initialProperties.getString("routeName");
            if (routerColorMap!=null&&routerColorMap.containsKey(route)) {
                color = routerColorMap.get(route);
            }

            String jsonString =  initialProperties.getString("json");
            if (!StringUtils.isEmptyOrNullStr(jsonString)) {
                JSONObject parasObj = getResultObject(jsonString);
                if (parasObj != null) {
                    String colorTemp = parasObj.getString("rootColor");
                    if (!StringUtils.isEmptyOrNullStr(colorTemp)) {
                        // Validation only: a bad colour string throws here and skips the
                        // assignment below.
                        Color.parseColor(colorTemp);
                        color = colorTemp;
                    }
                }
            }
        }catch (Exception e){

        }
        // Outside the try, so it runs even after an exception; the null guard covers a missing
        // rootLayout view.
        if (rootLayout!=null) rootLayout.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Returns null, never throws, both for strings StringUtils.isEmptyOrNullStr rejects and for
     * any parse failure.
     */
    private synchronized JSONObject getResultObject(String jsonString) {
        try {
            if(StringUtils.isEmptyOrNullStr(jsonString)) return null;
            return new JSONObject(jsonString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With extras, vid is added and the background set before the fragment is built with those
     * extras as launch options; with no extras, the fragment still loads with null options and the
     * layout's own background.
     */
    private void loadReactNativeFragment(Bundle initialProperties) {
        if (initialProperties != null) {
            initialProperties.putInt("vid",currActivityId);
            handleBackgroundColor(initialProperties);
        }
        ReactFragment reactFragment = new ReactFragment.Builder()
                .setLaunchOptions(initialProperties)
                .setComponentName(getMainComponentName())
                .build();
        // Any earlier reference is cleared before the new fragment replaces whatever is in
        // R.id.container.
        if (rnFragment != null) {
            rnFragment.clear();
            rnFragment = null;
        }
        rnFragment = new WeakReference<ReactFragment>(reactFragment);
        if (rnFragment != null) {
            try {
                if (rnFragment.get() != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    if(transaction != null) {
                        // commitAllowingStateLoss lets the replace go through even after the
                        // activity's state has been saved, though that change can be lost on
                        // restore.
                        transaction.replace(R.id.container, rnFragment.get())
                                .commitAllowingStateLoss();

                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Registered component name the fragment starts; ReactFloatActivity overrides it.
     */
    public String getMainComponentName() {
        return "godfrey";
    }

    @Override
    public void requestPermissions(final String[] permissions, final int requestCode, final PermissionListener listener) {
        // Without a reachable fragment, the request is dropped and the listener is never called.
        if (rnFragment != null && rnFragment.get() != null)
            rnFragment.get().requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (rnFragment != null && rnFragment.get() != null) {
            rnFragment.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Each CAMERA or RECORD_AUDIO entry fills the one shared PermissBean and is sent to JS
            // as a "permission" event; other permissions only reach the fragment. Example:
            // [CAMERA, RECORD_AUDIO] with results [0, -1] sends two events. grantResults is read
            // at the same index, so it must be at least as long as permissions.
            if(permissions!=null){
                PermissBean permissBean=new PermissBean();
                for(int index = 0; index < permissions.length; index++){
                    String permission = permissions[index];
                    permissBean.setPermission(permission);
                    permissBean.setResults(grantResults[index]);
                    if(permission.equals(Manifest.permission.CAMERA)){
                        RNApplication.getRnInstance().getmComReactPackage().mLYRNOpenNativeModule.nativeCallRn("permission", JSON.toJSONString(permissBean));
                    }else if(permission.equals(Manifest.permission.RECORD_AUDIO)){
                        RNApplication.getRnInstance().getmComReactPackage().mLYRNOpenNativeModule.nativeCallRn("permission", JSON.toJSONString(permissBean));
                    }
                }
            }
        }
    }

    /**
     * Throws ClassCastException if the Application does not implement ReactApplication.
     */
    public ReactNativeHost getReactNativeHost() {
        Application application = getApplication();
        return ((ReactApplication) application).getReactNativeHost();
    }

    @Override
    public boolean isOpenImmersive(){
        return true;
    }

    @Override
    public boolean rnStatusScope(){
        return true;
    }

    /**
     * ACTION_CLOSE_ACTIVITY closes this instance unconditionally, and CloseFloatView closes it
     * only when the vid extra equals currActivityId. A successful ACTION_SHARE_TO_FRIEND_RESULT
     * sends a share-success pair, with type 6 and an empty URLScheme as JSON, through the user
     * module.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null){
                return;
            }

            String action = intent.getAction();
            if(action == null){
                return;
            }

            switch (action) {
                case "ACTION_CLOSE_ACTIVITY": {
                    LYGRNActivity.this.finish();
                    break;
                }
                case "CloseFloatView":{
                    if(intent != null && intent.getIntExtra("vid", -1) == currActivityId) {
                        LYGRNActivity.this.finish();
                    }
                }
                break;

                case "ACTION_SHARE_TO_FRIEND_RESULT" : {
                    if (intent.getBooleanExtra("isSuccess", false)) {
                        HashMap<String,Object> hashs = new HashMap<>();
                        hashs.put("type",ValueOf.toInt(Integer.valueOf(6)));
                        hashs.put("URLScheme","");
                        // The JSON is delivered to a callback; the pair is set only if a user
                        // module exists when it runs.
                        GSON.create().json(hashs, (json) -> {
                            UserModule userModule = ModuleHolder.getInstance().getUserModule();
                            if (userModule != null)
                                userModule.setUserNickPair("kLYRNEventShareSuccess", json);
                        });
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        routerColorMap.put("SCENE_NOBILITY_SEAT","#202632");
        routerColorMap.put("SCENE_NOBLE_JOIN","#202632");
        routerColorMap.put("SCENE_NOBILITY_PURCHASE","#202632");
        routerColorMap.put("SCENE_ANCHOR_RECOMMEND","#F75696");
        routerColorMap.put("SCENE_RANKING_LIST","#151124");
        routerColorMap.put("SCENE_VIP_CENTER_DRESS","#9F86FF");
        routerColorMap.put("SCENE_VIP_CENTER","#FFFFFF");


        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)// no fixed orientation on Android 8.0
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Posted to the main looper, so the insets listener is installed after the current
        // message, not inside onCreate itself.
        setTranslucent2(true);
        setContentView(getResourceId());
        rootLayout = findViewById(R.id.rootLayout);
        BroadcastCenter.getInstance().registerReceiver(broadcastReceiver, "ACTION_CLOSE_ACTIVITY",
                "CloseFloatView", "ACTION_SHARE_TO_FRIEND_RESULT");
        ProcessBroadcastCenter.getInstance().registerReceiver(AppMaster.getInstance().getAppContext(),procbroadcastReceiver, "ACTIVITY_FINISHED");
        // Each new page takes the next counter value, which becomes its vid.
        RNApplication.reactActivityId++;
        currActivityId = RNApplication.reactActivityId;
        LogUtils.e("RNApplication.reactActivityId======>"+currActivityId);


        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // All intent extras become launch options; routeName and json also decide the background
        // colour.
        loadReactNativeFragment(bundle);
    }

    /**
     * 改成透明状态栏
     */
    public void setTranslucent2(boolean on) {
        // When on, the decor view drops only the top system-window inset, so content runs under
        // the status bar while the left, right and bottom insets stay. When off, the listener is
        // removed. requestApplyInsets starts a new insets pass so either change applies. Below API
        // 21 nothing happens.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = this;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    View decorView =activity.getWindow().getDecorView();
                    if (on) {
                        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                            @Override
                            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                                // The view's own inset handling runs first; its result is returned
                                // with only the top set to 0.
                                insets = v.onApplyWindowInsets(insets);
                                return insets.replaceSystemWindowInsets(
                                        insets.getSystemWindowInsetLeft(), 0,
                                        insets.getSystemWindowInsetRight(),
                                        insets.getSystemWindowInsetBottom());
                            }
                        });
                    } else {
                        decorView.setOnApplyWindowInsetsListener(null);
                    }
                    androidx.core.view.ViewCompat.requestApplyInsets(decorView);
                }
            });
        }
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.BLACK, false);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native hands back a back press the page leaves: the activity's own back
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // rnDestroyView runs on the first of onPause, onStop or onDestroy that finds the activity
        // finishing; later calls find rnFragment null and skip the fragment.
        if (isFinishing()) {
            rnDestroyView();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (isFinishing()) {
            rnDestroyView();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Always runs, so teardown also happens when isFinishing was never true; the receivers are
        // unregistered with the same action list used to register them.
        rnDestroyView();
        super.onDestroy();
        BroadcastCenter.getInstance().unregisterReceiver(broadcastReceiver, "ACTION_CLOSE_ACTIVITY",
                "CloseFloatView", "ACTION_SHARE_TO_FRIEND_RESULT");
        ProcessBroadcastCenter.getInstance().unregisterReceiver(AppMaster.getInstance().getAppContext(),procbroadcastReceiver);
    }

    private void rnDestroyView() {
        // Calls the fragment's onDestroyView directly, then drops the reference, so later
        // delegations skip the fragment.
        if (rnFragment != null && rnFragment.get() != null)
            rnFragment.get().onDestroyView();
        if (rnFragment != null) {
            rnFragment.clear();
            rnFragment = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (rnFragment != null && rnFragment.get() != null) {
            rnFragment.get().onActivityResult(requestCode, resultCode, data);
        }


        // The shared ReactInstanceManager also gets the result, but only when the host already has
        // an instance.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().
                    onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment can consume the press; the default back runs only when the fragment is
        // reachable and returns false, so with no fragment the press is ignored.
        if (rnFragment != null && rnFragment.get() != null
                && !rnFragment.get().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Sent as a system broadcast with the action onConfigurationChanged and the new
        // Configuration in the newConfig extra.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        // Posted to run after the current message; it starts building the React context in the
        // background only if creation has not started yet.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
                if(reactInstanceManager != null) {
                    if (!reactInstanceManager.hasStartedCreatingInitialContext())
                        reactInstanceManager.createReactContextInBackground();
                }
            }
        });

        super.onResume();
    }

    /**
     * Post the message to RN
     */
    public void postRNMessage(boolean isHide){
        // Sends all intent extras to JS as kLYRNEventViewDidDisappear when isHide is true,
        // otherwise kLYRNEventViewDidAppear; it does nothing if there are no extras or no native
        // module.
        if(getIntent().getExtras() == null) return;
        WritableMap args = Arguments.fromBundle(getIntent().getExtras());
        if(RNApplication.getRnInstance().getmComReactPackage().mLYRNOpenNativeModule != null){
            String eventName = isHide ? "kLYRNEventViewDidDisappear" : "kLYRNEventViewDidAppear";
            RNApplication.getRnInstance().getmComReactPackage().mLYRNOpenNativeModule.nativeCallRn(eventName, args);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Layout passed to setContentView; loadReactNativeFragment places the fragment in its
     * container view.
     */
    @Override
    public int getResourceId() {
        return R.layout.activity_my_react;
    }


}
