/*
 * Runs a phone-number login screen with two panels, one for a password and one for a code
 * requested after a GeetestManager check, plus a one-key flow that opens an auth page through
 * ChatSdkHelper and returns an access code. Input is copied from the views into the areaCode and
 * phoneNumber fields, validated, and handed to the presenter, which answers through the
 * PhoneLoginView callbacks that store the result and either replace this fragment or launch the
 * main activity. Each edit of the phone field re-checks the number and, when it is valid, saves it
 * with MmkvHelper and queries the presenter. Listeners, lifecycle methods and callbacks share
 * flags such as passwordMode, needPasswordCheck, oneKeyRunning, loginAllowed and backVisibility,
 * and these flags pick which branch runs. Views are found in onCreateView, and their starting
 * text, filters and agreement links are set later in onActivityCreated.
 */
package com.evmebex.android.relogins.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.events.EventProfileNeedBindGame;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.EditTextFormator;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.LightStatusBarUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.activity.SelectCountryActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.android.relogins.entity.AKeyLoginEntity;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.android.widgets.DrawableTextView;
import com.evmebex.dialog.AccountDialog;
import com.evmebex.oss.R;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.widgets.ClearEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.bridge.AppInitializer;
import app.login.contract.PhoneLoginPresenter;
import app.login.contract.PhoneLoginView;
import app.login.helper.GeetestManager;
import app.login.helper.LoginCallback;
import app.login.helper.MainLauncher;
import app.login.helper.OneKeyLoginManager;
import app.login.helper.WeChatServiceHelper;
import app.account.presenter.LoginPresenter;
import app.sdk.ChatSdkHelper;
import app.chat.support.KeyboardUtils2;
import app.chat.support.PageNavigator;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.privacy2.PrivacyPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PhoneLoginView so the presenter built by createPresenter can report back through
 * showError, showMessage, showLoading3 and the three show*Result methods; nextButton registers
 * this fragment as its click listener.
 */
