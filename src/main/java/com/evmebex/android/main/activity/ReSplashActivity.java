/*
 * Acts as the launch screen: it blocks all startup work until privacy consent is recorded, then
 * checks the installed build environment, has the presenter load and save privacy data, and routes
 * the user onward. Routing runs through checkFirstLaunch, loadSplashAd and openMainActivity. Each
 * one sends a logged-out user to the login screen and a logged-in user to MainActivity, passing
 * along the launch intent's data, notify_type and any active splash configuration. Push payloads
 * in pushJson are handled right after the main screen starts. A weak-referenced handler drives a
 * one-second skip countdown.
 */
package com.evmebex.android.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.im.push.PushExtras;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.oss.R;
import com.evmebex.privacy.PermissionTipDialog;
import com.evmebex.privacy.PrivacyDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.bridge.AppInitializer;
import app.cache.MmkvHelper;
import app.chat.support.DeepLinkParser;
import app.chat.support.KeyboardUtils2;
import app.chat.support.PageNavigator;
import app.chat.support.SplashConfigManager;
import app.chat.support.SplashDownloader;
import app.chat.support.UserRelationHelper;
import app.velnedor.SchemeRouter;
import app.im.IMManager;
import app.im.http.MessageModel;
import app.mvp.contract.PrivacyPresenter;
import app.mvp.contract.PrivacyStatusView;
import app.mvp.observer.QuietObserver;
import app.presenter.SplashPresenter;
import app.privacy2.PrivacyListener;
import app.privacy2.PrivacyListeners;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import analytics.SensorsTracker;
import app.update.UpdateManager;
import order.ui.OrderPayManager;

import java.lang.ref.WeakReference;

public class ReSplashActivity extends BaseMvpActivity<PrivacyStatusView, PrivacyPresenter> implements PrivacyStatusView {
    public ImageView splashImage;
    public TextView skipView;
    /**
     * Set by loadSplashAd from the active splash configuration and read by both click listeners.
     */
    public V2SplashConfigEntity splashConfig;
    /**
     * Seconds left on the skip countdown. updateCountdownText decrements it on each tick and
     * routes to main once it reaches zero or below.
     */
    public int countdownSeconds = 0;
    /**
     * Filled from the launch extras in initData; the value 0 means no notify_type is forwarded to
     * MainActivity.
     */
    public int notifyType = 0;
    /**
     * Raw push payload parsed by handlePushExtras; when it is null, nothing is parsed, dispatched
     * or marked read.
     */
    public String pushJson;
    /**
     * Created only after consent in initWidgets and nulled in onDestroy, so every use of it first
     * checks for null.
     */
    public SplashHandler handler;
    /**
     * Both dialogs are kept in fields so a second call while one is still showing returns instead
     * of stacking another.
     */
    public PrivacyDialog privacyDialog = null;
    public PermissionTipDialog permissionDialog = null;

    @Override
    public boolean isOpenImmersive() {
        return false;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_re_splash;
    }

    @Override
    public void initWidgets() {
        this.splashImage = (ImageView) findViewById(R.id.splash_image);
        // Until privacy is agreed, no other setup runs. onPrivacyAgreed calls initWidgets again once
        // the user accepts, so everything below must tolerate running on that second pass.
        if (!PrivacyDialog.isAgreed()){
            showPrivacyDialog();
            if (this.splashImage!=null) {
                // Gives the screen a plain background while the privacy dialog covers it, since no
                // splash content loads before consent.
                this.splashImage.setBackgroundResource(R.drawable.button_common_sec_bg_d);
            }
            return;
        }
        UpdateManager.getInstance().checkUpdate(false);
        OrderPayManager.getInstance().setNoUserId(1003);
        skipView = (TextView) findViewById(R.id.skip_view);
        // Kept hidden until updateCountdownText shows it with the remaining seconds.
        skipView.setVisibility(View.GONE);
        this.splashImage.setOnClickListener(new SplashClickListener());
        skipView.setOnClickListener(new SkipClickListener());
        handler = new SplashHandler(this);
        initData();
    }

