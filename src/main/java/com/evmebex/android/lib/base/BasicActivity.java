/*
 * Base activity that ties each screen into shared app services across its lifecycle. onCreate
 * registers it with AppManager, subscribes commonBroadcast to the BroadcastCenter and creates a
 * keyboard listener, and onDestroy undoes each of these. onStart and onStop attach and detach two
 * floating overlays unless the class name is in a filter. When a subclass opts in through
 * rnStatusScope, broadcasts can change the status bar, its light or dark style, and the root
 * view's fitsSystemWindows. Clicks go through onClick, which forwards to onViewClick and reports
 * to the analytics helper.
 */
package com.evmebex.android.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.R;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.android.lib.floatingview.chatroom.FloatingView;
import com.evmebex.android.lib.floatingview.task.FloatingTaskView;
import com.evmebex.android.lib.inputmethod.SoftKeyBoardListener;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ColorUtils;
import com.evmebex.android.lib.utils.IMMLeaks;
import com.evmebex.android.lib.utils.LightStatusBarUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/***
 *@comment Activity基类
 */
public abstract class BasicActivity extends RxAppCompatActivity implements View.OnClickListener, 
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
    /**
     * True between onResume and onPause.
     */
    public boolean isShowing;
    /**
     * Set in onResume, cleared only in onStop, so it stays true while the activity is paused but
     * still started.
     */
    public boolean isActivityShowing;
    public boolean mNeedAnim = true;
    private SoftKeyBoardListener mSoftKeyBoardListener;
    /**
     * Activity class names whose mapped value makes isFilter true; those activities never get the
     * chat-room FloatingView attached. Only the lookup result matters, not which value a name has.
     */
    public Map<String, String> mActivitieNames = new HashMap<String, String>(){{
        put("com.evmebex.android.main.activity.ReSplashActivity","1");
        put("com.evmebex.chatroom.activity.ChatRoomActivity","2");
        put("com.evmebex.chatroom.peipei.ChatRoomPeiPeiActivity","2");
        put("com.evmebex.android.room.im.activity.RoomIMActivity","2");
        put("com.evmebex.chatroom.activity.ChatRoomCloseActivity","2");
        put("com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity","2");
        put("com.evmebex.chatroom.activity.ChatRoom4LandscapeActivity","2");
        put("com.evmebex.chatroom.activity.ChatRoom4MatchOKActivity","2");
        put("com.evmebex.pay.activity.NewPayActivity","2");
        put("com.evmebex.android.pay.activity.PayDiaLogActivity","2");
        put("com.evmebex.android.relogins.activity.RegisterAndLoginActivity","2");
        put("com.evmebex.chatroom.activity.ChatRoomWeeklyActivity","2");
        put("com.luck.picture.lib.PictureSelectorActivity","2");
        put("com.tencent.connect.common.AssistActivity","2");
        put("com.evmebex.android.share.ShareActivity","2");
        put("com.sina.weibo.sdk.share.WbShareTransActivity","2");
        put("com.alipay.sdk.app.H5PayActivity","2");
        put("com.evmebex.reactnative.activity.ReactFloatActivity","2");
    }};
    private boolean isFilter(String className){
        // Class names absent from the map look up null here.
        return !StringUtils.isEmptyOrNullStr(mActivitieNames.get(className));
    }
    /**
     * Only these two exact class names skip FloatingTaskView, a separate and smaller list than
     * mActivitieNames.
     */
    private boolean isFilterFloatTaskView(String className){
        return className.equals("com.evmebex.android.share.ShareActivity") ||
                className.equals("com.evmebex.reactnative.activity.ReactFloatActivity");
    }

    /**
     * The listener created here isn't stored, so nothing can later clear it; onCreate keeps its
     * own instance for that reason.
     */
    public static void setKeyBoardListener(Activity activity, SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener){
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    public CommonBroadcast commonBroadcast = new CommonBroadcast(){
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // Subclasses must override rnStatusScope to return true, otherwise every broadcast is
            // ignored; finishing or destroyed activities are skipped too.
            if(!rnStatusScope()) return;
            if(BasicActivity.this.isFinishing() || BasicActivity.this.isDestroyed()) return;
            String action = intent.getAction();
            if(action == null) return;
            switch (action){
                case "ACTION_RN_STATUS_CONTROL":
                    // The starting value is nonzero, so unless a statusBarColor extra parses to 0,
                    // the zero-color flag passed below stays false.
                    int statusBarColor = -10000000;
                    boolean isFit = true;
                    boolean isDark = true;
                    boolean navigationShow = true;
                    if(intent.hasExtra("isFit")){
                        isFit = intent.getBooleanExtra("isFit", true);
                        // Missing extras keep their defaults of true, and those defaults are still
                        // passed on when isDark is present.
                        setRootViewFitSystemWindow(isFit);
                    }
                    // Window.setStatusBarColor needs Lollipop; on older releases the color stays
                    // at its initial value.
                    if(intent.hasExtra("statusBarColor") && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                        statusBarColor = ColorUtils.parseColor(intent.getStringExtra("statusBarColor"));
                        getWindow().setStatusBarColor(statusBarColor);
                    }
                    if(intent.hasExtra("navigationShow")){
                        navigationShow = intent.getBooleanExtra("navigationShow", true);
                    }
                    if(intent.hasExtra("isDark")){
                        isDark = intent.getBooleanExtra("isDark", true);
                        // This runs only when isDark is sent, and it comes last so it can use the
                        // isFit, navigationShow and color values read above.
                        LightStatusBarUtils.setLightStatusBarAboveAPI23(BasicActivity.this, isFit, navigationShow, statusBarColor == 0, isDark);
                    }
                    break;
            }
        }
    };

    /**
     * Works on the view with id rootLayout, setting clipToPadding to match, so content is clipped
     * inside the inset padding only when it fits system windows.
     */
    private void setRootViewFitSystemWindow(boolean fitSystemWindows) {
        View rootView = getRootView();
        if(rootView == null){
            LogUtils.d(() -> "setRootViewFitSystemWindow rootView is null");
            return;
        }
        rootView.setFitsSystemWindows(fitSystemWindows);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).setClipToPadding(fitSystemWindows);
        }
    }

    public boolean rnStatusScope(){
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("BasicActivity", this.getClass().getName() + " ======== onCreate");
        // Subclasses can return false from isAddToAppManager to stay out of the main list; every
        // activity still enters the list that addActivityWithAll keeps.
        if (isAddToAppManager()) {
            AppManager.getAppManager().addActivity(this);
        }
        AppManager.getAppManager().addActivityWithAll(this);
        // The same two actions must be passed to unregisterReceiver in onDestroy, or the receiver
        // keeps a reference to this activity.
        BroadcastCenter.getInstance().registerReceiver(commonBroadcast,
                "ACTION_RN_STATUS_CONTROL",
                "ACTION_RN_FITS_SYSTEM_WINDOWS_CONTROL");
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(this);
    }

    @Override
    public void onDestroy() {
        BroadcastCenter.getInstance().unregisterReceiver(commonBroadcast,
                "ACTION_RN_STATUS_CONTROL",
                "ACTION_RN_FITS_SYSTEM_WINDOWS_CONTROL");
        // Cleanup runs before super.onDestroy so the activity is still valid while it is released
        // from each shared service.
        IMMLeaks.fixFocusedViewLeak(getApplication());
        IntentManager.get().destory(getIntent());
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mSoftKeyBoardListener = null;
        }
        AppManager.getAppManager().removeActivity(this);
        AppManager.getAppManager().removeActivityWithAll(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
        isActivityShowing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
        // For a finishing activity, destory can run both here and in onStop unless a subclass
        // returns false from needCallSuperStop.
        if (isFinishing()) {
            destory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop use the same filter checks so each attach has a matching detach.
        if(!isFilter(this.getClass().getName()))
            FloatingView.get().attach(this);//添加聊天室等浮动窗口
        if(!isFilterFloatTaskView(this.getClass().getName()))
            FloatingTaskView.get().attach(this);//添加浮动任务入口
    }

    @Override
    public void onStop() {
        super.onStop();
        if(needCallSuperStop()){
            if(isFinishing()){
                destory();
            }
        }
        if(!isFilter(this.getClass().getName()))
            FloatingView.get().detach(this);//移除聊天室等浮动窗口
        if(!isFilterFloatTaskView(this.getClass().getName()))
            FloatingTaskView.get().detach(this);//移除浮动任务入口
        isActivityShowing = false;
    }

    public boolean needCallSuperStop() {
        return true;
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The old intent is handed to IntentManager before it is replaced, matching what onDestroy
        // does for the final intent.
        IntentManager.get().destory(getIntent());
        super.setIntent(newIntent);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied right after super.finish, which is when Android expects
        // overridePendingTransition to be called.
        if(mNeedAnim) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    public void destory() {
        LogUtils.i("######Destory " + this.getClass().getSimpleName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() != MotionEvent.ACTION_UP) {
            ev.getAction();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // onViewClick runs only for non-null views whose id isn't 0, but every click, including
        // skipped ones, is still reported to the analytics helper.
        if (v != null && v.getId() != 0) {
            onViewClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理某一个特定页面的点击事件
     */
    public void onViewClick(View v) {}

    public void setNeedAnim(boolean needAnim) {
        this.mNeedAnim = needAnim;
    }

    public boolean isShowing() {return this.isShowing;}

    /**
     * True only while resumed and not finishing.
     */
    public boolean isAlived() {return this.isShowing && !this.isFinishing();}

    /**
     * Returns null when the layout has no view with id rootLayout; setRootViewFitSystemWindow then
     * only logs.
     */
    public View getRootView() {
        return findViewById(R.id.rootLayout);
    }

    /**
     * Null entries are skipped, so views that may be missing can be passed without checks.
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

    /***
    *@comment 是否需要添加到appManager
    */
    public boolean isAddToAppManager(){return true;}

    @Override
    public void onKeyBoardShow(int height) {

    }

    @Override
    public void onKeyBoardHide(int height) {

    }
}
