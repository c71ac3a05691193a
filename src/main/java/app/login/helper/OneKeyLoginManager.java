/*
 * Drives phone-number one-tap login through the gateway auth SDK. startOneKeyLogin drops any
 * previous helper, then initAuthHelper creates a new one with a token listener and a UI click
 * listener. applyUiConfig installs the cached page config and the custom privacy view, and a token
 * is requested only when checkEnvAvailable passes. SDK results are posted to the UI handler and
 * turned into LoginCallback calls: a token, a failure or a request to switch accounts. The shared
 * flags tokenSucceeded and loginInProgress decide whether a new start is ignored and which failure
 * branch runs; reset clears every piece of state, while exitLogin only closes the page.
 */
package app.login.helper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import analytics.SensorsTracker;

import app.config2.AppConfig;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.oss.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.lang.ref.WeakReference;

/**
 * 一键登录管理（号码认证 SDK）
 */
public class OneKeyLoginManager {
    
    /**
     * Written only inside the synchronized block in getInstance; volatile makes the published
     * instance visible to threads that skip the lock.
     */
    public static volatile OneKeyLoginManager instance;
    public static final String TAG = "e";
    /**
     * Rebuilt on each startOneKeyLogin that gets past the tokenSucceeded guard; the SDK listeners
     * read it through getAuthHelper when they run.
     */
    public PhoneNumberAuthHelper authHelper = null;
    /**
     * Held weakly so the singleton does not keep the login screen alive; initAuthHelper and
     * addPrivacyView call get() on it and therefore need it set first.
     */
    public WeakReference<Context> contextRef = null;
    /**
     * Read lazily by the listeners when a result arrives, so it can be assigned after
     * initAuthHelper has registered them.
     */
    public LoginCallback loginCallback = null;
    /**
     * Set to true by onTokenSuccess as soon as the SDK reports success, even before the result is
     * checked; while true, startOneKeyLogin returns at once.
     */
    public boolean tokenSucceeded;
    /**
     * In this file it is only ever set to false; the 600011 failure branch takes effect only while
     * it is true.
     */
    public boolean loginInProgress = false;
    /**
     * Cached by buildUiConfig and discarded only by reset.
     */
    public AuthUIConfig uiConfig = null;
    /**
     * Weak reference to the inflated privacy view, replaced on every addPrivacyView call.
     */
    public WeakReference<View> privacyViewRef = null;
    
