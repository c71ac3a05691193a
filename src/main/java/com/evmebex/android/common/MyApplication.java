/*
 * Sets up the process in onCreate in a fixed order. It stores the instance, registers with
 * AppMaster, opens MMKV and installs the indexed EventBus. It then reads the two overridable
 * addresses, wires the module provider and scheme handler, and runs SDK init only when consent is
 * already stored. After that it answers IApp queries: most come straight from string resources or
 * the package info, and the gateway and H5 addresses come from fields that setters can replace.
 * The user id comes from UserSession, which saveLoginInfo fills and logout empties. A
 * started-activity count kept by lifecycle callbacks answers isAppBackground.
 */
package com.evmebex.android.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.evmebex.android.R;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.IApp;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.evmebex.reactnative.RNApplication;
import com.evmebex.android.im.ImSdkHelper;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.evmebex.reactnative.event.RNStartupTimePackage;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.NobilityInfo;
import com.evmebex.android.event.LYGEventBusIndex;
import com.evmebex.privacy.PrivacyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import app.bridge.AppInitializer;
import app.bridge.AppModuleProvider;
import app.bridge.SchemeNavigator;
import app.cache.MmkvHelper;
import app.cache.MmkvStore;
import app.config.UserSession;
import app.social.control.ModuleHolder;
import app.velnedor.SchemeRouter;
import listener.ListenerManager;

/**
 * The application: installs itself as the IApp behind AppMaster, sets up the key-value store and
 * hosts React Native. Server addresses and SDK keys come from settings (res/values/config.xml); the
 * gateway and H5 addresses that the environment screen stores under "server_address" and
 * "h5_server_address" take their place.
 */
public class MyApplication extends Application implements IApp, ReactApplication {

    /**
     * Assigned at the start of onCreate and null before that, so getInstance and H return null to
     * code that runs earlier in the process, such as a ContentProvider's onCreate.
     */
    private static MyApplication instance;