    public class SplashClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Without a splash URL the click does nothing beyond the analytics call at the end.
            if (splashConfig != null && !StringUtils.isEmpty(splashConfig.getUrl())) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (handler != null) {
                    // Drops pending countdown ticks so a later tick cannot call goToMain after
                    // this click has already navigated.
                    handler.removeCallbacksAndMessages(null);
                }
                SensorsTracker tracker=new SensorsTracker();
                tracker.setEventName("SplashClick");
                tracker.addProperty("splashID",splashConfig.getId());
                tracker.track();
                if (UserRelationHelper.isLoggedIn()) {
                    Intent intent = new Intent(ReSplashActivity.this, MainActivity.class);
                    if (notifyType != 0) {
                        intent.putExtra("notify_type", notifyType);
                    }
                    if (getIntent() != null) {
                        intent.setData(getIntent().getData());
                    }
                    startActivity(intent);

                    // MainActivity is started first and the splash URL is opened afterwards, so
                    // the linked page lands above the main screen.
                    DeepLinkParser.handleLink(getContext(), splashConfig.getUrl());
                } else {
                    openLoginActivity();
                }
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class SkipClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsTracker tracker=new SensorsTracker();
            tracker.setEventName("SplashSkip");
            // Records which splash was skipped, then routes to main without passing a splash
            // entity.
            tracker.addProperty("splashID",splashConfig.getId());
            tracker.track();
            goToMain();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String env = MmkvHelper.getStringOrDefault("env", "");
        // An empty stored value (first run) passes this check. Otherwise the stored build type
        // must match the current one: for example, stored "debug" against current "release" shows
        // a toast and finishes without overwriting the stored value.
        if (!StringUtils.isEmptyOrNullStr(env) && !env.equals(AppMaster.getInstance().getBuildType())) {
            ToastUtil.s("你覆盖安装了不同环境的包，请卸载后重装");
            finish();
            return;
        }
        String buildType = AppMaster.getInstance().getBuildType();
        // Stored on every launch that passes the check, so the next launch compares against this
        // build.
        MmkvHelper.saveString("env", buildType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages keeps a countdown tick from running against a destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        // Clears the flag that loadSplashAd checks, so the next launch can hand a splash
        // configuration to MainActivity again.
        MyApplication.getInstance().setSplashShown(false);
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void setContentView(int resID) {
        // Older platforms only get the fullscreen window flag. Newer ones hide the status and
        // navigation bars and lay content out behind them, and these are applied before the layout
        // is inflated.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decors = getWindow().getDecorView();
            int ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decors.setSystemUiVisibility(ui);
        }
        super.setContentView(resID);
    }