public class LoginsFragment extends BaseMvpFragment<PhoneLoginView, PhoneLoginPresenter>
        implements PhoneLoginView, View.OnClickListener {

    public static final String TAG = LoginsFragment.class.getSimpleName();
    /**
     * Visibility for backButton, reapplied in onResume. It becomes VISIBLE once the auth page
     * delivers a token or a switch request; after that, onResume no longer starts one-key login by
     * itself and showError also closes the auth page.
     */
    public int backVisibility = View.INVISIBLE;
    /**
     * Only onLoginFailed sets this to false, which stops onResume from reopening the auth page. A
     * login attempt that passes validation, a tap on an agreement link or a next-button click sets
     * it back to true.
     */
    public boolean loginAllowed = true;
    /**
     * Gate that lets showMessage build at most one dialog until the dialog's listener clears it.
     */
    public boolean dialogShown = false;
    /**
     * Sent with every presenter.loginByPassword call made from sendSmsCode; nothing in this class
     * changes it.
     */
    public String userType = "1";
    public TextView nextButton, codeButton, agreementText, switchModeButton, forgotPasswordButton;
    public DrawableTextView areaCodeView;
    public ImageView backButton;
    public ClearEditText phoneEdit, passwordEdit, codeEdit;
    public AccountDialog accountDialog;
    public CheckBox agreeCheckBox;
    /**
     * Mirrors agreeCheckBox. Both login methods refuse to submit while it is false, and it starts
     * as false whatever PrivacyPrefs holds.
     */
    public boolean agreementChecked = false;
    /**
     * False at start, while passwordLoginLayout is shown. The switch button flips the two panels
     * so that phoneLoginLayout is visible exactly when this is true, and onViewClick uses it to
     * choose between the number check and loginWithSmsCode.
     */
    public boolean passwordMode = false;
    /**
     * Tracks whether passwordEdit shows plain text; it only toggles when the field is non-empty.
     */
    public boolean passwordVisible = false;
    public ImageView eyeToggle;
    public LinearLayout shakeContainer;
    public View passwordHint;
    /**
     * Only onViewClick sets this to true, and only in password mode. Every other caller of
     * sendSmsCode clears it first, so showRegisterResult goes on to loginWithPassword only after a
     * next-button press.
     */
    public boolean needPasswordCheck = false;
    /**
     * Kept so a new countdown can cancel the one still running, and so teardown and the mode
     * switch can stop it.
     */
    public CountDownTimer codeCountDown = null;
    /**
     * Stops startOneKeyAuth from opening a second auth page. It is cleared on failure, on account
     * switch and by the back button, but stays true after a token arrives.
     */
    public boolean oneKeyRunning = false;

    public RelativeLayout phoneLoginLayout, passwordLoginLayout;
    public String areaCode, phoneNumber;
    /**
     * Last non-null entity passed to showResetResult, showRegisterResult or showLoginResult.
     */
    public ValidatePasswordResultEntity validateResult;

    @Override
    public void showLoading3() {
        // Starts the resend countdown on codeButton, then toasts that the code was sent.
        startCodeCountdown();
        ToastUtil.showToast(getContext(), "验证码已发送成功！");
    }

    public final void cancelPendingRequests() {
        // Delegates to presenter.submitPhone(). The link clicks, the area-code click and the
        // successful-login branch call this before leaving for another page.
        if (presenter != null) presenter.submitPhone();
    }

    /**
     * Copies the area code view's text into the areaCode field and returns it. Returns null when
     * the view is missing; initInputState assigns that result back to areaCode, so in that case
     * the field becomes null.
     */
    public final String readAreaCode() {
        if (areaCodeView != null && areaCodeView.getText() != null && areaCodeView.getText().toString() != null) {
            areaCode = areaCodeView.getText().toString();
            return areaCode;
        }
        return null;
    }

    /**
     * Checks, in order, the area code, the phone number, the number's format for that area code,
     * the password and the agreement. The first failure shows a toast and returns; the agreement
     * case also shakes the input. On success it hides the keyboard, records privacy status as
     * true, passes area code, number and password separately to presenter.verifyCode, and tracks a
     * signup event.
     */
    public final void loginWithPassword() {
        if (null != areaCodeView) {
            areaCode = areaCodeView.getText().toString();
        }
        if (StringUtils.isEmpty(areaCode)) {
            ToastUtil.showToast(getContext(), "请选择国家码");
            return;
        }
        if (null != phoneEdit) {
            phoneNumber = phoneEdit.getText().toString();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(getContext(), "请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNumLegalNew(areaCode, phoneNumber)) {
            ToastUtil.showToast(getContext(), getString(R.string.a_0313));
            return;
        }
        String pwd = (null != passwordEdit) ? passwordEdit.getText().toString() : "";
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.showToast(getContext(), "请输入密码");
            return;
        }
        if (!agreementChecked) {
            shakeInput();
            ToastUtil.s("请先阅读并同意用户协议后登录");
            return;
        }
        if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(phoneNumber)
                && !TextUtils.isEmpty(pwd)) {
            if (passwordEdit != null) {
                KeyboardUtils2.hideKeyboard(passwordEdit);
            }
            PrivacyPrefs.setPrivacyStatus(true);
            if (null != presenter) {
                presenter.verifyCode(areaCode, phoneNumber, pwd);
            }
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("signup");
            tracker.addProperty("clickMode", "手机号验证码页面-密码登录");
            tracker.track();
        }
        // Only reached when every check passed, so a failed validation leaves loginAllowed as it
        // was.
        loginAllowed = true;
    }

    /**
     * Same validation chain as loginWithPassword, with the code field in place of the password. A
     * code of 4 or more characters goes to presenter.resetPassword with area code and number
     * joined into one string, e.g. "+1" and "5550100" become "+15550100". A shorter code such as
     * "123" passes every check but sends nothing and shows no toast.
     */
    public final void loginWithSmsCode() {
        if (null != areaCodeView) {
            areaCode = areaCodeView.getText().toString();
        }
        if (StringUtils.isEmpty(areaCode)) {
            ToastUtil.showToast(getContext(), "请选择国家码");
            return;
        }
        if (null != phoneEdit) {
            phoneNumber = phoneEdit.getText().toString();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(getContext(), "请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNumLegalNew(areaCode, phoneNumber)) {
            ToastUtil.showToast(getContext(), getString(R.string.a_0313));
            return;
        }
        String code = (null != codeEdit) ? codeEdit.getText().toString() : "";
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showToast(getContext(), "请输入验证码");
            return;
        }
        if (!agreementChecked) {
            shakeInput();
            ToastUtil.s("请先阅读并同意用户协议后登录");
            return;
        }
        // Same bound as the codeEdit watcher, which enables nextButton only above three
        // characters.
        if (code != null && code.length() > 3) {
            if (codeEdit != null) {
                KeyboardUtils2.hideKeyboard(codeEdit);
            }
            PrivacyPrefs.setPrivacyStatus(true);
            if (presenter != null) {
                presenter.resetPassword(code, areaCode + phoneNumber);
            }
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("signup");
            tracker.addProperty("clickMode", "手机号验证码页面-下一步");
            tracker.track();
        }
        loginAllowed = true;
    }

    /**
     * Runs from onActivityCreated, after onCreateView has found the views. setupPhoneInput runs
     * first so the saved area code is written into its view; readAreaCode then reads it back, and
     * the length filter depends on that areaCode.
     */
    public final void initInputState() {
        setupPhoneInput();
        areaCode = readAreaCode();
        applyPhoneLengthFilter();
        setupAgreementSpans();
    }

    /**
     * Caps the phone field at 11 characters when areaCode equals the a_2334 string resource (case
     * ignored), and at 20 otherwise. initInputState and onActivityResult both update areaCode
     * before calling this.
     */
    public final void applyPhoneLengthFilter() {
        String chinaCode = ResUtil.getString(R.string.a_2334);
        if (chinaCode.equalsIgnoreCase(areaCode)) {
            if (null != phoneEdit) {
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
        } else {
            if (null != phoneEdit) {
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }

    public final void setupAgreementSpans() {
        if (agreementText != null) {
            // Index 5 is the first opening bracket and 13 its closing one, so span 5..14 (end
            // exclusive) links the first bracketed title. Span 15..21 links the second title up to
            // the string's length of 21. The "&" at index 14 stays plain.
            SpannableString ss = new SpannableString("登录即同意《示例星用户协议》&《隐私协议》");
            // 点击这段文字跳转到展示页面
            ss.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    // Each link click re-enables automatic one-key login and calls
                    // cancelPendingRequests before opening its page.
                    loginAllowed = true;
                    cancelPendingRequests();
                    PageNavigator.openTerms(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                    // super applies the default link styling first; the color and no-underline
                    // settings then override it. Both links use the same look.
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF6896"));
                    ds.setUnderlineText(false);
                }

            }, 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    loginAllowed = true;
                    cancelPendingRequests();
                    PageNavigator.openWebPage(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF6896"));
                    ds.setUnderlineText(false);
                }

            }, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的单击事件

            agreementText.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
            // Appends after any text the layout already gave agreementText.
            agreementText.append(ss);
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges
            // are drawn but never receive clicks.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * When PrivacyPrefs reports support, the auth flow starts with no permission step. Otherwise
     * READ_PHONE_STATE is requested at most once, tracked by an MmkvHelper flag, and when the
     * permission is held initPhoneState runs before startOneKeyAuth.
     */
    public final void checkOneKeyPermission() {
        LogUtils.e("oneKeyLogin 一键登录---》");
        if (PrivacyPrefs.isPrivacySupported()) {
            LogUtils.e("oneKeyLogin 一键登录---》111");
            startOneKeyAuth();
        } else {
            // The flag is saved before hasPermission is checked, so after one prompt this branch
            // does not prompt again; it starts one-key login only if the permission is held.
            boolean isAllowed = MmkvHelper.getBoolean("oneKeyLogin_READ_PHONE_STATE");
            if (isAllowed) {
                LogUtils.e("oneKeyLogin 一键登录---》333");
                // Checks the grant for this process's pid and uid through the application context.
                if (AppMaster.getInstance().getAppContext().checkPermission(Manifest.permission.READ_PHONE_STATE,
                        Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    AppInitializer.getInstance().initPhoneState(AppMaster.getInstance().getAppContext());
                    startOneKeyAuth();
                }
                return;
            }
            PermissionDialogHelper.requestPermissions(
                    new PermissionCallback() {
                        @Override
                        public void onPermissionGranted(boolean hasPermission) {
                            MmkvHelper.saveBoolean("oneKeyLogin_READ_PHONE_STATE", true);
                            if (hasPermission) {
                                LogUtils.e("oneKeyLogin 一键登录---》222");
                                AppInitializer.getInstance().initPhoneState(AppMaster.getInstance().getAppContext());
                                startOneKeyAuth();
                            }
                        }
                    },
                    Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Opens the auth page only when privacy status is set, no token has been obtained yet and no
     * flow is already running. oneKeyRunning is set before the page opens. The three callbacks
     * adjust the back button and the shared flags, and a non-empty access code is sent to
     * presenter.requestCode.
     */
    public final void startOneKeyAuth() {
        if (!PrivacyPrefs.isPrivacyStatus()) {
            return;
        }
        LogUtils.e("神策和阿里风险延时到点击同意时初始化---》同意、取消");
        if (OneKeyLoginManager.getInstance().isTokenSucceeded()) {
            return;
        }
        if (oneKeyRunning) {
            return;
        }
        oneKeyRunning = true;
        ChatSdkHelper.openAuthPage(getHostActivity(), new LoginCallback() {
            @Override
            public void onLoginTokenReceived(String accessCode) {
                // A token leaves oneKeyRunning true and makes the back button visible, so onResume
                // will not start the flow again; the back button is how the user reopens it.
                backVisibility = View.VISIBLE;
                if (null != backButton) {
                    backButton.setVisibility(backVisibility);
                }

                if (null != presenter) {
                    if (accessCode != null && !accessCode.isEmpty()) {
                        presenter.requestCode(accessCode);
                    }
                }
            }

            @Override
            public void onLoginFailed() {
                ChatSdkHelper.quitAuthPage();
                // With loginAllowed false and the back button hidden, onResume stops starting the
                // flow automatically until some action sets loginAllowed again.
                loginAllowed = false;
                oneKeyRunning = false;
                if (null != backButton) {
                    backButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSwitchAccount() {
                ChatSdkHelper.quitAuthPage();
                // Account switch keeps the back button visible, so the user can return to the auth
                // page later.
                backVisibility = View.VISIBLE;
                if (null != backButton) {
                    backButton.setVisibility(backVisibility);
                }
                oneKeyRunning = false;
            }
        });
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Writes the saved area code into its view, formats the phone field and hides its keyboard. If
     * a number arrived through the arguments, it fills that number in and checks it at once. It
     * then adds an edit listener and a focus listener, both of which clear needPasswordCheck and
     * funnel into sendSmsCode.
     */
    public final void setupPhoneInput() {
        if (!TextUtils.isEmpty(areaCode) && areaCodeView != null) {
            areaCodeView.setText(areaCode);
        }
        if (phoneEdit != null) {
            EditTextFormator.formatPhoneEditText(phoneEdit);
            KeyboardUtils2.hideKeyboard(phoneEdit);
        }
        // "+".contains(phoneNumber) is true for an empty string and for a lone "+", so neither one
        // is filled in or checked.
        if (!TextUtils.isEmpty(phoneNumber) && !"+".contains(phoneNumber)) {
            if (null != phoneEdit) {
                phoneEdit.setText(phoneNumber);
            }
            needPasswordCheck = false;
            sendSmsCode(phoneNumber);
        }
        if (phoneEdit != null) {
            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s == null) {
                        return;
                    }

                    // Fills areaCode only when it is still empty; otherwise the field keeps the
                    // value set earlier, for example by onActivityResult.
                    if (TextUtils.isEmpty(areaCode)
                            && areaCodeView != null
                            && areaCodeView.getText() != null
                            && areaCodeView.getText().toString() != null) {
                        areaCode = areaCodeView.getText().toString();
                    }
                    needPasswordCheck = false;
                    // Runs on every keystroke, so each change that leaves a valid number triggers
                    // a presenter call from sendSmsCode.
                    sendSmsCode(s + "");

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Registered through ClearEditText's setCusOnFocusChangeListener. When a non-empty
            // phone field loses focus, both fields are refreshed from the views and the number is
            // checked again.
            phoneEdit.setCusOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (phoneEdit != null &&
                                !TextUtils.isEmpty(phoneEdit.getText())) {
                            if (areaCodeView != null) {
                                areaCode = areaCodeView.getText().toString();
                            }
                            phoneNumber = phoneEdit.getText().toString();
                            needPasswordCheck = false;
                            sendSmsCode(phoneNumber);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean isAlived() {
        // Reports the view as alive for as long as the fragment is added to its activity.
        return isAdded();
    }

    /**
     * Validates area code and number the same way the login methods do, then starts
     * GeetestManager's verification. The callback joins area code and number and passes them, with
     * 0 and the three verification values, to presenter.registerWithCode.
     */
    public final void startCaptchaVerify() {
        if (null != areaCodeView) {
            areaCode = areaCodeView.getText().toString();
        }
        if (StringUtils.isEmpty(areaCode)) {
            ToastUtil.showToast(getContext(), "请选择国家码");
            return;
        }
        if (null != phoneEdit) {
            phoneNumber = phoneEdit.getText().toString();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(getContext(), "请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNumLegalNew(areaCode, phoneNumber)) {
            ToastUtil.showToast(getContext(), getString(R.string.a_0313));
            return;
        }
        GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
            @Override
            public void onVerifyResult(String challenge, String validate, String seccode) {
                // The fields are read when the result arrives, so any changes made while
                // verification was open are what gets sent.
                if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(phoneNumber) && presenter != null) {
                    presenter.registerWithCode(areaCode + phoneNumber, 0, challenge, validate, seccode);
                }
            }
        });
    }

    /**
     * Hides the keyboard and nudges shakeContainer 20 pixels left. One 75 ms pass plus two repeats
     * in REVERSE mode give out, back, out over 225 ms, after which the view is drawn at its layout
     * position again because fill-after is not set.
     */
    public final void shakeInput() {
        if (phoneEdit != null) {
            KeyboardUtils.hideKeyboard(phoneEdit);
        }
        if (shakeContainer != null) {
            TranslateAnimation anim = new TranslateAnimation(0f, -20f, 0f, 0f);
            anim.setInterpolator(new OvershootInterpolator());
            anim.setDuration(75);
            anim.setRepeatCount(2);
            anim.setRepeatMode(Animation.REVERSE);
            shakeContainer.startAnimation(anim);
        }
    }

    public final void startCodeCountdown() {
        // Tracks a signup event each time a countdown starts; showLoading3 is the caller.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("signup");
        tracker.addProperty("clickMode", "手机号验证码页面-获取验证码");
        tracker.track();
        // The 60 s countdown ticks every second. Integer division truncates, so 59,400 ms left
        // shows "59s". A countdown still running is cancelled first.
        if (codeCountDown != null) {
            codeCountDown.cancel();
        }
        codeCountDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeButton != null) {
                    // codeButton stays disabled for the whole run, so no second captcha check can
                    // start while it counts down.
                    codeButton.setEnabled(false);
                    codeButton.setTextColor(Color.parseColor("#ff22ffa8"));
                    codeButton.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (codeButton != null) {
                    codeButton.setEnabled(true);
                    codeButton.setTextColor(Color.parseColor("#ffffffff"));
                    codeButton.setText("获取验证码");
                }
            }
        };
        codeCountDown.start();
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so it is called here to restore codeButton's
     * enabled idle text at once. A timer that has already finished just gets the same reset again.
     */
    public final void cancelCodeCountdown() {
        if (codeCountDown != null) {
            codeCountDown.cancel();
            codeCountDown.onFinish();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initInputState needs the views that onCreateView has already found by this point.
        initInputState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the SelectCountryActivity launch from the area code click. The
        // returned return_code gets a "+" prefix, e.g. 44 becomes "+44"; it is stored before the
        // length filter reads it and is then shown by applyAreaCode.
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String areaCode = bundle.getString("return_code");
                String code = "+" + areaCode;
                // The local areaCode shadows the field, hence the qualified name.
                LoginsFragment.this.areaCode = code;
                applyPhoneLengthFilter();
                applyAreaCode(code);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance; a missing key gives an empty string.
        phoneNumber = getArguments().getString("mPhoneNumber", "");
        areaCode = getArguments().getString("mAreaCode", "");
        // The page entry is tracked only when privacy status is already set.
        if (PrivacyPrefs.isPrivacyStatus()) {
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("insignupNEWtwo");
            tracker.addProperty("signupPage", "进入页面");
            tracker.track();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Finds the views, wires their listeners and sets the starting panel: passwordLoginLayout
        // visible, phoneLoginLayout gone, forgot-password hidden.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        RelativeLayout rl = view.findViewById(R.id.rl);
        if (rl != null) rl.setOnClickListener(v -> {

            // Tapping the background hides the keyboard.
            if (phoneEdit != null) {
                KeyboardUtils.hideKeyboard(phoneEdit);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        areaCodeView = view.findViewById(R.id.arreacode);
        if (areaCodeView != null) areaCodeView.setOnClickListener(v -> {
            // Stores the typed number, then opens SelectCountryActivity under request code 1 so
            // onActivityResult can take the chosen code.
            cancelPendingRequests();
            if (null != phoneEdit) {
                Editable n = phoneEdit.getText();
                if (n != null) {
                    phoneNumber = n.toString();
                }
            }
            startActivityForResult(
                    new Intent(getContext(), SelectCountryActivity.class), 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        phoneEdit = view.findViewById(R.id.phone);
        if (phoneEdit != null) {
            KeyboardUtils.showKeyboard(phoneEdit);
        }
        nextButton = view.findViewById(R.id.next);
        if (nextButton != null) nextButton.setOnClickListener(this);

        backButton = view.findViewById(R.id.back);
        if (backButton != null) backButton.setOnClickListener(v -> {
            // Clicks within 1500 ms of the previous one are ignored. Otherwise the token flag and
            // oneKeyRunning are cleared so startOneKeyAuth's guards let the auth page open again.
            if (!DoubleClickCheck.isFastDoubleClick(1500)) {
                OneKeyLoginManager.getInstance().setTokenSucceeded(false);
                oneKeyRunning = false;
                checkOneKeyPermission();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        agreeCheckBox = view.findViewById(R.id.agreeCheckBox);
        if (agreeCheckBox != null) {
            agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.getId() == R.id.agreeCheckBox) {
                        // agreementChecked and the stored privacy status both follow the box, so
                        // unchecking it also clears the status.
                        agreementChecked = isChecked;
                        PrivacyPrefs.setPrivacyStatus(isChecked);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
        agreementText = view.findViewById(R.id.tv_agreement_combined);
        shakeContainer = view.findViewById(R.id.phone_edit);
        phoneLoginLayout = view.findViewById(R.id.phone_login_panel);
        if (phoneLoginLayout != null) {
            phoneLoginLayout.setVisibility(View.GONE);
        }

        passwordLoginLayout = view.findViewById(R.id.pwd_login_panel);
        if (passwordLoginLayout != null) {
            passwordLoginLayout.setVisibility(View.VISIBLE);
        }
        passwordHint = view.findViewById(R.id.password_tip);
        switchModeButton = view.findViewById(R.id.tv_switch_other_login_mode);
        if (switchModeButton != null) switchModeButton.setOnClickListener(v -> {
            if (passwordMode) {
                flipViews(phoneLoginLayout, passwordLoginLayout);
                if (passwordEdit != null) {
                    passwordEdit.setText("");
                }
                if (forgotPasswordButton != null) {
                    forgotPasswordButton.setVisibility(View.GONE);
                }
                if (passwordHint != null) {
                    passwordHint.setVisibility(View.GONE);
                }
                // The label names the mode that the next tap switches to.
                switchModeButton.setText("密码登录");
                passwordMode = false;
            } else {
                // 切换到密码模式时立即停止获取验证码倒计时，并清理验证码输入框
                cancelCodeCountdown();
                flipViews(passwordLoginLayout, phoneLoginLayout);
                if (codeEdit != null) {
                    codeEdit.setText("");
                }
                if (passwordHint != null) {
                    passwordHint.setVisibility(View.VISIBLE);
                }
                if (forgotPasswordButton != null) {
                    forgotPasswordButton.setVisibility(View.VISIBLE);
                }
                switchModeButton.setText("验证码登录");
                passwordMode = true;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        forgotPasswordButton = view.findViewById(R.id.tv_forget_password);
        if (forgotPasswordButton != null) {
            forgotPasswordButton.setVisibility(View.GONE);
            forgotPasswordButton.setOnClickListener(v -> {
                // Saves the phoneNumber and areaCode fields, which hold the last values copied
                // from the views rather than a fresh read, then opens UpdataPassWordActivity with
                // mFrom_where 7.
                MmkvHelper.saveString("login_phone", phoneNumber);
                MmkvHelper.saveString("login_code", areaCode);
                Intent i = new Intent(getContext(), UpdataPassWordActivity.class);
                i.putExtra("mFrom_where", 7);
                startActivity(i);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The password and code fields are set up after nextButton is found, because their
        // watchers change it.
        setupPasswordField(view);
        setupCodeField(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ChatSdkHelper and clears the token flag, so a new instance starts one-key login
        // from scratch.
        ChatSdkHelper.release();
        OneKeyLoginManager.getInstance().setTokenSucceeded(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown, cancels presenter requests and resets GeetestManager, which
        // onResume sets up again through init.
        cancelCodeCountdown();
        if (presenter != null) {
            presenter.cancelRequestOnDestroy();
        }
        GeetestManager.getInstance().reset();
        OneKeyLoginManager.getInstance().setTokenSucceeded(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("oneKeyLogin", "oneKeyLogin------------------>");
        LightStatusBarUtils.setLightStatusBarAboveAPI23(this.getActivity(), false, true, true, false);
        if (backButton != null) backButton.setVisibility(backVisibility);
        // Starts one-key login automatically only when the back button is not shown, loginAllowed
        // holds, no token has been obtained and privacy status is set.
        if (backVisibility != View.VISIBLE && loginAllowed && !OneKeyLoginManager.getInstance().isTokenSucceeded()) {
            if (PrivacyPrefs.isPrivacyStatus()) {
                checkOneKeyPermission();
            }
        }
        // GeetestManager is initialised on every resume with the current activity.
        GeetestManager.getInstance().init(getActivity());
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // In password mode the number is checked through sendSmsCode with needPasswordCheck set,
        // which lets a later showRegisterResult continue to loginWithPassword. In code mode,
        // loginWithSmsCode validates and submits directly.
        if (v.getId() == R.id.next) {
            if (null != areaCodeView) {
                areaCode = areaCodeView.getText().toString();
            }
            if (null != phoneEdit) {
                phoneNumber = phoneEdit.getText().toString();
            }
            if (passwordMode) {
                needPasswordCheck = true;
                sendSmsCode(phoneNumber);
            } else {
                loginWithSmsCode();
            }
            loginAllowed = true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showError(String err) {
        ToastUtil.showToast(err);
        // When the one-key flow has made the back button visible, the error is also shown through
        // ToastUtil.s and the auth page is closed.
        if (backVisibility == View.VISIBLE) {
            ToastUtil.s(err);
            ChatSdkHelper.quitAuthPage();
        }
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Wires the eye button, which switches passwordEdit between plain and masked text, and a
     * watcher that enables nextButton once the password reaches 6 characters; 5 characters leave
     * it disabled.
     */
    public final void setupPasswordField(View view) {
        eyeToggle = view.findViewById(R.id.password_eye_btn);
        eyeToggle.setOnClickListener(v -> {
            if (passwordEdit == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String pwd = passwordEdit.getText().toString();
            // Empty text leaves the toggle state and icon unchanged. After each switch the cursor
            // is put back at the end of the text.
            if (!StringUtils.isEmptyOrNullStr(pwd)) {
                if (!passwordVisible) {
                    eyeToggle.setImageResource(R.drawable.icon_pass_open_eye2);
                    passwordVisible = true;
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEdit.setSelection(pwd.length());
                } else {
                    eyeToggle.setImageResource(R.drawable.icon_pass_close_eye2);
                    passwordVisible = false;
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(pwd.length());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        passwordEdit = view.findViewById(R.id.pwd);
        if (passwordEdit != null) {
            passwordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s == null) return;
                    if (s.length() >= 6) {
                        if (nextButton != null) {
                            nextButton.setClickable(true);
                            nextButton.setBackgroundResource(R.drawable.login_next_btn);
                        }
                    } else {
                        if (nextButton != null) {
                            nextButton.setClickable(false);
                            nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Wires codeButton to the captcha check, and adds a watcher that enables nextButton from 4
     * code characters up, the same bound loginWithSmsCode uses.
     */
    public final void setupCodeField(View view) {
        codeButton = view.findViewById(R.id.tv_get_verify_code);
        if (codeButton != null) {
            codeButton.setOnClickListener(v -> {
                startCaptchaVerify();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        codeEdit = view.findViewById(R.id.verify_pwd);
        if (codeEdit != null) {
            codeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s == null) return;
                    if (s.length() > 3) {
                        nextButton.setClickable(true);
                        nextButton.setBackgroundResource(R.drawable.login_next_btn);
                    } else {
                        nextButton.setClickable(false);
                        nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Sets nextButton's clickability from whether the current phone text is valid under the new
     * code, shows the code, then re-checks the number through sendSmsCode. sendSmsCode reads the
     * areaCode field rather than this argument, which is why onActivityResult sets the field
     * first.
     */
    public final void applyAreaCode(String code) {
        if (phoneEdit != null && phoneEdit.getText() != null && phoneEdit.getText().toString() != null) {
            if (StringUtils.isMobileNumLegalNew(code, phoneEdit.getText().toString())) {
                if (null != nextButton) {
                    nextButton.setClickable(true);
                }
            } else {
                if (null != nextButton) {
                    nextButton.setClickable(false);
                }
            }
        }
        if (areaCodeView != null) areaCodeView.setText(code);
        if (phoneEdit != null) {
            needPasswordCheck = false;
            sendSmsCode(phoneEdit.getText().toString());
        }
    }

    /**
     * An empty number or a missing nextButton disables next and returns. A number valid for
     * areaCode is saved under login_phone and login_code, then sent with areaCode in front, along
     * with userType, to presenter.loginByPassword. An invalid number changes nothing, so next
     * keeps its current state.
     */
    public final void sendSmsCode(String pn) {
        if (null == nextButton || StringUtils.isEmptyOrNullStr(pn)) {
            if (null != nextButton) {
                nextButton.setClickable(false);
                nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
            }
            return;
        }
        if (StringUtils.isMobileNumLegalNew(areaCode, pn)) {
            // The saved value is the number just checked, pn.
            MmkvHelper.saveString("login_phone", pn);
            MmkvHelper.saveString("login_code", areaCode);
            if (null != presenter) {
                presenter.loginByPassword(areaCode + pn, userType);
            }
        }
    }

    /**
     * Stores the two values under the keys that onCreate reads.
     */
    public static LoginsFragment newInstance(String areacode, String phonenumber) {
        LoginsFragment l = new LoginsFragment();
        Bundle b = new Bundle();
        b.putString("mPhoneNumber", phonenumber);
        b.putString("mAreaCode", areacode);
        l.setArguments(b);
        return l;
    }

    /**
     * Rotates outView about X from 0 to 90 degrees in 200 ms and hides it, then rotates inView
     * from -90 to 0 in another 200 ms, 400 ms in all. inView becomes visible as its animation
     * starts, so it first appears edge-on.
     */
    public final void flipViews(final View outView, final View inView) {
        final ObjectAnimator flipOut = ObjectAnimator.ofFloat(outView, "rotationX", 0f, 90f);
        flipOut.setDuration(200);
        flipOut.setInterpolator(new android.view.animation.AccelerateInterpolator());
        final ObjectAnimator flipIn = ObjectAnimator.ofFloat(inView, "rotationX", -90f, 0f);
        flipIn.setDuration(200);
        flipIn.setInterpolator(new android.view.animation.DecelerateInterpolator());
        flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outView.setVisibility(View.GONE);
                flipIn.start();
                inView.setVisibility(View.VISIBLE);
            }
        });
        flipOut.start();
    }

    @Override
    public void showResetResult(ValidatePasswordResultEntity entity) {
        // Stores the entity, closes the auth page, and saves the phone, the area code and the
        // current time in seconds (currentTimeMillis / 1000). A first value of "1" replaces this
        // fragment with PerfectThirdFragment built from the entity. Any other value clears pending
        // requests, asks AppManager to finish activities except RegisterAndLoginActivity, launches
        // the main activity, posts EventProfileNeedBindGame, sends EventLoginLogout with "1"
        // through NativeCallRn, and finishes the host activity.
        if (entity != null) {
            validateResult = entity;
            ChatSdkHelper.quitAuthPage();
            MmkvHelper.saveString("login_phone", phoneNumber);
            MmkvHelper.saveString("login_code", areaCode);
            MmkvHelper.saveLong("newscorepoptime", System.currentTimeMillis() / 1000);
            if ("1".equals(entity.getFirst())) {
                AKeyLoginEntity aKeyLoginEntity = new AKeyLoginEntity();
                // parseInt only ever sees "1" here, so it yields 1 and cannot throw.
                aKeyLoginEntity.setFirst(Integer.parseInt(entity.getFirst()));
                aKeyLoginEntity.setUserinfo(entity.getUserinfo());
                aKeyLoginEntity.setIs_show_auth_page(entity.getIs_show_auth_page());
                aKeyLoginEntity.setIs_show_skip_button(entity.getIs_show_skip_button());
                PerfectThirdFragment perfectThirdFragment = PerfectThirdFragment.newInstance(aKeyLoginEntity);
                getFragmentActivity().replaceFragmentWithAnimation(perfectThirdFragment);
            } else {
                cancelPendingRequests();
                AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
                MainLauncher.launchMainActivity(getActivity());
                EventBus.getDefault().post(new EventProfileNeedBindGame());
                NativeCallRn.event("EventLoginLogout", "1");
                getActivity().finish();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // While dialogShown is set, new messages are dropped.
        if (dialogShown) return;
        if (!StringUtils.isEmptyOrNullStr(message)) {
            // The phrase for official customer service is made clickable inside the message.
            SpannableStringBuilder builder = WeChatServiceHelper.buildClickableText(message, "官方客服");
            AccountDialog.Builder b = new AccountDialog.Builder(getContext());
            b.a(builder);
            // The listener dismisses accountDialog if it is showing and clears dialogShown, so the
            // next message can open a dialog.
            b.a(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (accountDialog != null && accountDialog.isShowing()) {
                        accountDialog.dismiss();
                    }
                    dialogShown = false;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            accountDialog = b.a();
            dialogShown = true;
        }
    }

    @Override
    public void showRegisterResult(ValidatePasswordResultEntity entity) {
        // Stores the entity and tells GeetestManager whether the check is available (geeStatus 1).
        // It goes further only when needPasswordCheck is set: use_type 1 leads to
        // loginWithPassword, and anything else tells the user the number has no password and to
        // log in with a code.
        if (entity != null) {
            validateResult = entity;
            GeetestManager.getInstance().onAvailabilityChanged(entity.getGeeStatus() == 1);
            final String useType = entity.getUse_type();
            if (!needPasswordCheck) {
                return;
            }
            if (!StringUtils.isEmptyOrNullStr(useType) && ValueOf.toInt(useType) == 1) {
                loginWithPassword();
            } else {
                ToastUtil.s("当前手机号未设置密码、请使用验证码登陆");
            }
        }
    }

    @Override
    public void showLoginResult(ValidatePasswordResultEntity entity) {
        // Stores a non-null entity; a null one keeps the previous value.
        if (entity != null) {
            validateResult = entity;
        }
    }
}