    /**
     * Double-checked locking, as in GeetestManager.getInstance.
     */
    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }
    
    public boolean isTokenSucceeded() {
        return tokenSucceeded;
    }
    
    /**
     * 退出登录
     */
    public void exitLogin() {
        // Hides the SDK loading indicator and closes the auth page, but keeps the helper, configs
        // and callback, unlike reset.
        LogUtils.e(TAG, "exitLogin");	
        loginInProgress = false;
        
        if (authHelper != null) {
            authHelper.hideLoginLoading();
        }
        
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
    }
    
    /**
     * 启动一键登录
     */
    public void startOneKeyLogin(Context context, LoginCallback callback) {
        // After a token arrives, further calls do nothing until setTokenSucceeded(false) runs. The
        // 600011 failure, 700000 cancel and 700001 click paths and reset() do that.
        if (tokenSucceeded) {
            return;
        }
        
        // 清理旧的authHelper实例
        if (authHelper != null) {
            // Closes the old page first, then drops the reference so that initAuthHelper creates a
            // fresh helper instead of returning the old one.
            exitLogin();
            authHelper = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        // Must be set before initAuthHelper and applyUiConfig, because both call contextRef.get()
        // without a null check on the reference.
        contextRef = new WeakReference<>(context);
        if (contextRef == null) {
            LogUtils.e(TAG, "---------------weakContext--------->null");
            return;
        }
        
        authHelper = initAuthHelper();
        this.loginCallback = callback;
        
        // Runs after the helper exists; if the context has already been collected, the helper
        // stays null and this and the token request are skipped.
        applyUiConfig();
        
        // When the environment check fails, no token is requested and the callback receives
        // nothing.
        if (authHelper != null && authHelper.checkEnvAvailable()) {
            Context ctx = contextRef.get();
            if (ctx != null) {
                // The second argument is the SDK's timeout value for the token request.
                authHelper.getLoginToken(ctx, 4000);
            }
        }
    }
    
    /**
     * 重置所有状态
     */
    public void reset() {
        // Unlike exitLogin, this also removes the registered XML and view configs, drops the
        // cached UI config, clears tokenSucceeded so the next start is allowed, and releases the
        // view, context and callback references.
        LogUtils.e(TAG, "exitLogin");	
        loginInProgress = false;
        
        if (authHelper != null) {
            authHelper.hideLoginLoading();
        }
        
        if (authHelper != null) {
            authHelper.quitLoginPage();
            authHelper.removeAuthRegisterXmlConfig();
            authHelper.removeAuthRegisterViewConfig();
        }
        
        uiConfig = null;
        tokenSucceeded = false;
        if (privacyViewRef != null) {
            privacyViewRef.clear();
            privacyViewRef = null;
        }
        
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        
        if (loginCallback != null) {
            loginCallback = null;
        }
    }
    
    /**
     * Creates the helper only when none exists; with a collected context it returns null. The
     * token listener and UI click listener are registered once per new helper and read state back
     * through the singleton's fields and accessors.
     */
    public final PhoneNumberAuthHelper initAuthHelper() {
        if (authHelper == null) {
            Context ctx = contextRef.get();
            if (ctx != null) {
                authHelper = PhoneNumberAuthHelper.getInstance(ctx, new TokenResultListener() {
                    @Override
                    public void onTokenSuccess(final String result) {
                        LogUtils.e(TAG, "onekeyLogin onTokenSuccess");
                        // Set before the posted work runs, so even an empty or unparsable result
                        // keeps later starts blocked until a path clears the flag.
                        tokenSucceeded = true;
                        
                        // SDK callbacks may come off the main thread; posting to UIHandler keeps
                        // UI work and LoginCallback calls on the UI thread.
                        UIHandler.get().post(() -> {
                            // An empty result ends the attempt: the loading indicator is hidden
                            // and no callback is made.
                            if (result == null || result.isEmpty()) {
                                loginInProgress = false;
                                if (authHelper != null) {
                                    authHelper.hideLoginLoading();
                                }
                                return;
                            }
                            
                            TokenRet tokenRet = null;
                            try {
                                // fastjson maps the SDK's JSON onto TokenRet; a parse error leaves
                                // tokenRet null, handled just below.
                                tokenRet = JSON.parseObject(result, TokenRet.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            
                            if (tokenRet == null) {
                                if (authHelper != null) {
                                    authHelper.hideLoginLoading();
                                }
                                return;
                            }
                            
                            String token = tokenRet.getToken();
                            // The callback fires only when both the callback and a non-empty token
                            // exist; otherwise the loading indicator is hidden so the page does
                            // not spin indefinitely.
                            if (loginCallback != null && token != null && !token.isEmpty()) {
                                loginCallback.onLoginTokenReceived(token);
                            } else {
                                if (authHelper != null) {
                                    authHelper.hideLoginLoading();
                                }
                            }
                            
                            // This analytics event is sent whenever the result parsed, whether or
                            // not a token was delivered.
                            SensorsTracker sensorsTracker = new SensorsTracker();
                            sensorsTracker.setEventName("insignupNEWone");
                            sensorsTracker.addProperty("signupPage", "进入页面");
                            sensorsTracker.track();
                        });
                    }
                    
                    @Override
                    public void onTokenFailed(final String result) {
                        LogUtils.e(TAG, "onekeyLogin onTokenFailed" + result);
                        
                        UIHandler.get().post(() -> {
                            // An empty failure result is reported as a plain login failure.
                            if (StringUtils.isEmptyOrNullStr(result)) {
                                if (loginCallback != null) {
                                    loginCallback.onLoginFailed();
                                }
                                return;
                            }
                            
                            TokenRet tokenRet = null;
                            try {
                                tokenRet = JSON.parseObject(result, TokenRet.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            
                            // An unparsable failure result is dropped without notifying the
                            // callback.
                            if (tokenRet == null) {
                                return;
                            }
                            
                            String code = tokenRet.getCode();
                            // Example: code "600011" while loginInProgress is true shows a toast,
                            // clears tokenSucceeded and reports onLoginFailed; the same code with
                            // the flag false goes to the final else and only reports
                            // onLoginFailed.
                            if ("600011".equals(code) && isLoginInProgress(OneKeyLoginManager.this)) {
                                ToastUtil.s(R.string.onkey_auth_failed);
                                setTokenSucceeded(false);
                                if (getLoginCallback() != null) {
                                    getLoginCallback().onLoginFailed();
                                }
                            } else if ("700000".equals(code)) {
                                setTokenSucceeded(false);
                                setLoginInProgress(OneKeyLoginManager.this, false);
                                if (getAuthHelper(OneKeyLoginManager.this) != null) {
                                    getAuthHelper(OneKeyLoginManager.this).hideLoginLoading();
                                }
                                if (getLoginCallback() != null) {
                                    getLoginCallback().onSwitchAccount();
                                }
                            } else {
                                if (getLoginCallback() != null) {
                                    getLoginCallback().onLoginFailed();
                                }
                            }
                        });
                    }
                });
                authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

                authHelper.setUIClickListener(new AuthUIControlClickListener() {
                    @Override
                    public void onClick(String code, Context context, String jsonObj) {
                        // Code "700002" shows a toast only when the payload contains
                        // "isChecked":false, and the signup analytics event is sent either way.
                        if (!TextUtils.isEmpty(code) && code.equals("700002")) {
                            //checkbox的状态为未勾选，提示”请同意服务条款“
                            if (!TextUtils.isEmpty(jsonObj) && jsonObj.contains("\"isChecked\":false")) {
                                ToastUtil.s("请同意服务条款");
                            }
                            SensorsTracker sensorsTracker = new SensorsTracker();
                            sensorsTracker.setEventName("signup");
                            sensorsTracker.addProperty("clickMode", "一键登录");
                            sensorsTracker.track();
                        } else if (!TextUtils.isEmpty(code) && code.equals("700001")) {
                            LogUtils.e(TAG, "其他号码登录");
                            // Repeat taps that DoubleClickCheck.isFastDoubleClick(1500L) reports
                            // are ignored, so onSwitchAccount is not delivered twice for one
                            // gesture.
                            if (!DoubleClickCheck.isFastDoubleClick(1500L)) {
                                setTokenSucceeded(false);
                                setLoginInProgress(OneKeyLoginManager.this, false);
                                if (getAuthHelper(OneKeyLoginManager.this) != null) {
                                    getAuthHelper(OneKeyLoginManager.this).hideLoginLoading();
                                }
                                if (getLoginCallback() != null) {
                                    getLoginCallback().onSwitchAccount();
                                }
                            }
                        }
                    }
                });
            }
        }
        return authHelper;
    }
    
    /**
     * Removes the views registered by an earlier call before adding new ones, so repeated starts
     * do not stack duplicate privacy views on the auth page.
     */
    public final void applyUiConfig() {
        if (authHelper == null) {
            return;
        }
        
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.setAuthUIConfig(buildUiConfig());
        addPrivacyView();
    }
    
    public final void addPrivacyView() {
        Context ctx = contextRef.get();
        if (ctx == null) {
            return;
        }
        // Inflating against a throwaway RelativeLayout with attachToRoot false resolves the
        // layout's XML params without attaching the view; they are replaced right after.
        View customView = LayoutInflater.from(ctx).inflate(R.layout.privacy_other, new RelativeLayout(ctx), false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Margins are given in dp and converted to pixels: 216 dp at the top and 24 dp at the
        // bottom.
        layoutParams.setMargins(0, DensityUtil.dip2px(216.0F), 0, DensityUtil.dip2px(24.0F));
        customView.setLayoutParams(layoutParams);
        
        if (privacyViewRef != null) {
            privacyViewRef.clear();
            privacyViewRef = null;
        }
        privacyViewRef = new WeakReference<>(customView);
        if (privacyViewRef != null && privacyViewRef.get() != null) {
            if (authHelper != null) {
                // Registered under the key "privacy_other" with root view id 0; applyUiConfig
                // removes it again through removeAuthRegisterViewConfig before each re-add.
                authHelper.addAuthRegistViewConfig("privacy_other",
                        new AuthRegisterViewConfig.Builder()
                                .setRootViewId(0)
                                .setView(privacyViewRef.get())
                                .build());
            }
        }
    }
    
    /**
     * Builds the auth page config once and caches it in uiConfig.
     */
    public final AuthUIConfig buildUiConfig() {
        if (uiConfig == null) {
            // The agreement and privacy links join AppMaster's H5 base address with AppConfig
            // paths when the config is first built, so a later change to the base address is only
            // picked up after reset clears the cache.
            uiConfig = new AuthUIConfig.Builder()
                    .setPageBackgroundPath("bg_icon_login")
                    .setNavHidden(false)
                    .setNavColor(Color.TRANSPARENT)
                    .setNavText("")
                    .setStatusBarHidden(true)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setNavReturnHidden(true)
                    .setWebViewStatusBarColor(0xFFF8F9FA)
                    .setWebNavColor(0xFFF8F9FA)
                    .setWebNavReturnImgPath("back_pressed")
                    .setWebNavTextColor(Color.BLACK)
                    .setLogoHidden(true)
                    .setSloganHidden(false)
                    .setSloganOffsetY(92)
                    .setSloganText("您好，\n欢迎来到比心兔！")
                    .setSloganTextSizeDp(28)
                    .setSloganTextColor(0xFFEDEDEF)
                    .setNumFieldOffsetY_B(326)
                    .setNumberColor(0xFFFFFFFF)
                    .setNumberSizeDp(18)
                    .setLogBtnOffsetY_B(250)
                    .setLogBtnText("一键登录")
                    .setLogBtnTextColor(0xFF151526)
                    .setLogBtnTextSizeDp(18)
                    .setLogBtnHeight(56)
                    .setLogBtnToastHidden(true)
                    .setLoadingImgPath("")
                    .setLogBtnMarginLeftAndRight(37)
                    .setLogBtnBackgroundPath("login_next_btn")
                    .setSwitchAccHidden(false)
                    .setSwitchOffsetY_B(200)
                    .setSwitchAccText("其他账号登录")
                    .setSwitchAccTextSizeDp(14)
                    .setSwitchAccTextColor(0xFFFFFFFF)
                    .setCheckboxHidden(false)
                    .setCheckBoxHeight(16)
                    .setCheckBoxWidth(16)
                    .setUncheckedImgPath("icon_onekey_normal")
                    .setCheckedImgPath("icon_onekey_selected")
                    .setPrivacyMargin(37)
                    .setProtocolGravity(Gravity.LEFT)
                    .setProtocolLayoutGravity(Gravity.CENTER)
                    .setPrivacyOffsetY_B(121)
                    .setPrivacyState(false)
                    .setPrivacyTextSize(12)
                    .setPrivacyBefore("登录即同意")
                    .setPrivacyEnd("")
                    .setAppPrivacyOne("《比心兔用户协议》", AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getUserAgreementUrl())
                    .setAppPrivacyTwo("《隐私协议》", AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getPrivacyPolicyUrl())
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setAppPrivacyColor(0xFF6F758A, 0xFF6896FF)
                    .setAuthPageActIn("push_bottom_in", "push_no_anim")
                    .setAuthPageActOut("push_no_anim", "push_bottom_out")
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    .create();
        }
        return uiConfig;
    }

    /**
     * Static accessors used from the anonymous listeners to read and write this singleton's state.
     */
    public static boolean isLoginInProgress(OneKeyLoginManager oneKeyLoginManager) {
        return oneKeyLoginManager.loginInProgress;
    }

    public static PhoneNumberAuthHelper getAuthHelper(OneKeyLoginManager oneKeyLoginManager) {
        return oneKeyLoginManager.authHelper;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setTokenSucceeded(boolean succeeded) {
        tokenSucceeded = succeeded;
    }

    /**
     * Returns the value it was given, so a call can also be used in an expression.
     */
    public static boolean setLoginInProgress(OneKeyLoginManager oneKeyLoginManager, boolean inProgress) {
        oneKeyLoginManager.loginInProgress = inProgress;
        return inProgress;
    }
}
