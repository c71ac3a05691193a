/*
 * Base activity that plugs an MVP delegate and presenter into the Android lifecycle and supplies
 * shared screen behaviour. onCreate runs these steps in order: window setup, the delegate, a
 * message handler, a forced Chinese locale, the layout from getResourceId, and then the subclass
 * hooks getExtras, initHeader and initWidgets. onResume registers receivers for token failure,
 * account conflict, account removal and game-push hints. onDestroy unregisters them and releases
 * the handler, the loading dialog, the upgrade observer and the Rx disposables. The title-bar
 * helpers do nothing until setTitleBar supplies a bar, and the bar's left button goes through
 * onBackPressed so that a LeftClickCallback can consume back presses.
 */
package com.evmebex.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.mvp.delegate.MvpDelegate;
import com.evmebex.android.lib.mvp.delegate.MvpDelegateCallback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.broadcast.TokenFailBroadcast;
import com.evmebex.common.R;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.dialog.LoadingDialog;
import com.evmebex.widgets.TitleBarWhite;

import app.config2.AppConfig;
import app.social.control.ModuleHolder;
import app.social.control.TabModule;
import app.mvp.observer.LoadingObserver;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

/**
 * 预定义一些基本的操作
 *
 * @param <V> 对应的视图
 * @param <P> 对应的presenter
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BasicActivity implements
        MvpView, MvpDelegateCallback<V, P> {


    /**
     * Created by initHandler during onCreate and set to null in onDestroy. getMainHandler
     * recreates it when it is null, and checkBasePermission skips its work when it is null.
     */
    public Handler baseHandler;
    /**
     * These are Message.what codes read by the handler callback: 16 runs the phone-state check, 9
     * shows a non-cancelable loading dialog, and 7 dismisses it.
     */
    public final int MSG_CHECK_PHONE_PERMISSION = 16;
    public final int MSG_SHOW_FORCE_DIALOG = 9;
    public final int MSG_DISMISS_DIALOG = 7;

    /**
     * Supplied by the subclass through setTitleBar. Every title-bar helper below returns early
     * while this is null, so calling them before a bar is set has no effect.
     */
    public TitleBarWhite mTitleBar;

    /**
     * Stored by setPresenter and returned unchanged by getPresenter.
     */
    public P mPresenter;
    /**
     * Created lazily by getMvpDelegate with this activity as its callback. onCreate calls its
     * onViewCreated and onDestroy calls its onDestroyView.
     */
    public MvpDelegate<V, P> mMvpDelegate;


    /**
     * Holds the one loading dialog. Each showLoadingDialog variant dismisses and replaces it
     * instead of stacking a second one, and dismissLoadingDialog and onDestroy set it back to
     * null.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Optional back handler read by onBackPressed, where a true result consumes the press.
     * noTitleBar and setHeaderTitle clear it.
     */
    public LeftClickCallback mOnLeftClick;

    /**
     * Stops showAccountRemovedDialog from running again while its dialog is up. It is set after
     * the dialog is shown and cleared when the dialog's button is tapped.
     */
    public boolean isAccountRemovedDialogShow;
    public boolean isConflict = false;  //默认直播状态没解除
    /**
     * Set to true when the account-removed dialog is shown. No code in this class sets it back to
     * false.
     */
    public boolean isCurrentAccountRemoved = false;  //默认直播状态没解除

    /**
     * Shared by both account dialogs. showConflictDialog returns while either dialog is showing,
     * and both button handlers dismiss through this field.
     */
    public CommonDialog mRemoveDialog = null;

    /**
     * 一些基本操作的封装
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content is set. That is why the no-title
        // request for both the framework and support windows, and the immersive colouring, come
        // before super.onCreate and setContentView.
        if (isOpenImmersive()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            immersive();
        }
        initWindow();//主要用于设置启动页全屏，需要在super.onCreate(savedInstanceState);之前调用
        super.onCreate(savedInstanceState);
        //调用所有的Delegate中的方法
        getMvpDelegate().onViewCreated();
        // The handler is built before the subclass hooks run, so getExtras, initHeader and
        // initWidgets can already post messages to it.
        initHandler();
        initLanguage();
        // A value of 0 means the subclass sets no layout here and must attach its content itself.
        int resourceId = getResourceId();
        if (resourceId != 0) {
            setContentView(resourceId);
        }
        // getExtras is only called when an Intent is present.
        if (getIntent() != null) {
            getExtras();
        }
        // initHeader and initWidgets run after the content view and the extras, so any views they
        // look up already exist.
        initHeader();
        initWidgets();
    }

    public void immersive() {
        // Colours the status bar with the primary colour and the navigation bar with the
        // navigation colour, and passes on whether this is a beta build.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ResUtil.getColor(this, R.color.lyg_colorPrimary),
                ResUtil.getColor(this, R.color.colorNavigation),
                AppConfig.isBetaBuild());
    }

    /**
     * Forces Chinese on every creation. The locale is compared by reference with Locale.CHINA, and
     * when it differs the configuration is overwritten and pushed through updateConfiguration with
     * the current display metrics.
     */
    public void initLanguage() {
        final Resources resources = getResources();
        if (null == resources)
            return;
        final Configuration configuration = resources.getConfiguration();
        if (null == configuration)
            return;
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (configuration.locale != Locale.CHINA) {
            configuration.locale = Locale.CHINA;
            resources.updateConfiguration(configuration, dm);
        }
        // Runs whether or not the locale changed. It passes "zh-CN" to the config class in the
        // app.config package, which is a different class from the imported AppConfig.
        app.config.AppConfig.getInstance().setUrl("zh-CN");
    }

    /**
     * Empty hook that onCreate calls before super.onCreate. An override may change window flags
     * here but must not touch any views yet.
     */
    public void initWindow() {

    }

    @Override
    public void setNeedAnim(boolean needAnim) {
        // Lets a subclass turn off the slide transition that finish applies.
        this.mNeedAnim = needAnim;
    }

    /**
     * Finishes the current activity
     */
    @Override
    public void finish() {
        super.finish();
        // The transition is applied after super.finish so it replaces the default closing
        // animation. Its value comes from mNeedAnim, which defaults to true.
        if (mNeedAnim) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    public boolean mNeedAnim = true;

    public void checkReadAndWriteExternalStoragePermission() {
        // Asks for read and write storage access in one request. The callback is empty, so the
        // granted result has no effect here.
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
                                                      @Override
                                                      public void onPermissionGranted(boolean granted) {
                                                      }
                                                  }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    private void checkReadPhoneStatePermission() {
    }

    public void checkBasePermission() {
        // Waits one second after the call before asking. If the handler is null, for example after
        // onDestroy, nothing is scheduled.
        if (this.baseHandler != null) {
            this.baseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkReadAndWriteExternalStoragePermission();
                }
            }, 1000L);
        }
    }

    /**
     * 复杂变量初始化
     */
    private void initHandler() {
        // Built with a callback, so messages are dispatched here on the looper of the thread that
        // calls initHandler, which is the main thread when called from onCreate.
        baseHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case MSG_CHECK_PHONE_PERMISSION:
                        checkReadPhoneStatePermission();
                        break;
                    case MSG_SHOW_FORCE_DIALOG:
                        // A dialog that is already visible is not replaced. Passing false makes
                        // the new dialog ignore back presses and outside touches.
                        if (!isLoadingDialogShowing()) {
                            showLoadingDialog(false);
                        }
                        break;
                    case MSG_DISMISS_DIALOG:
                        dismissLoadingDialog();
                        break;
                }
                // Returning false lets Handler.handleMessage run after the callback; it does
                // nothing by default.
                return false;
            }
        });
    }

    /**
     * 初始化状态栏，使用白色背景
     */
    public void initHeader() {
    }

    /**
     * 初始化控件
     */
    public void initWidgets() {
    }

    /**
     * 设置资源文件ID用于设置布局
     *
     * @return
     */
    public abstract int getResourceId();

    /**
     * 获取启动本界面的参数信息
     */
    public void getExtras() {
    }

    /**
     * Recreates the handler if onDestroy has already cleared it, so callers never receive null.
     */
    public Handler getMainHandler() {
        if (baseHandler == null) {
            initHandler();
        }
        return baseHandler;
    }

    /**
     * 设置presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public abstract P createPresenter();

    public MvpDelegate<V, P> getMvpDelegate() {
        if (mMvpDelegate == null) {
            // Created once per activity and reused afterwards, so the delegate survives for the
            // whole lifecycle.
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public V getMvpView() {
        // Unchecked cast, so each subclass must itself implement V or callers will fail with a
        // ClassCastException.
        return (V) this;
    }

    @Override
    public void onDestroy() {
        // This runs before the handler is nulled further down, so getMainHandler returns the
        // existing handler here rather than building a new one.
        getMainHandler().removeCallbacks(null);
        // The delegate is told about the destroyed view before the receivers and the handler are
        // torn down.
        this.getMvpDelegate().onDestroyView();
        if (this.tokenFailBroadcast != null) {
            BroadcastCenter.getInstance().unregisterReceiver(this.tokenFailBroadcast, "ACTION_TOKEN_FAIL");
        }
        if (commonBroadcast != null) {
            BroadcastCenter.getInstance().unregisterReceiver(commonBroadcast, "ACTION_ACCOUNT_CONFLICT", "ACTION_ACCOUNT_REMOVED");
        }
        if (this.baseHandler != null) {
            this.baseHandler.removeCallbacksAndMessages(null);
            this.baseHandler = null;
        }
        if (this.mLoadingDialog != null) {
            if (this.mLoadingDialog.isShowing()) {
                this.mLoadingDialog.dismiss();
            }
            this.mLoadingDialog = null;
        }
        // Removes this activity from the AppManager stack, so currentActivity no longer returns
        // it.
        AppManager.getAppManager().removeActivity(this);
        // Cancels any upgrade check that is still pending, and then the voice tab is refreshed if
        // that module is registered.
        cancelcheckNewVersion();
        TabModule voiceModule = ModuleHolder.getInstance().getVoiceModule();
        if (voiceModule != null) {
            voiceModule.refreshTab();
        }
        super.onDestroy();
        // Clearing and then disposing means that, under RxJava's CompositeDisposable, any observer
        // added later through createDisposableObserver is disposed at once.
        disposables.clear();
        disposables.dispose();
    }

    /**
     * 获取游戏推流通知
     *
     * @param i
     * @param message
     */
    public void onEventGamePush(int i, String message) {
        if (AppManager.getAppManager().currentActivity() == null) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        try {
            // The keyboard is only hidden when the activity is finishing. Any exception is
            // swallowed so that super.onPause still runs.
            if (isFinishing()) {
                hideKeybroad();
            }

        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * 显示对话框
     */
    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * 隐藏显示框
     */
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String message) {
        // Null or empty messages produce no toast.
        if (!StringUtils.isEmptyOrNullStr(message)) {
            ToastUtil.showToast(this, message);
        }
    }

    /**
     * Created and registered on the first onResume only, and unregistered in onDestroy under the
     * token-fail action.
     */
    public TokenFailBroadcast tokenFailBroadcast;

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is created and registered on the first resume only. onDestroy
        // unregisters it.
        if (tokenFailBroadcast == null) {
            tokenFailBroadcast = new TokenFailBroadcast();
            BroadcastCenter.getInstance().registerReceiver(tokenFailBroadcast, "ACTION_TOKEN_FAIL");
        }

        // commonBroadcast also listens for the game-push action here. It is unregistered first so
        // each resume leaves one registration; onDestroy unregisters it.
        BroadcastCenter.getInstance().unregisterReceiver(commonBroadcast);
        BroadcastCenter.getInstance().registerReceiver(commonBroadcast, "ACTION_ACCOUNT_CONFLICT",
                "ACTION_ACCOUNT_REMOVED", "action_egret_game_push_hint");

    }

    /**
     * Receives the events this class registers for and sends each action to its handler. For a
     * game-push hint, the "what" extra defaults to 0 and the message may be null before both go to
     * onEventGamePush.
     */
    public CommonBroadcast commonBroadcast = new CommonBroadcast() {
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
     * Final, so it is never swapped out. Every observer created through createDisposableObserver
     * is gathered here and released in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Registers the observer and returns the same instance, so it can be used inline as
     * subscribe(createDisposableObserver(observer)).
     */
    public <T> DisposableObserver<T> createDisposableObserver(DisposableObserver<T> disposableObserver) {
        disposables.add(disposableObserver);
        return disposableObserver;
    }

    public void replaceFragment(BaseMvpFragment fragment, int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is only added to the back stack when its tag is non-empty; without a tag,
        // pressing back skips this replacement.
        if (!TextUtils.isEmpty(fragment.getFragmentTag())) {
            transaction.addToBackStack(fragment.getFragmentTag());
        }
        if (isShowFragmentAnimation()) {
            // The four arguments are, in order, the enter, exit, pop-enter and pop-exit
            // animations.
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in,
                    R.anim.push_right_out);
        }
        // commitAllowingStateLoss lets this run after the activity state has been saved, at the
        // cost of losing the transaction if that state is restored.
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void setTitleBar(TitleBarWhite titleBar) {
        mTitleBar = titleBar;
    }

    /**
     * 带右边文字设置标题栏 具体业务具体处理
     */
    public void setTitleBarWithLeftAndRight(String title, String rightText, LeftClickCallback onLeftClick, View.OnClickListener onRightClickListener) {
        // Sets the title, the back image with its callback, and the right-side text. Nothing
        // happens without a title bar.
        if (mTitleBar == null) {
            return;
        }

        setUpMainTitle(title);
        setUpLeftImage(onLeftClick);
        setUpRightText(rightText, onRightClickListener);
    }

    /**
     * 带左右边图片设置标题栏
     */
    public void setTitleBarWithLeftAndRightImage(String title, Drawable rightImage, LeftClickCallback onLeftClick, View.OnClickListener onRightClickListener) {
        if (mTitleBar == null) {
            return;
        }

        setUpMainTitle(title);
        setUpLeftImage(onLeftClick);
        setUpRightImage(rightImage, onRightClickListener);
    }

    /**
     * A null callback means taps on the back image fall through to the default back handling.
     */
    public void setTitleBarWithLeftImage(String title) {
        setTitleBarWithLeftImage(title, null);
    }

    public void setTitleBarWithLeftImage(String title, LeftClickCallback onLeftClick) {
        if (mTitleBar == null) {
            return;
        }

        setUpMainTitle(title);
        setUpLeftImage(onLeftClick);
        // Hides the right-side text that another title setup may have shown.
        mTitleBar.setRightTextVisibility(View.GONE);
    }

    public void noTitleBar() {
        if (mTitleBar == null) {
            return;
        }

        // Clears the back callback as well as hiding the bar, so the default back behaviour
        // returns.
        mOnLeftClick = null;
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏
     *
     * @param title
     */
    public void setHeaderTitle(String title) {
        if (mTitleBar == null) {
            return;
        }

        setUpMainTitle(title);
        // A title-only bar hides the back image, so its callback is dropped too.
        mOnLeftClick = null;
        mTitleBar.setTitleLeftImageVisibility(View.GONE);
        mTitleBar.setRightTextVisibility(View.GONE);
    }

    /**
     * 设置标题颜色
     *
     * @param titleColor
     */
    @Override
    public void setTitleColor(int titleColor) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setTitleColor(titleColor);
    }

    public void setTitleBarBackground(int resId) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setTitleBarBackground(resId);
    }

    public void setUpMainTitle(String title) {
        if (mTitleBar == null) {
            return;
        }

        // Makes the bar visible again in case noTitleBar hid it earlier.
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle(title);
    }

    private void setUpLeftImage(final LeftClickCallback onLeftClick) {
        if (mTitleBar == null) {
            return;
        }

        mTitleBar.setTitleLeftImageVisibility(View.VISIBLE);
        mOnLeftClick = onLeftClick;


        // The listener calls onBackPressed, so taps on the image and the hardware back key share
        // the same mOnLeftClick decision.
        mTitleBar.setLeftOnClickListener(new BackClickListener());
    }


    private void setUpRightText(String rightText, View.OnClickListener onRightClickListener) {
        // There is no null check on the bar here, so callers check mTitleBar before calling this.
        mTitleBar.setRightText(rightText);
        // A null listener keeps whatever listener the right text already had.
        if (onRightClickListener != null) {
            mTitleBar.setRightTextOnClickListener(onRightClickListener);
        }
    }

    public void setUpRightImage(Drawable drawable, View.OnClickListener onRightClickListener) {
        if (mTitleBar == null) {
            return;
        }

        mTitleBar.setRightImage(drawable);

        if (onRightClickListener != null) {
            mTitleBar.setRightImageOnClickListener(onRightClickListener);
        }
    }

    /**
     * Works like setUpRightImage but on the second right-hand image slot; setUpRightImage3 does
     * the same for the third slot.
     */
    public void setUpRightImage2(Drawable drawable, View.OnClickListener onRightClickListener) {
        if (mTitleBar == null) {
            return;
        }

        mTitleBar.setRightImage2(drawable);

        if (onRightClickListener != null) {
            mTitleBar.setRightImage2OnClickListener(onRightClickListener);
        }
    }

    public void setUpRightImage3(Drawable drawable, View.OnClickListener onRightClickListener) {
        if (mTitleBar == null) {
            return;
        }

        mTitleBar.setRightImage3(drawable);

        if (onRightClickListener != null) {
            mTitleBar.setRightImage3OnClickListener(onRightClickListener);
        }
    }

    /**
     * Return true to consume the back action, or false to let the activity go back as usual.
     */
    public interface LeftClickCallback {
        boolean onLeftClick();
    }

    @Override
    public void onBackPressed() {
        // If the callback returns true, the screen stays open. If there is no callback, or it
        // returns false, the default back handling runs.
        if (mOnLeftClick == null || !mOnLeftClick.onLeftClick()) {
            super.onBackPressed();
        }
    }

    @SuppressLint("NewApi")
    public void showKeybroad(EditText editText) {

        @SuppressLint("WrongConstant")
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制显示键盘
        if (mInputMethodManager != null && this.getCurrentFocus() != null) {
            // Forces the keyboard open for the given field, but only when some view in the window
            // currently has focus.
            mInputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    @SuppressLint("NewApi")
    public void hideKeybroad() {
        // Uses the window token of the focused view; if nothing has focus, the keyboard is left as
        // it is.
        View view = getCurrentFocus();
        if (view == null) {
            return;
        }
        IBinder binder = view.getWindowToken();
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制隐藏键盘
        if (mInputMethodManager != null && binder != null) {
            mInputMethodManager.hideSoftInputFromWindow(binder, 0);
        }
    }

    @SuppressLint("NewApi")
    public void toggleKeybroad(EditText editText) {

        @SuppressLint("WrongConstant")
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 切换键盘显示状态
        if (mInputMethodManager != null && this.getCurrentFocus() != null) {
            // Toggles using the given field's window token, but only when some view in the window
            // has focus.
            mInputMethodManager.toggleSoftInputFromWindow(editText.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isShowKeybroad(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only when it actually hid the keyboard. The
        // keyboard is then shown again, so the result tells whether it was visible and leaves it
        // as it was.
        if (imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)) {
            imm.showSoftInput(editText, 0);
            return true;
        }
        return false;
    }

    /**
     * 跳转Fragment是否需要跳转动画
     *
     * @return
     */
    public boolean isShowFragmentAnimation() {
        // Defaults to true; subclasses return false to replace fragments without animation.
        return true;
    }

    /**
     * 设置右标题文字
     * @param text
     */
    public void setRightText(String text) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setRightText(text);
    }

    /**
     * 设置右标题颜色
     * @param textColor
     */
    public void setRightTextColor(int textColor) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setRightTextColor(textColor);
    }

    public void setLeftImage(Drawable drawable) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setLeftImage(drawable);
    }

    /**
     * 全屏，之后需要调用  super.onCreate(savedInstanceState)
     *
     * @return
     */
    public boolean isOpenImmersive() {
        // Defaults to false. When an override returns true, onCreate requests no title and applies
        // immersive colours before super.onCreate.
        return false;
    }

    public void showAccountRemovedDialog() {
        if (isAccountRemovedDialogShow) {
            return;
        }
        // The logout happens before the finishing check, so the session ends even when no dialog
        // can be shown.
        AppMaster.getInstance().logout(TagUtils.logoutTag("remove"));
        if (isFinishing()) {
            return;
        }
        // Announces that the dialog is about to appear, and a second broadcast follows when the
        // button is tapped.
        BroadcastCenter.getInstance().action("ACTION_LIVE_CONFLICT_DIALOG").broadcast();
        final CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDarkTheme(true);
        builder.setContent(getResources().getString(R.string.labelResource0134));// 被下线
        builder.setNeutralButton(getResources().getString(R.string.labelResource0173),
                v -> {
                    isAccountRemovedDialogShow = false;
                    mRemoveDialog.dismiss();
                    BroadcastCenter.getInstance().action("ACTION_LIVE_CONFLICT").broadcast();//发送直播推流解除回调
                    Activity activity = AppManager.getAppManager().currentActivity();

                    // If the top activity's class name does not contain "MainActivity", every
                    // other activity is finished, login is started as a new task, and that top
                    // activity finishes. Otherwise all activities finish before login starts.
                    if (activity != null && !activity.getClass().getName().contains("MainActivity")) {
                        AppManager.getAppManager().finishActivitysExceptAssign(activity.getClass());
                        IntentManager.get().target(BaseMvpActivity.this, "TARGET_REGISTER_AND_LOGIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(BaseMvpActivity.this);
                        activity.finish();
                    } else {
                        AppManager.getAppManager().finishAllActivity();
                        IntentManager.get().target(BaseMvpActivity.this, "TARGET_REGISTER_AND_LOGIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(BaseMvpActivity.this);
                    }
                });
        // The guard flags are set only after show returns, so a failure while showing leaves them
        // unset.
        mRemoveDialog = builder.show();
        isAccountRemovedDialogShow = true;
        isCurrentAccountRemoved = true;
    }

    /**
     * Returns while either account dialog is visible, so an account-removed dialog already on
     * screen is not replaced by the conflict dialog.
     */
    public void showConflictDialog() {
        if (mRemoveDialog != null && mRemoveDialog.isShowing()) {
            return;
        }
        AppMaster.getInstance().logout(TagUtils.logoutTag("conflict"));
        if (isFinishing()) {
            return;
        }
        BroadcastCenter.getInstance().action("ACTION_LIVE_CONFLICT_DIALOG").broadcast();
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDarkTheme(true);
        // 您的账号在另外一台设备上登录
        builder.setContent(getResources().getString(R.string.labelResource00001));
        builder.setNeutralButton(getResources().getString(R.string.labelResource0173),
                v -> {
                    mRemoveDialog.dismiss();
                    BroadcastCenter.getInstance().action("ACTION_LIVE_CONFLICT").broadcast();//发送直播推流解除回调
                    // Only the conflict flow tears down the chat room and banner modules, and each
                    // only if its module is registered.
                    if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                        ModuleHolder.getInstance().getChatRoomManager().destory();
                    }

                    if (ModuleHolder.getInstance().getBannerModule() != null) {
                        ModuleHolder.getInstance().getBannerModule().destory();
                    }

                    Activity activity = AppManager.getAppManager().currentActivity();

                    if (activity != null && !activity.getClass().getName().contains("MainActivity")) {
                        AppManager.getAppManager().finishActivitysExceptAssign(activity.getClass());
                        IntentManager.get().target(BaseMvpActivity.this, "TARGET_REGISTER_AND_LOGIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(BaseMvpActivity.this);
                        activity.finish();
                    } else {
                        AppManager.getAppManager().finishAllActivity();
                        IntentManager.get().target(BaseMvpActivity.this, "TARGET_REGISTER_AND_LOGIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(BaseMvpActivity.this);
                    }
                });
        mRemoveDialog = builder.show();
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. The old dialog is dismissed
     * before the new one is built from the three settings.
     */
    public void showLoadingDialog(final boolean cancelOnTouchOutside, final boolean cancelable,
                                  final DialogInterface.OnCancelListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
                mLoadingDialog = new LoadingDialog(BaseMvpActivity.this);
                mLoadingDialog.setCancelOnTouchOutside(cancelOnTouchOutside);
                mLoadingDialog.setOnCancelListener(listener);
                mLoadingDialog.setCancelable(cancelable);
                mLoadingDialog.show();
            }
        });

    }


    /**
     * The single flag controls both outside-touch and back-key cancelling. Failures while building
     * or showing the dialog are printed and not rethrown.
     */
    public void showLoadingDialog(final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                    mLoadingDialog = new LoadingDialog(BaseMvpActivity.this);
                    mLoadingDialog.setCancelOnTouchOutside(cancelable);
                    mLoadingDialog.setCancelable(cancelable);
                    mLoadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void showLoadingDialog() {
        // Uses a cancelable dialog by default.
        this.showLoadingDialog(true);
    }

    /**
     * Unlike the show methods, this runs on the calling thread. The field is set to null even when
     * dismiss throws, so the next show starts clean.
     */
    public void dismissLoadingDialog() {

        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            mLoadingDialog = null;
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * A non-static inner class so it can call this activity's onBackPressed, which keeps title-bar
     * taps subject to mOnLeftClick.
     */
    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * 取消可升级版本 检测
     */
    public void cancelcheckNewVersion() {
        // Cancels and then sets the field to null, so calling this more than once does nothing
        // after the first time.
        if (mUpgradeAndroidObserver != null) {
            mUpgradeAndroidObserver.cancel();
            mUpgradeAndroidObserver = null;
        }
    }

    /**
     * Set elsewhere; onDestroy cancels it through cancelcheckNewVersion.
     */
    public LoadingObserver mUpgradeAndroidObserver;


    public boolean isLoadingDialogShowing() {

        // False when there is no dialog, or when the dialog exists but is not showing.
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }
}
