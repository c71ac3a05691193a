/*
 * Base activity that ties the title bar, a loading dialog, locale setup and app-wide push handling
 * to each screen's lifecycle. onCreate runs setup in a fixed order: optional immersive mode, the
 * order-speed receiver, the message handler, the locale, the content view, then the initHeader and
 * initWidgets hooks. onResume registers the instance on EventBus and with BroadcastCenter, and
 * onDestroy undoes those registrations and dismisses dialogs. Most title bar helpers return early
 * until setTitleBar supplies the bar. Instances stay registered from resume until destroy, so the
 * push handlers check or choose which activity should react rather than assuming this one is
 * visible.
 */
package com.evmebex.android.mvpbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.events.EventHeadlineCmd;
import com.evmebex.android.events.EventOrderCenterChangeFragment;
import com.evmebex.android.events.EventValentineCmd;
import com.evmebex.android.events.replay.EventPlayPushCmd;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.replay.dialog.OrderRobSuccessfulDialogFragment;
import com.evmebex.android.replay.view.PlayPlaceOrderWaitDialog;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.broadcast.TokenFailBroadcast;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.dialog.LoadingDialog;
import com.evmebex.oss.R;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.ChatRoomSeatManager;
import app.comment.popup.OrderPushController;
import app.homepage.godfall.push.OrderPushManager;
import app.order.time.ValentinePushManager;
import app.config.AppConfig;
import app.image.loader.ImageDisplayHelper;
import app.social.control.ModuleHolder;
import app.cache.MmkvHelper;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <P>功能：封装标题栏控件</P>
 */
public abstract class BaseActivity extends BasicActivity {

    /**
     * Lets a screen consume a back press: handleBack returns true when it has dealt with it, and
     * onBackPressed then skips the default behavior.
     */
    public interface BackInterceptor {
        boolean handleBack();
    }