    public final void initData() {
        // Resets the stored main tab position to 1 on every launch that gets this far.
        MmkvHelper.saveInt("main_tab_fragment_postion", 1);
        if (mPresenter != null) {
            mPresenter.loadPrivacy();
            // Passes the full screen width and the height minus 130dp in pixels. For example, a
            // 1080x2340 screen at density 3 gives about 2340 - 390 = 1950.
            mPresenter.savePrivacy(DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()), DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext()) - DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 130));
        }
        // A first launch has already navigated inside checkFirstLaunch, so notify_type is never
        // read from the extras on that path.
        if (!checkFirstLaunch()) return;
        Bundle mExtra = getIntent().getExtras();
        if (mExtra != null) {
            // getInt yields 0 when the key is absent, which openMainActivity treats as nothing to
            // forward.
            notifyType = mExtra.getInt("notify_type");
        }
        loadSplashAd();
    }

    public final void loadSplashAd() {
        splashConfig = SplashConfigManager.getActiveSplashConfig();
        // A configuration is handed to MainActivity only when the application flag says no splash
        // has been shown yet. In every other case the flag is cleared and routing proceeds without
        // it.
        if (splashConfig != null && !MyApplication.getInstance().isSplashShown()) {
            openMainActivity(splashConfig);
            return;
        }
        MyApplication.getInstance().setSplashShown(false);
        goToMain();
    }

    public final void handlePushExtras() {
        PushExtras pushExtras = null;
        if (pushJson != null) {
            try {
                // Parse failures are swallowed and leave pushExtras null, which skips both
                // dispatch and mark-read.
                pushExtras = GSON.create().data(pushJson).getSync(PushExtras.class);
            } catch (Exception ignored) {
            }
            // A non-empty urlScheme takes priority; the type 8 branch runs only when there is no
            // scheme.
            if (pushExtras != null && pushExtras.urlScheme != null && !StringUtils.isEmptyOrNullStr(pushExtras.urlScheme)) {
                SchemeRouter.dispatch(getContext(), pushExtras.urlScheme, null);
            } else if (pushExtras != null && pushExtras.type == 8) {
                PushExtras.Extra ext = pushExtras.ext;
                // For type 8 payloads, the gift module removes the gift keyed by ext.url, and only
                // when that URL is non-empty and the module exists.
                if (ext != null && !StringUtils.isEmptyOrNullStr(ext.url)) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.removeGift(pushExtras.ext.url);
                    }
                }
            }
        }
        if (pushExtras != null) {
            // Any payload that parsed is marked read using its uuid and the push token, and both
            // the result and any error are ignored.
            MessageModel.getInstance().markMessageRead(this, pushExtras.uuid, IMManager.getPushToken(), new QuietObserver<>(null,
                    result -> {
                    }, throwable -> {
            }));
        }

    }

    public final void goToMain() {
        // Passing null means openMainActivity adds no splash entity extra.
        openMainActivity((V2SplashConfigEntity) null);
    }

    public final void openLoginActivity() {
        Intent intent = new Intent(ReSplashActivity.this, RegisterAndLoginActivity.class);
        if (getIntent() != null) {
            // Carries the launch URI forward so the next screen can still act on a deep link.
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        finish();
    }

    // Returns true when the guide was already shown for this version; on the first launch it
    // routes straight to the main or login screen and returns false.
    public final boolean checkFirstLaunch() {
        // Including the version name makes each new app version count as a first launch again, for
        // example version 2.1.0 uses key guide_sp2.1.0.
        String guideKey = "guide_sp" + KeyboardUtils2.getVersionName();
        boolean flag = MmkvHelper.getBooleanOrDefault(guideKey, false);
        if (!flag) {
            MmkvHelper.saveBoolean(guideKey, true);
            // The guide key is saved before routing, so only one launch per version takes this
            // branch.
            MmkvHelper.saveBoolean("newPlay", true);

            if (UserRelationHelper.isLoggedIn()) {
                RxUtils.io(ReSplashActivity.this, new RxUtils.RxSimpleTask<V2SplashConfigEntity>() {
                    @Override
                    public void onNext(V2SplashConfigEntity o) {
                        Intent intent = new Intent(ReSplashActivity.this, MainActivity.class);
                        if (o != null
                                && o.getPic() != null
                                && SplashDownloader.getSplashFilePath(AppMaster.getInstance().getAppContext(), o.getPic(), true) != null
                                && !"".equalsIgnoreCase(SplashDownloader.getSplashFilePath(AppMaster.getInstance().getAppContext(), o.getPic(), true))) {
                            // The -1000 marker is set only when the entity has a picture whose
                            // downloaded file path is non-null and non-empty.
                            intent.putExtra("notify_type", -1000);
                        }
                        if (getIntent() != null) {
                            intent.setData(getIntent().getData());
                        }
                        startActivity(intent);
                        // The push payload is handled after MainActivity starts and before this
                        // screen finishes, matching openMainActivity.
                        handlePushExtras();
                        finish();
                    }

                    @NonNull
                    @Override
                    public V2SplashConfigEntity doSth(Object... params) {
                        V2SplashConfigEntity splashConfigEntity = SplashConfigManager.getActiveSplashConfig();
                        // Falls back to a fresh empty entity so onNext never receives null.
                        return splashConfigEntity == null ? getDefault() : splashConfigEntity;
                    }

                    @Override
                    public V2SplashConfigEntity getDefault() {
                        V2SplashConfigEntity splashConfigEntity = new V2SplashConfigEntity();
                        return splashConfigEntity;
                    }
                });
            } else {
                openLoginActivity();
            }
        }

        // Returns the value read before saving, so the launch that writes the key still reports
        // false.
        return flag;
    }

    @Override
    public PrivacyPresenter createPresenter() {
        return new SplashPresenter();
    }


    @Override
    public void immersive() {
        // Sets the fullscreen window flag and hides navigation through the window attributes
        // rather than through the decor view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(attrs);
    }

    @Override
    public boolean isAlived() {
        // Reports alive until finish has been called; showPrivacyDialog relies on this before
        // showing.
        return !isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish applies the slide transition, including the finish that follows
        // openMainActivity's no-animation call.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
    public void onPrivacyAgreed() {
        // initWidgets checks isAgreed again, so if the agreement is not recorded yet it reopens
        // the dialog instead of running setup. The SDK and process components are initialised only
        // after that call returns.
        initWidgets();
        AppInitializer.getInstance().initSdk(AppMaster.getInstance().getAppContext());
        AppInitializer.getInstance().initProcessComponents(AppMaster.getInstance().getAppContext());
    }

    public final void showPrivacyDialog(){
        if (privacyDialog != null && privacyDialog.isShowing()) return;
        privacyDialog = new PrivacyDialog(this);
        // Skips showing on an activity that is already finishing.
        if (!privacyDialog.isShowing()&&isAlived()) {
            // onRetry counts as agreement, onDismiss and onComplete open the user agreement and
            // privacy policy pages, and cancel escalates to the permission tip dialog.
            privacyDialog.showDialog(new PrivacyListener() {
                @Override
                public void onStart() {
                    PrivacyListeners.clearListener(this);
                }

                @Override
                public void onRetry() {
                    onPrivacyAgreed();
                }

                @Override
                public void onDismiss() {
                    PageNavigator.openUserAgreement(getContext());
                }

                @Override
                public void onComplete() {
                    PageNavigator.openPrivacyPolicy(getContext());
                }

                @Override
                public void cancel() {
                    showPermissionDialog();
                }
            });
        }
    }

    public final void showPermissionDialog(){
        if (permissionDialog != null && permissionDialog.isShowing()) return;
        permissionDialog = new PermissionTipDialog(this);
        // Here onRetry again counts as agreement, while onStart closes this screen.
        permissionDialog.showWithListener(new PrivacyListener() {
            @Override
            public void onRetry() {
                onPrivacyAgreed();
            }

            @Override
            public void onDismiss() {
                PrivacyListeners.unregisterListener(this);
            }

            @Override
            public void onComplete() {
                PrivacyListeners.notifyListener(this);
            }

            @Override
            public void cancel() {
                PrivacyListeners.registerListener(this);
            }

            @Override
            public void onStart() {
                ReSplashActivity.this.finish();
            }
        });
    }

    // Shows the remaining seconds on the skip view and schedules the next tick (message 3).
    public final void updateCountdownText() {
        // Zero or below ends the countdown by routing to main.
        if (countdownSeconds <= 0) {
            goToMain();
        } else {
            if (skipView != null) {
                skipView.setVisibility(View.VISIBLE);
                skipView.setText(getResources().getString(R.string.a_0146) + (countdownSeconds > 0 ? countdownSeconds : ""));
            }
            // The next tick is queued before decrementing. For example, starting at 3 shows 3, 2
            // and 1 one second apart, and the fourth tick sees 0 and calls goToMain.
            if (handler != null)
                handler.sendEmptyMessageDelayed(3, 1000);
            countdownSeconds--;
        }
    }

    public static class SplashHandler extends Handler {

        /**
         * A weak reference keeps queued messages from holding a destroyed activity in memory.
         */
        public final WeakReference<ReSplashActivity> activityRef;

        public SplashHandler(ReSplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && activityRef != null && activityRef.get() != null) {
                ReSplashActivity activity = activityRef.get();
                // Only message 3 is acted on, and only once the skip view has been bound in
                // initWidgets.
                if (msg.what == 3 && activity.skipView != null) {
                    activity.updateCountdownText();
                }
            }
        }
    }

    public final void openMainActivity(@Nullable V2SplashConfigEntity splashConfigEntity) {
        // Leaves fullscreen before the next screen appears.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (!UserRelationHelper.isLoggedIn()) {
            openLoginActivity();
            return;
        }
        // The launch intent is reused and retargeted to MainActivity, so its extras and data carry
        // over; a new intent is built only when none exists.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        if (notifyType != 0) {
            intent.putExtra("notify_type", notifyType);
        }

        if (splashConfigEntity != null) {
            // The extra uses the field, which loadSplashAd set to the same entity it passes in
            // here.
            intent.putExtra("FLOATING_ADVERTISEMENT_ENTITY", splashConfig);
            if (getIntent() != null) {
                intent.setData(getIntent().getData());
            }
        }

        startActivity(intent);
        // Push handling runs after MainActivity starts, and the transition is cleared before
        // finishing.
        handlePushExtras();
        overridePendingTransition(0, 0);
        finish();
    }
}