    /**
     * The callbacks registered in onCreate increment it on each activity start and decrement it on
     * each stop. They run on the main thread.
     */
    private int startedActivities;
    /**
     * splashShown and vipEnabled are in-memory flags: false at each process start and changed only
     * through their setters.
     */
    private boolean splashShown;
    private boolean vipEnabled;
    private String region;
    private String[] schemaWhiteList;
    /**
     * Both addresses are read from MMKV or resources once, in onCreate. onAccountChanged and
     * setH5ServiceAddr later replace them in memory only, without writing to MMKV.
     */
    private String serviceAddr;
    private String h5ServiceAddr;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the host loads the JS bundle packaged in the app instead
            // of asking a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Evaluated when the host asks for its packages, not when this field is built, so
            // RNApplication's instance is read at that later time.
            return Arrays.<ReactPackage>asList(new MainReactPackage(), new RNStartupTimePackage(),
                    RNApplication.getRnInstance().getmComReactPackage());
        }
    };

    private ImSdkHelper imSdkHelper;

    /**
     * The app's one IM helper, made on first use and registered for the IM's messages and
     * connection events.
     */
    public synchronized ImSdkHelper getOrCreateImSdkHelper() {
        if (imSdkHelper == null) {
            imSdkHelper = new ImSdkHelper(this);
            ListenerManager.getInstance().addListener(imSdkHelper);
        }
        return imSdkHelper;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication H() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that code reached from the calls below can already use
        // getInstance.
        instance = this;
        AppMaster.getInstance().setApp(this);
        // MMKV is opened before the MmkvHelper reads of the two addresses a few lines down.
        MmkvStore.getInstance().init(this);
        try {
            // Must come before any EventBus.getDefault() call, because that call would build a
            // default bus without the generated index.
            EventBus.builder().addIndex(new LYGEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // the default bus is there already: the app started before in this process
        }
        // Read once. A value stored under server_address after this does not reach serviceAddr
        // until the next start or a call to onAccountChanged.
        serviceAddr = MmkvHelper.getStringOrDefault("server_address", getString(R.string.config_service_addr));
        h5ServiceAddr = MmkvHelper.getStringOrDefault("h5_server_address", getString(R.string.config_h5_service_addr));
        ModuleHolder.getInstance().setProvider(new AppModuleProvider());
        SchemeRouter.setHandler(new SchemeNavigator());
        // consent given on an earlier launch: the app's init runs now (else the launcher runs it on consent)
        if (PrivacyDialog.isAgreed()) {
            AppInitializer.getInstance().initSdk(this);
            AppInitializer.getInstance().initProcessComponents(this);
        }
        // Registered in onCreate, which returns before any activity starts, so every start and
        // stop is counted.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pairs with onActivityStarted: the count drops back to 0 once every started
                // activity is stopped.
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /** No activity of the app is started. */
    @Override
    public boolean isAppBackground() {
        // Example: two activities started and one stopped leaves 1, so the answer is false. After
        // the second stops the count is 0, so the answer is true.
        return startedActivities <= 0;
    }

    public boolean isSplashShown() {
        return splashShown;
    }

    public void setSplashShown(boolean splashShown) {
        this.splashShown = splashShown;
    }

    public boolean isVipEnabled() {
        return vipEnabled;
    }

    public void setVipEnabled(boolean vipEnabled) {
        this.vipEnabled = vipEnabled;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSchemaWhiteList(String[] schemaWhiteList) {
        this.schemaWhiteList = schemaWhiteList;
    }

    public void setH5ServiceAddr(String h5ServiceAddr) {
        this.h5ServiceAddr = h5ServiceAddr;
    }

    /** The gateway address changed (environment screen). */
    public void onAccountChanged(String gatewayAddr) {
        this.serviceAddr = gatewayAddr;
    }

    public boolean isLowMemory() {
        // Queries the system on each call. lowMemory is the system's own judgement, and no
        // threshold is computed here.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory;
    }

    public boolean checkNetworkConnected() {
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private PackageInfo packageInfo() {
        try {
            // Flags 0 ask for the basic package info. The checked exception for the app's own name
            // becomes an IllegalStateException, so the version getters need no throws clause.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getWorkEnvironment() {
        return getEnvironmentName();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public String getPlatform() {
        // Only the first, most preferred ABI decides: x86 or x86_64 gives x86, and anything else,
        // arm64-v8a included, gives arm.
        return Build.SUPPORTED_ABIS[0].startsWith("x86") ? "x86" : "arm";
    }

    @Override
    public String getAppIdInLyg() {
        // This and the other config getters read their string resource on every call and cannot
        // change at runtime, unlike the gateway and H5 addresses.
        return getString(R.string.config_app_id);
    }

    @Override
    public String getAppImRoot() {
        return getString(R.string.config_im_root);
    }

    @Override
    public String getServiceAddr() {
        return serviceAddr;
    }

    @Override
    public String getServicePlayAddr() {
        return getString(R.string.config_service_play_addr);
    }

    @Override
    public String getServicePlutoAddr() {
        return getString(R.string.config_service_pluto_addr);
    }

    @Override
    public String getServicePhpCDNAddr() {
        return getString(R.string.config_service_php_cdn_addr);
    }

    @Override
    public String getServiceWalletAddr() {
        return getString(R.string.config_service_wallet_addr);
    }

    @Override
    public String getServiceGiftAddr() {
        return getString(R.string.config_service_gift_addr);
    }

    @Override
    public String getH5ServiceAddr() {
        return h5ServiceAddr;
    }

    @Override
    public String getOtherH5ServiceAddr() {
        return getString(R.string.config_other_h5_service_addr);
    }

    @Override
    public String getSensorsAddr() {
        return getString(R.string.config_sensors_addr);
    }

    @Override
    public String getAliDeviceKey() {
        return getString(R.string.config_ali_device_key);
    }

    @Override
    public String aliDeviceToken() {
        // Read from MMKV on every call, so a token stored after startup is returned at once.
        return MmkvHelper.getStringOrDefault("ali_device_token", "");
    }

    @Override
    public String getSinaAppKey() {
        return getString(R.string.config_sina_app_key);
    }

    @Override
    public String getSinaRedirectUrl() {
        return getString(R.string.config_sina_redirect_url);
    }

    @Override
    public String getWeChatAppID() {
        return getString(R.string.config_wechat_app_id);
    }

    @Override
    public String getWeChatPayAppID() {
        return getString(R.string.config_wechat_pay_app_id);
    }

    @Override
    public String getTencentAppID() {
        return getString(R.string.config_tencent_app_id);
    }

    @Override
    public String getCountryZipCode() {
        return getString(R.string.config_country_zip_code);
    }

    @Override
    public String getTimeZone() {
        // The device's current default zone id, such as Asia/Shanghai.
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getAppver() {
        return getVersionName();
    }

    @Override
    public String getBuildType() {
        return getString(R.string.config_build_type);
    }

    @Override
    public String getApplicationId() {
        return getPackageName();
    }

    @Override
    public long getVersionCode() {
        // Both version getters look up the package info anew on each call. getAppver returns the
        // same name as getVersionName.
        return packageInfo().versionCode;
    }

    @Override
    public String getVersionName() {
        return packageInfo().versionName;
    }

    @Override
    public String[] getSchemaWhiteList() {
        // The same array object passed to setSchemaWhiteList, or null before that call.
        return schemaWhiteList;
    }

    @Override
    public String getEnvironmentName() {
        return getString(R.string.config_environment_name);
    }

    /**
     * Keeps the account that a login answered: its private-chat id and token (which make the user
     * logged in), access token, phone numbers, sex, nobility and decorations. The user's profile
     * itself is kept by the caller (UserRelationHelper.saveLoginUser).
     */
    public void saveLoginInfo(String userId, String username, String token, String accessToken, ArrayList<String> gameIcons,
                              String gouhao, String updateTime, String phone, String uniquePhone, String userVIcon,
                              String cateDesc, String gender, String nobilityInfo, String decorateInfo, String badge2) {
        // the other keys end with the private-chat id: it goes first
        UserSession.setHxUserId(userId);
        UserSession.setHxUserToken(token);
        UserSession.setAccessToken(accessToken);
        UserSession.setUserGouhao(gouhao);
        UserSession.setUpdateTime(updateTime);
        UserSession.setUserPhone(phone);
        UserSession.setUniquePhone(uniquePhone);
        UserSession.setUserSex(ValueOf.toInt(gender));
        // Both JSON strings are parsed with GSON on the caller's thread before being stored in
        // UserSession.
        UserSession.setNobilityInfo(GSON.create().data(nobilityInfo).getSync(NobilityInfo.class));
        UserSession.setDecorateInfo(GSON.create().data(decorateInfo).getSync(DecorateInfo.class));
    }

    /**
     * Ends the session: the access token, private-chat id and token go, so the user is no longer
     * logged in. The mark (TagUtils.logoutTag) tells why; callers open the login screen themselves.
     */
    @Override
    public void logout(String mark) {
        // the access token is kept under the user's id: it goes before the id
        UserSession.setAccessToken("");
        UserSession.setHxUserToken("");
        UserSession.setHxUserId("");
        // The cached nobility, decoration and profile objects are dropped through UserSession's
        // public fields rather than through setters.
        UserSession.nobilityInfo = null;
        UserSession.decorateInfo = null;
        UserSession.userInfo = null;
    }

    @Override
    public void setInterfaceStatus(int status) {
    }

    @Override
    public String getUserId_2() {
        // The private-chat id that saveLoginInfo sets first and logout clears last. After logout
        // it holds the empty string set there.
        return UserSession.getHxUserId();
    }
}