    /**
     * Posts to the UI thread, so it may be called from any thread. An existing dialog is dismissed
     * and replaced, so loadingDialog tracks at most one. The flag sets both
     * cancel-on-touch-outside and back-key cancel; for example, false gives a dialog that only
     * code can close. Exceptions from showing, such as on a finishing window, are printed and
     * swallowed.
     */
    public void showLoadingDialog(final boolean isCancelTouchOutside){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    loadingDialog = new LoadingDialog(BaseActivity.this);
                    loadingDialog.setCancelOnTouchOutside(isCancelTouchOutside);
                    loadingDialog.setCancelable(isCancelTouchOutside);
                    loadingDialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Default variant, in which the user can dismiss the dialog.
     */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Runs on the calling thread, unlike showLoadingDialog. Message 7 sent to handler reaches it
     * on the main thread. The field is cleared even when dismiss throws, so a later show starts
     * fresh.
     */
    public void dismissLoadingDialog(){
        try {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }catch (Exception e){
            loadingDialog = null;
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * False when no dialog has been created or it has already been cleared.
     */
    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Layout inflated in onCreate; returning 0 skips setContentView, so a subclass can set its
     * view itself.
     */
    public abstract int getResourceId();

    /**
     * Hook called after setContentView, so views from the layout can be found here. The title
     * helpers need setTitleBar to have run first.
     */
    public void initHeader() {
    }

    /**
     * Hook called right after initHeader, also after the layout is set.
     */
    public void initWidgets() {
    }

    /**
     * Must run before the title helpers below, which otherwise return without effect.
     */
    public void setTitleBar(TitleBarWhite titleBar) {
        this.titleBar = titleBar;
    }

    /**
     * Shared by the account-removed and conflict dialogs; each positive-button handler reads it to
     * dismiss its dialog.
     */
    public CommonDialog commonDialog = null;
    public TitleBarWhite titleBar;
    public BackInterceptor backInterceptor;
    public Handler handler;
    /**
     * Guards showAccountRemovedDialog against stacking dialogs. It is set when that dialog is
     * built and cleared only by its positive button.
     */
    public boolean accountDialogShowing;
    /**
     * Read by finish to decide whether to play the exit slide animation.
     */
    public boolean needAnim = true;

    public PlayPlaceOrderWaitDialog placeOrderDialog;

    public TokenFailBroadcast tokenFailReceiver;
    /**
     * Registered in onResume for three actions. Account conflict and account removal open logout
     * dialogs. Game push hints forward their what and message extras to onEventGamePush, with what
     * defaulting to 0.
     */
    public CommonBroadcast commonReceiver = new CommonBroadcast() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            String action = intent.getAction();

            switch (action) {
                case "ACTION_ACCOUNT_CONFLICT":
                    showConflictDialog();
                    break;
                case "ACTION_ACCOUNT_REMOVED":
                    showAccountRemovedDialog();
                    break;
                case "action_egret_game_push_hint":
                    int what = intent.getIntExtra("what", 0);
                    String message = intent.getStringExtra("message");
                    onEventGamePush(what, message);
                    break;
            }
        }
    };

    /**
     * Created and registered in onCreate, so every BaseActivity instance on the stack receives
     * order-speed broadcasts until it is destroyed.
     */
    public OrderSpeedReceiver orderSpeedReceiver;

    public LoadingDialog loadingDialog;

    /***
     * 沉浸模式
     */
    public void immersive() {
        // The status bar takes the primary color and the navigation bar takes the navigation
        // color. This runs only when isOpenImmersive returns true.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(
                AppMaster.getInstance().getAppContext(), R.color.lyg_colorPrimary), ResUtil.getColor(
                AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    /***
     * 沉浸模式开关，默认关闭
     * @return
     */
    public boolean isOpenImmersive(){
        // Subclasses return true to have onCreate call immersive before super.onCreate.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(isOpenImmersive()){
            immersive();
        }
        super.onCreate(savedInstanceState);

        // The instance is reused if already present, so the unregister in onDestroy targets the
        // same receiver that was registered.
        if (null == orderSpeedReceiver) {
            orderSpeedReceiver = new OrderSpeedReceiver();
        }
        BroadcastCenter.getInstance().registerReceiver(orderSpeedReceiver, "ACTION_ORDER_SPEED");


        initHandler();

        // The locale is forced before setContentView, so strings in the inflated layout resolve in
        // Chinese.
        initLanguage();

        int resId = getResourceId();
        if (resId != 0) {
            setContentView(resId);
        }
        initHeader();
        initWidgets();
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding the transition right after super.finish replaces the exit animation for this
        // close.
        if (needAnim) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    @Override
    public void setNeedAnim(boolean needAnim) {
        this.needAnim = needAnim;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public final void initHandler() {
        // Built in onCreate, this handler binds to the main looper, so messages sent from other
        // threads are handled on the UI thread. Returning false lets the Handler's own
        // handleMessage run as well, which does nothing for a plain Handler.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // 关闭加载框
                    case 7:
                        dismissLoadingDialog();
                        break;
                    // 显示不可取消的加载框
                    case 9:
                        // Shows a dialog only if none is showing, so repeated 9 messages don't
                        // recreate it.
                        if (!isLoadingDialogShowing()) {
                            showLoadingDialog(false);
                        }
                        break;
                    // 检查读取手机状态权限
                    case 16:
                        checkReadPhoneStatePermission();
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Forces the Chinese locale on this activity's resources and sets zh-CN in AppConfig on every
     * call, whatever the device language. The comparison is by reference, so any locale that is
     * not the Locale.CHINA object is reassigned and pushed with updateConfiguration.
     */
    public void initLanguage() {
        Resources resources = getResources();
        if (null == resources) return;
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) return;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (configuration.locale != Locale.CHINA) {
            configuration.locale = Locale.CHINA;
            resources.updateConfiguration(configuration, displayMetrics);
        }
        AppConfig.getInstance().setUrl("zh-CN");
    }

    public final void checkReadPhoneStatePermission() {
    }

    /**
     * 隐藏键盘
     */
    @SuppressLint("NewApi")
    public void hideKeybroad() {

        // Returns without action when nothing has focus, since the window token comes from the
        // focused view.
        View focusedView = getCurrentFocus();
        if (focusedView == null) return;
        IBinder binder = focusedView.getWindowToken();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && binder != null)
            inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the activity is finishing. Errors are ignored so they
        // can't interrupt the pause.
        if (isFinishing()) {
            try {
                hideKeybroad();
            } catch (Exception e) {
            }
        }

        ImageDisplayHelper.getInstance().resumeLoading(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check keeps repeated resumes from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The token receiver is made and registered on the first resume only, and the common one
        // is unregistered first, so each resume leaves one registration; onDestroy unregisters them.
        if (tokenFailReceiver == null) {
            tokenFailReceiver = new TokenFailBroadcast();
            BroadcastCenter.getInstance().registerReceiver(tokenFailReceiver, "ACTION_TOKEN_FAIL");
        }
        BroadcastCenter.getInstance().unregisterReceiver(commonReceiver);
        BroadcastCenter.getInstance().registerReceiver(commonReceiver, "ACTION_ACCOUNT_CONFLICT",
                "ACTION_ACCOUNT_REMOVED",
                "action_egret_game_push_hint");
        ImageDisplayHelper.getInstance().pauseLoading(this);
    }

    @Override
    public void onDestroy() {
        // Registrations are removed before super.onDestroy, so no further event or broadcast is
        // delivered to this instance during teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != tokenFailReceiver) {
            BroadcastCenter.getInstance().unregisterReceiver(tokenFailReceiver,
                    "ACTION_TOKEN_FAIL");
        }
        if (null != commonReceiver) {
            BroadcastCenter.getInstance().unregisterReceiver(commonReceiver,
                    "ACTION_ACCOUNT_CONFLICT",
                    "ACTION_ACCOUNT_REMOVED",
                    "action_egret_game_push_hint");
        }
        if (null != orderSpeedReceiver) {
            BroadcastCenter.getInstance().unregisterReceiver(orderSpeedReceiver, "ACTION_ORDER_SPEED");
        }
        if (null != handler) {
            // Passing null removes every pending message and callback, so a queued 7 or 9 can't
            // touch dialogs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (placeOrderDialog != null && placeOrderDialog.isShowing()) {
            placeOrderDialog.dismiss();
            placeOrderDialog = null;
        }

        // These singleton calls run when any BaseActivity is destroyed, whichever screen showed
        // the popups. This is app.order.time.OrderPushManager, a different class from the imported
        // OrderPushManager used by OrderSpeedReceiver.
        app.order.time.OrderPushManager.getInstance().dismissAll();

        ValentinePushManager.getInstance().release();

        super.onDestroy();
    }

    @Override
    public void setTitleColor(int color) {
        if (titleBar == null)
            return;
        titleBar.setTitleColor(color);
    }

    /**
     * 设置带有返回按钮标题栏
     *
     * @param pagerName
     */
    public void setTitleBarWithLeftImage(String pagerName) {
        setTitleWithBackInterceptor(pagerName, null);
    }

    /**
     * 设置带有返回和右文字按钮的耽搁标题栏
     *
     * @param pagerName
     * @param rightText
     * @param listener
     */
    public void setTitleWithRightText(String pagerName, String rightText, BackInterceptor interceptor, View.OnClickListener listener) {
        // Sets the title, then the back button with its interceptor, then the right text. The null
        // check here also covers setUpRightText, which does not test titleBar itself.
        if (titleBar == null)
            return;
        setUpMainTitle(pagerName);
        setBackInterceptor(interceptor);
        setUpRightText(rightText, listener);
    }

    /**
     * Hides the right text, so switching a screen from setTitleWithRightText to this method clears
     * it. With a null interceptor, back always falls through to the default.
     */
    public void setTitleWithBackInterceptor(String pagerName, final BackInterceptor interceptor) {
        if (titleBar == null)
            return;
        setUpMainTitle(pagerName);
        setBackInterceptor(interceptor);
        titleBar.setRightTextVisibility(View.GONE);
    }

    /**
     * 为标题栏设置主标题
     *
     * @param title
     */
    public void setUpMainTitle(String title) {
        if (titleBar == null)
            return;
        // The bar is made visible on every call, so a bar hidden in the layout appears once a
        // title is set.
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(title);
    }

    /**
     * Installs a new BackClickListener on each call. The listener only calls onBackPressed, so the
     * backInterceptor field is what changes its behavior.
     */
    public final void setBackInterceptor(final BackInterceptor interceptor) {
        if (titleBar == null)
            return;
        titleBar.setTitleLeftImageVisibility(View.VISIBLE);
        backInterceptor = interceptor;
        titleBar
                .setLeftOnClickListener(new BackClickListener());
    }

    /**
     * Routes title bar back clicks through onBackPressed, so the interceptor applies to both the
     * button and the system back key. The click is then reported to the analytics helper.
     */
    public class BackClickListener implements View.OnClickListener {

        public BackClickListener() {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back runs when no interceptor is set or handleBack returns false.
        if (backInterceptor == null || !backInterceptor.handleBack())
            super.onBackPressed();
    }

    /**
     * 设置标题栏右文字
     *
     * @param rightTitle
     */
    public final void setUpRightText(String rightTitle, View.OnClickListener rightTitleListener) {
        // titleBar must already be set. A null listener keeps whatever click listener the bar
        // already had.
        titleBar.setRightText(rightTitle);
        if (rightTitleListener != null)
            titleBar
                    .setRightTextOnClickListener(rightTitleListener);
    }

    public void showAccountRemovedDialog() {
        if (accountDialogShowing)
            return;
        // Logout happens before the finishing check, so a finishing activity still logs out but
        // shows no dialog.
        MyApplication.H().logout(TagUtils.logoutTag("remove"));
        if (!isFinishing()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setCancelable(true);
            builder.setContent(getResources().getString(R.string.a_0134));
            builder.setPositiveButton(getResources().getString(R.string.a_0173), new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            accountDialogShowing = false;
                            commonDialog.dismiss();
                            if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                                ModuleHolder.getInstance().getChatRoomManager().destory();
                            }
                            if (ModuleHolder.getInstance().getBannerModule() != null) {
                                ModuleHolder.getInstance().getBannerModule().destory();
                            }
                            // Login is started from the current foreground activity, which may not
                            // be this one. Then every activity except the login one is finished.
                            Activity activity = AppManager.getAppManager().currentActivity();
                            Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
                            activity.startActivity(intent);
                            AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }
            );
            commonDialog = builder.build();
            // Set only after the dialog is built, so a finishing activity leaves the guard open
            // for the next call.
            accountDialogShowing = true;
        }
    }

    public void showConflictDialog() {
        // Guarded by the shared commonDialog rather than accountDialogShowing, so a showing
        // account-removed dialog also suppresses this one.
        if (commonDialog != null && commonDialog.isShowing())
            return;
        MyApplication.H().logout(TagUtils.logoutTag("conflict"));
        if (!isFinishing()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setCancelable(true);
            builder.setContent(getResources().getString(R.string.a_00001));
            builder.setPositiveButton(getResources().getString(R.string.a_0173), new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                                ModuleHolder.getInstance().getChatRoomManager().destory();
                            }
                            if (ModuleHolder.getInstance().getBannerModule() != null) {
                                ModuleHolder.getInstance().getBannerModule().destory();
                            }
                            Activity activity = AppManager.getAppManager().currentActivity();
                            Intent intent = new Intent(activity, RegisterAndLoginActivity.class);
                            activity.startActivity(intent);
                            AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }
            );
            commonDialog = builder.build();
        }
    }

    @Subscribe
    public void onEvent(EventPlayPushCmd cmd) {
        // Every BaseActivity between resume and destroy receives this event, so only the current
        // one reacts.
        Activity currentActivity = AppManager.getAppManager()
                .currentActivity();
        boolean isEntertainment = MmkvHelper.getBooleanOrDefault("isEntertainment", false);
        if (null != currentActivity && currentActivity == this) {
            // The wait dialog is shown only for command type 6015, and only while the stored
            // isEntertainment flag is false. Any earlier wait dialog is dismissed first.
            if (cmd.ST.equals("6015") && !isEntertainment) {
                if (placeOrderDialog != null) {
                    placeOrderDialog.dismiss();
                }
                placeOrderDialog = new PlayPlaceOrderWaitDialog(this, R.style.DialogNoAlphaBg);
                if (!isFinishing()) {
                    placeOrderDialog.show();
                    MmkvHelper.saveBoolean("isEntertainment", false);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(EventHeadlineCmd cmd) {
        if (null == cmd) return;
        if (null != cmd.getEntity()) {
            cmd.getEntity();
        }
    }

    @Subscribe
    public void onEvent(EventValentineCmd cmd) {
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity == null) return;
        boolean targetIsOnTop = AppManager.getAppManager().hasActivityForAll(ChatRoom4NewPlayActivity.class) && ChatRoomSeatManager.getInstance().isSpecialLayoutRoom();

        if (targetIsOnTop) {
        }
    }


    @Subscribe
    public void onEvent(EventOrderCenterChangeFragment cmd) {
        // The chat-room host is used instead of the current activity when it is a
        // ChatRoomActivity. Nothing is shown for an excluded activity or for a command without
        // voice call data.
        Activity activity = AppManager.getAppManager().currentActivity();
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        if (null != host && host instanceof ChatRoomActivity) {
            activity = (Activity) host;
        }
        if (null == activity) return;
        if (OrderPushController.isExcludedActivity(activity)) return;

        if (null != cmd.getVoiceCallCMDBean()) {
            OrderPushController.getInstance().showCallPush(activity, cmd.getVoiceCallCMDBean());
        }
    }

    @Subscribe
    public void onEvent(EventPlayPushPopup cmd) {
        // Chooses the target the same way as the voice call handler. The popup is skipped for
        // blocked activities and is shown only when ChatRoomGameManager reports isNotInRoom.
        Activity activity = AppManager.getAppManager().currentActivity();
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        if (null != host && host instanceof ChatRoomActivity) {
            activity = (Activity) host;
        }
        if (null == activity) return;
        if (app.order.time.OrderPushManager.isBlockedActivity(activity)) return;

        if (null != cmd && ChatRoomGameManager.getInstance().isNotInRoom()) {
            app.order.time.OrderPushManager.getInstance().handlePushPopup(activity, cmd);
        }
    }

    /**
     * Receives game push hints from commonReceiver; it is empty here, so subclasses override it to
     * react.
     */
    public void onEventGamePush(int push, String message) {

    }


    /**
     * The target is the chat-room host when it is an Activity, otherwise the current activity;
     * nothing happens when neither exists.
     */
    public class OrderSpeedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "ACTION_ORDER_SPEED"://订单快速下单
                    OrderPushNewBean orderPushBean = intent.getParcelableExtra("orderPushBean");
                    ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
                    Activity activity;
                    if (!(host instanceof Activity)) {
                        activity = AppManager.getAppManager().currentActivity();
                        if (null == activity) {
                            return;
                        }
                    } else {
                        activity = (Activity) host;
                    }

                    // Message type 9093 opens the rob-successful dialog on the target. Other types
                    // go to the imported OrderPushManager unless the target is a special activity.
                    if (orderPushBean.getMessageST().equals("9093")) {
                        OrderRobSuccessfulDialogFragment.newInstance(orderPushBean).show(activity, "OrderRobSuccessfulDialogFragment");
                    } else {
                        if (!OrderPushManager.isSpecialActivity(activity)) {
                            OrderPushManager.getInstance().showOrderPush(activity, orderPushBean);
                        }
                    }
                    break;
            }
        }
    }

}
