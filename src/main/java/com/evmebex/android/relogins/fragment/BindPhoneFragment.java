/*
 * Runs the phone steps of the login flow, which verify, bind or change a phone number, and the
 * integer form from the launch arguments picks the layout and what the submit button does.
 * onCreate reads the arguments, onCreateView binds the views, and onActivityCreated calls
 * setupViews, which sets up the screen for each form and adds the text watchers. The SMS and
 * alternate links go through GeetestManager.startVerify and then presenter.verifyPhone, while the
 * next button calls presenter.changePassword or presenter.sendCode. The PasswordView callbacks
 * then start the countdown, show dialogs or navigate, reading the shared fields phone, areaCode,
 * bindMode, savedPhone and savedCode. Those fields must therefore hold the right values before
 * each presenter call.
 */
package com.evmebex.android.relogins.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.EditTextFormator;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.activity.SelectCountryActivity;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.android.widgets.DrawableTextView;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.oss.R;
import com.evmebex.widgets.ClearEditText;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.login.contract.PasswordPresenter;
import app.login.contract.PasswordView;
import app.login.helper.GeetestManager;
import app.login.helper.MainLauncher;
import app.account.presenter.AccountLoginPresenter;
import app.chat.support.KeyboardUtils2;
import app.config.UserSession;

/**
 * 绑定、验证或更换手机号页面，界面与提交逻辑随 form 变化
 */
public class BindPhoneFragment extends BaseMvpFragment<PasswordView, PasswordPresenter> implements PasswordView, View.OnClickListener {
    public static final String TAG = BindPhoneFragment.class.getSimpleName();
    /**
     * Argument keys. The two factories below only write P_FORM and P_PHONE, so onCreate reads the
     * other three as null unless a caller puts them into the Bundle itself.
     */
    private static final String P_FORM = "mForm";
    private static final String P_PHONE = "mPhone";
    private static final String P_USERID = "mUserId";
    private static final String P_CHANNEL = "mChannel";
    private static final String P_AREACODE = "mAreaCode";

    /**
     * View references are filled in onCreateView. setupViews and onViewClick use them without null
     * checks, so both need the view to exist first.
     */
    public TextView titleText;
    public ImageView backView;
    public ImageView passwordToggleView;
    public DrawableTextView areaCodeText;
    public TextView getCodeText;
    public TextView hintText;
    public View divider;
    public ClearEditText phoneEdit;
    public ClearEditText codeEdit;
    public ClearEditText passwordEdit;
    public TextView nextButton;
    public TextView altLoginText;
    public TextView subTitleText;
    public TextView tipText;
    public RelativeLayout allLayout;
    /**
     * Working phone number. The click handlers overwrite it from the edit text or from stored
     * values, and the result callbacks later save it, show it or pass it on, so its value at
     * callback time is whatever the last click left.
     */
    public String phone;
    public String userId;
    /**
     * Read from codeEdit when next is clicked, and reused by the confirm button of the change-bind
     * dialog.
     */
    public String verifyCode;
    /**
     * Set to 0 by the SMS link and 1 by the alternate link before verification starts;
     * showPasswordLoading picks its toast from it.
     */
    public int bindMode;
    /**
     * Login mode added to the retrieve analytics events; when it is empty, no event is sent.
     */
    public String mChannel;
    /**
     * Each dialog is kept so that showing it again can dismiss the earlier instance first.
     */
    public CommonDialog findInfoDialog;
    public CommonDialog bindUserDialog;
    public CommonDialog registerUserDialog;
    public CommonDialog changePhoneDialog;
    /**
     * Screen variant: 1, 2, 3/6 and 4/5 each get their own setup; forms 5 and 6 finish the whole
     * activity on back or on showPasswordError.
     */
    public int form;
    /**
     * Area code prefix put directly before the number when sending, for example "+" plus the
     * picker's return code; it may also hold the a_1314 label text until a click handler swaps
     * that for the a_2334 string.
     */
    public String areaCode;
    /**
     * Phone taken from the session during setup or from MMKV key "login_phone" in forms 3 and 6;
     * next falls back to it when phone is empty.
     */
    public String savedPhone;
    /**
     * Area code read from MMKV key "login_code"; it replaces areaCode only in form 6.
     */
    public String savedCode;
    //密码显示隐藏
    public boolean isHidden = true;

    /**
     * Holds at most one running resend countdown; startCountDown cancels the old one before making
     * a new one.
     */
    public CountDownTimer countDownTimer = null;

    public CommonDialog limitDialog;

    /**
     * Creates an instance with only the form argument, so phone starts as null.
     */
    public static BindPhoneFragment newInstanceWithForm(int form) {
        BindPhoneFragment fragmentSms = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putInt(P_FORM, form);
        fragmentSms.setArguments(args);
        return fragmentSms;
    }

    /**
     * Creates an instance with form and phone; openPhoneFragment uses it for the follow-up screens
     * of forms 2 and 4.
     */
    public static BindPhoneFragment newInstanceWithPhone(int form, String phone) {
        BindPhoneFragment fragmentSms = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putInt(P_FORM, form);
        args.putString(P_PHONE, phone);
        fragmentSms.setArguments(args);
        return fragmentSms;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // GeetestManager is set up with the host activity here, before any click can call
        // startVerify; onDestroyView resets it.
        GeetestManager.getInstance().init(getActivity());
        View rootView = inflater.inflate(R.layout.relogins_fragment_of_phone_step, container, false);
        // This id comes from a different R class than the other views.
        allLayout = rootView.findViewById(com.evmebex.reactnative.R.id.mRel_all);
        backView = rootView.findViewById(R.id.ivs_bar_back);

        // This fragment is the click listener for back, area code, SMS, password toggle, alternate
        // link and next.
        backView.setOnClickListener(this);
        titleText = rootView.findViewById(R.id.tvs_bar_title);
        areaCodeText = rootView.findViewById(R.id.tv_areacode);
        areaCodeText.setOnClickListener(this);
        getCodeText = rootView.findViewById(R.id.tv_sms);
        getCodeText.setOnClickListener(this);
        passwordToggleView = rootView.findViewById(R.id.iv_display_password_toggle);
        passwordToggleView.setOnClickListener(this);
        hintText = rootView.findViewById(R.id.tv_free);
        altLoginText = rootView.findViewById(R.id.tv_change_to_password);
        altLoginText.setOnClickListener(this);
        nextButton = rootView.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        phoneEdit = rootView.findViewById(R.id.et_phone);
        codeEdit = rootView.findViewById(R.id.et_code);
        passwordEdit = rootView.findViewById(R.id.ed_inputpwd);

        //线
        divider = rootView.findViewById(R.id.v_line);
        tipText = rootView.findViewById(R.id.tv_phone_bind);
        subTitleText = rootView.findViewById(R.id.tvs_bar_sub_title);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // setupViews runs here because it needs both the arguments read in onCreate and the views
        // bound in onCreateView.
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the country picker started from the area code click.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Bundle countryExtras = data.getExtras();
            if (countryExtras != null) {
                // The returned code gets a "+" prefix, so "44" becomes "+44". The length filter is
                // then updated for the new code, and the label and next button background are
                // refreshed.
                areaCode = "+" + countryExtras.getString("return_code");
                updatePhoneFilter();
                updateAreaCode(areaCode);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, which both factories do.
        form = getArguments().getInt(P_FORM);
        phone = getArguments().getString(P_PHONE);
        userId = getArguments().getString(P_USERID);
        mChannel = getArguments().getString(P_CHANNEL);
        areaCode = getArguments().getString(P_AREACODE);
    }

    public final void setupViews() {
        // Sets the phone length filter from the areaCode argument before any text is put in.
        updatePhoneFilter();
        backView.setVisibility(View.VISIBLE);
        switch (form) {
            case 1:
                titleText.setText(R.string.a_2260);
                nextButton.setText(R.string.a_2259);
                // The "+".contains(phone) test is true only for "" or "+", so after the empty
                // check this skips a phone that is just "+".
                if (!TextUtils.isEmpty(phone) && !"+".contains(phone)) {
                    phoneEdit.setText(phone);
                }
                if (!TextUtils.isEmpty(areaCode)) {
                    areaCodeText.setText(areaCode);
                }
                break;
            case 2:
                titleText.setText(R.string.a_0477);
                // Removing the drawables and making the label unclickable keeps the country picker
                // from opening in this form.
                areaCodeText.setCompoundDrawables(null, null, null, null);
                areaCodeText.setText(R.string.a_1314);
                areaCodeText.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                areaCodeText.setClickable(false);

                if (!TextUtils.isEmpty(phone) && !"+".contains(phone)) {//如果已有手机号
                    // The number is shown after the a_2334 string. In form 2 the click handlers
                    // read this text back and drop its first three characters, so that prefix has
                    // to stay three characters long.
                    phoneEdit.setText(ResUtil.getString(R.string.a_2334) + phone);
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        phoneEdit.setText(ResUtil.getString(R.string.a_2334) + phone);
                    }
                }
                // The number is read-only in this form; the click handlers still take it from this
                // text.
                phoneEdit.setEnabled(false);
                phoneEdit.setFocusable(false);
                phoneEdit.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                nextButton.setText(R.string.a_0477);
                break;
            case 3:
            case 6:
                titleText.setText(R.string.a_2259);
                nextButton.setText(R.string.a_2259);
                areaCodeText.setCompoundDrawables(null, null, null, null);
                areaCodeText.setText(R.string.a_1314);
                areaCodeText.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                areaCodeText.setClickable(false);
                // A logged-in user sees the session's number masked; otherwise the phone argument
                // is shown as is.
                if (UserSession.isLoggedIn()) {
                    savedPhone = UserSession.getUniquePhone();
                    if (!StringUtils.isEmpty(savedPhone) && !"+".contains(savedPhone)) {
                        // Masks the middle of an 11-digit run, so "13812345678" becomes
                        // "138****5678"; a number with fewer digits in a row is left unchanged.
                        String hidePhone = savedPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        phoneEdit.setText(hidePhone);
                    }
                } else {
                    phoneEdit.setText(phone);
                }
                phoneEdit.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                phoneEdit.setEnabled(false);
                phoneEdit.setFocusable(false);
                break;
            case 4:
            case 5:
                subTitleText.setTextColor(ResUtil.getColor(R.color.dark_text));
                titleText.setText(R.string.a_1000130);
                nextButton.setText(R.string.a_1000132);
                divider.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(areaCode)) {
                    areaCodeText.setText(areaCode);
                }

                if (UserSession.isLoggedIn()) {
                    savedPhone = UserSession.getUniquePhone();
                    if (!StringUtils.isEmpty(savedPhone) && !"+".contains(savedPhone)) {
                        String hidePhone = savedPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        // The masked bound number is put into the a_1000131 format string; a
                        // logged-out user gets the a_1000143 text.
                        tipText.setText(ResUtil.getString(R.string.a_1000131, hidePhone));
                    }
                } else {
                    tipText.setText(ResUtil.getString(R.string.a_1000143));
                }
                break;
            default:
                break;
        }
        // Next starts unclickable; only the code and password watchers make it clickable again.
        nextButton.setClickable(false);
        EditTextFormator.formatPhoneEditText(phoneEdit);
        KeyboardUtils2.hideKeyboard(phoneEdit);
        // 默认设置为密文模式
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == s) {
                    return;
                }
                // Reads the edit text instead of s, so the text given to the check is the text
                // after the change.
                String phoneNumber = phoneEdit.getText().toString();
                // Fills an empty areaCode lazily from the label, or from the a_2334 string in
                // forms 3 and 6, before the number check runs.
                if (TextUtils.isEmpty(areaCode)) {
                    if (areaCodeText.getText() != null && areaCodeText.getText().toString() != null) {
                        if (form == 3 || form == 6) {
                            areaCode = ResUtil.getString(R.string.a_2334);
                        } else {
                            areaCode = areaCodeText.getText().toString();
                        }
                    }
                }
                // Every edit runs the check, but the presenter is only called once the number is
                // valid for the area code.
                triggerVerifyCode(phoneNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneEdit.setOnAddClick(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClear() {
            }
        });
        codeEdit.setOnAddClick(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClear() {

            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == s) {
                    return;
                }
                // Only forms 4 and 5 use this rule: next becomes clickable when the phone field is
                // not empty and the code has at least 4 characters, so "123" leaves it off and
                // "1234" turns it on.
                if (4 == form || 5 == form) {
                    if (!StringUtils.isEmptyOrNullStr(phoneEdit.getText().toString()) && s.length() > 3) {
                        nextButton.setClickable(true);
                        nextButton.setBackgroundResource(R.drawable.login_next_btn);
                    } else {
                        nextButton.setClickable(false);
                        nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == s) {
                    return;
                }
                // In every form, a password of 6 or more characters makes next clickable. Both
                // watchers set the same button, so whichever field changed last decides its state.
                if (s.length() > 5) {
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
        // Sets areaCode from the label (or the a_2334 string in forms 3 and 6) after the watchers
        // are added; it becomes null if the label cannot be read.
        areaCode = refreshAreaCode();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.ivs_bar_back) {
            // Forms 5 and 6 close the host activity. Other forms pop only this fragment and send
            // the cancel analytics event.
            if (form == 5 || form == 6) {
                getFragmentActivity().finish();
            } else {
                getFragmentActivity().popFragment();
                reportRetrieveCancel();
            }
        } else if (v.getId() == R.id.tv_sms) {// 发送验证码
            // Forms 3 and 6 take the number from MMKV "login_phone"; if that is empty, phone keeps
            // its earlier value, such as the argument.
            if (form == 3 || form == 6) {
                savedPhone = MmkvHelper.getStringOrDefault("login_phone", "");
                savedCode = MmkvHelper.getStringOrDefault("login_code", "");
                if (!TextUtils.isEmpty(savedPhone)) {
                    phone = savedPhone;
                }
            } else {
                phone = phoneEdit.getText().toString().trim();
            }
            // Stops with a toast when no number could be found.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0450));
                return;
            }
            // Form 6 uses the stored area code when there is one. Other forms turn the fixed
            // a_1314 label text into the a_2334 string so it can be checked and sent.
            if (form == 6) {
                if (!TextUtils.isEmpty(savedCode)) {
                    areaCode = savedCode;
                }
            } else {
                if (areaCode.equals(ResUtil.getString(R.string.a_1314))) {
                    areaCode = ResUtil.getString(R.string.a_2334);
                }
            }
            // Removes the three-character prefix that setupViews put in the display text for form
            // 2.
            if (form == 2) {//去掉手机号前的区号
                phone = phone.substring(3, phone.length());
            }
            // The number format is checked only when the area code is the a_2334 string; other
            // codes go on without a check here.
            if (!TextUtils.isEmpty(areaCode) && areaCode.equals(ResUtil.getString(R.string.a_2334))) {
                if (!StringUtils.isMobileNumLegalNew(areaCode, phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                    return;
                }
            }
            // bindMode is set before verification because both the callback below and the later
            // showPasswordLoading read the field.
            bindMode = 0;
            // After verification, form 2 sends the bare number and other forms send areaCode +
            // phone, for example "+44" followed by the digits.
            GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
                @Override
                public void onVerifyResult(String challenge, String validate, String seccode) {
                    showLoading();
                    if (form == 2) {
                        presenter.verifyPhone(phone, bindMode, challenge, validate, seccode);
                    } else {
                        presenter.verifyPhone(areaCode + phone, bindMode, challenge, validate, seccode);
                    }
                }
            });
        } else if (v.getId() == R.id.tv_areacode) {// 点击选择地区代码
            // Stopping the countdown also resets the SMS button through onFinish; the typed number
            // is kept in phone while the picker is open.
            cancelCountDown();
            if (phoneEdit != null) {
                Editable phoneable = phoneEdit.getText();
                if (phoneable != null) {
                    phone = phoneable.toString();
                }
            }
            startActivityForResult(new Intent(getContext(), SelectCountryActivity.class), 1);
        } else if (v.getId() == R.id.iv_display_password_toggle) {
            // Flips the flag and then sets both the icon and the transformation to match, so the
            // two stay in step.
            isHidden = !isHidden;
            if (isHidden) {
                passwordToggleView.setImageResource(R.mipmap.ic_register_login_hidden);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordToggleView.setImageResource(R.mipmap.ic_register_login_visible);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (v.getId() == R.id.tv_change_to_password) {// 以另一种方式获取验证码
            // Runs the same steps as the SMS link, but sets bindMode to 1 so the follow-up toast
            // differs.
            if (form == 3 || form == 6) {
                savedPhone = MmkvHelper.getStringOrDefault("login_phone", "");
                savedCode = MmkvHelper.getStringOrDefault("login_code", "");
                if (!TextUtils.isEmpty(savedPhone)) {
                    phone = savedPhone;
                }
            } else {
                phone = phoneEdit.getText().toString().trim();
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0450));
                return;
            }
            if (form == 6) {
                if (!TextUtils.isEmpty(savedCode)) {
                    areaCode = savedCode;
                }
            } else {
                if (areaCode.equals(ResUtil.getString(R.string.a_1314))) {
                    areaCode = ResUtil.getString(R.string.a_2334);
                }
            }
            if (form == 2) {//去掉手机号前的区号
                phone = phone.substring(3, phone.length());
            }
            if (!TextUtils.isEmpty(areaCode) && areaCode.equals(ResUtil.getString(R.string.a_2334))) {
                if (!StringUtils.isMobileNumLegalNew(areaCode, phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                    return;
                }
            }
            bindMode = 1;
            GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
                @Override
                public void onVerifyResult(String challenge, String validate, String seccode) {
                    showLoading();
                    if (form == 2) {
                        presenter.verifyPhone(phone, bindMode, challenge, validate, seccode);
                    } else {
                        presenter.verifyPhone(areaCode + phone, bindMode, challenge, validate, seccode);
                    }
                }
            });
        } else if (v.getId() == R.id.tv_next) {// 下一步按钮点击
            // Turns the label text into the a_2334 string, as the SMS branches do.
            if (areaCode.equals(ResUtil.getString(R.string.a_1314))) {
                areaCode = ResUtil.getString(R.string.a_2334);
            }
            // Forms 2, 3 and 6 keep the number set by earlier clicks or the arguments; other forms
            // read the trimmed edit text.
            if (form != 2 && form != 3 && form != 6) {
                phone = phoneEdit.getText().toString().trim();
            }
            // When the number is empty, this falls back to the number read from the session during
            // setup.
            if (TextUtils.isEmpty(phone)) {
                if (!TextUtils.isEmpty(savedPhone)) {
                    phone = savedPhone;
                }
            }
            verifyCode = codeEdit.getText().toString();
            // Forms 4 and 5 check the number format, then go on only if a code was entered, with
            // no toast when it is empty. A logged-in user's id comes from the session.
            if (form == 4 || form == 5) {
                if (!StringUtils.isMobileNumLegalNew(areaCode, phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                    return;
                }
                if (!TextUtils.isEmpty(verifyCode)) {
                    if (UserSession.isLoggedIn()) {//已登录时使用当前账号的用户id
                        userId = UserSession.getHxUserId();
                    }
                    if (form == 5) {
                        // Form 5 asks for confirmation first, and the dialog makes the same
                        // changePassword call; form 4 calls it directly.
                        showChangeBindDialog();
                    } else {
                        presenter.changePassword(form, userId, areaCode, phone, verifyCode, 2);
                    }
                }
            } else {
                // Other forms need a number and a code. The password is sent as typed, and its
                // length only decides whether next is clickable.
                String pwd = passwordEdit.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast(getContext(), ResUtil.getString(getContext(), R.string.a_1625));
                    return;
                }
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast(getContext(), ResUtil.getString(getContext(), R.string.a_1624));
                    return;
                }
                showLoading();
                presenter.sendCode(phone, areaCode, verifyCode, pwd);
            }
        }
    }

    /**
     * Calls presenter.checkCode with areaCode + phone and "1" only for a number valid under the
     * current area code; the null check covers edits made before a presenter exists.
     */
    public final void triggerVerifyCode(String phone) {
        if (!StringUtils.isMobileNumLegalNew(areaCode, phone)) {
            return;
        }
        if (presenter != null) {
            presenter.checkCode(areaCode + phone, "1");
        }
    }

    /**
     * Only the next button background follows validity under the new code; its clickable state
     * stays as the watchers left it.
     */
    public final void updateAreaCode(String path) {
        if (phoneEdit != null && phoneEdit.getText() != null && phoneEdit.getText().toString() != null) {
            if (StringUtils.isMobileNumLegalNew(path, phoneEdit.getText().toString())) {
                nextButton.setBackgroundResource(R.drawable.login_next_btn);
            } else {
                nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
            }
        }
        if (areaCodeText != null) {
            areaCodeText.setText(path);
        }
    }

    /**
     * Writes areaCode as a side effect and also returns it; it returns null only when the label or
     * its text is null.
     */
    public final String refreshAreaCode() {
        if (areaCodeText != null && areaCodeText.getText() != null && areaCodeText.getText().toString() != null) {
            if (form == 3 || form == 6) {
                areaCode = ResUtil.getString(R.string.a_2334);
            } else {
                areaCode = areaCodeText.getText().toString();
            }
            return areaCode;
        } else {
            return null;
        }
    }

    public final void updatePhoneFilter() {
        // The a_2334 code limits the number to 11 characters and any other code to 20; a null
        // areaCode gets 20, since equalsIgnoreCase(null) is false.
        if (ResUtil.getString(R.string.a_2334).equalsIgnoreCase(areaCode)) {
            if (phoneEdit != null) {
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
        } else {
            if (phoneEdit != null) {
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown so its ticks stop writing to views that have been torn down, and
        // resets the shared GeetestManager that onCreateView set up.
        cancelCountDown();
        GeetestManager.getInstance().reset();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void hideLoading() {
        // A logged-in user in form 5 is logged out. The new number and area code are saved to MMKV
        // "login_phone" and "login_code" for the next login, RegisterAndLoginActivity is opened,
        // and every other activity is finished. Other logged-in forms do nothing here.
        if (UserSession.isLoggedIn()) {
            if (form == 5) {
                MyApplication.getInstance().logout(TagUtils.logoutTag("phone_changed"));
                MmkvHelper.saveString("login_phone", phone);
                MmkvHelper.saveString("login_code", areaCode);
                Intent intent = new Intent(getContext(), RegisterAndLoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
            }
        } else {
            // A logged-out user in form 4 sends a successful retrieve event when a channel is
            // known, then is moved to LoginsFragment with the current code and number.
            if (form == 4 && !TextUtils.isEmpty(mChannel)) {//按当前登录方式统计找回结果
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", mChannel);
                tracker.addProperty("retrieveok", "true");
                tracker.addProperty("retrieveResult", "更换绑定");
                tracker.track();
            }
            LoginsFragment loginsFragment = LoginsFragment.newInstance(areaCode, phone);
            getFragmentActivity().replaceFragment(loginsFragment);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void showPasswordLoading() {
        // Starts the 60-second resend countdown and shows the toast for the path chosen by
        // bindMode.
        startCountDown();
        if (bindMode == 0) {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.a_0335));
        } else {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.a_0336));
        }
    }

    @Override
    public void showPasswordError() {
        ToastUtil.showToast(getContext(), ResUtil.getString(getContext(), R.string.a_2261));

        // Forms 5 and 6 just close the activity. Other forms record analytics for form 2, save the
        // number and code, close everything except RegisterAndLoginActivity and launch the main
        // screen.
        if (form == 5 || form == 6) {
            getFragmentActivity().finish();
        } else {
            if (form == 2 && !TextUtils.isEmpty(mChannel)) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", mChannel);
                tracker.addProperty("retrieveok", "true");
                tracker.addProperty("retrieveResult", "设置密码");
                tracker.track();
            }
            // Drops the first three characters when the number contains "+86", so "+8613812345678"
            // is saved as "13812345678".
            if (!TextUtils.isEmpty(this.phone) && this.phone.contains("+86")) {
                this.phone = phone.substring(3, this.phone.length());
            }
            MmkvHelper.saveString("login_phone", this.phone);
            MmkvHelper.saveString("login_code", areaCode);
            AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
            MainLauncher.launchMainActivity(getActivity());
        }
    }

    @Override
    public void showPasswordHint() {
        // Dismisses any earlier instance so only one hint dialog exists; both buttons simply close
        // it.
        if (changePhoneDialog != null && changePhoneDialog.isShowing()) {
            changePhoneDialog.dismiss();
            changePhoneDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.a_0112));
        // Shows areaCode and phone joined with nothing between them.
        builder.setContent(ResUtil.getString(R.string.a_1000148, areaCode + phone));
        builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changePhoneDialog != null) {
                    changePhoneDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_0339), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changePhoneDialog != null) {
                    changePhoneDialog.dismiss();
                }
            }
        });
        changePhoneDialog = builder.show();
    }

    @Override
    public void showCodeSent() {
    }

    @Override
    public void showChangeResult(ValidatePasswordResultEntity result) {
        if (result != null) {
            // Tells GeetestManager it is available only when the returned status is exactly 1; a
            // null result changes nothing.
            GeetestManager.getInstance().onAvailabilityChanged(result.getGeeStatus() == 1);
        }
    }

    @Override
    public void showVerifyResult(ValidatePasswordResultEntity result) {
        // In form 2, a retrieve event is sent before the result is read, even when the result is
        // null.
        if (form == 2 && !TextUtils.isEmpty(mChannel)) {//按当前登录方式统计找回结果
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("retrieve");
            tracker.addProperty("loginMode", mChannel);
            tracker.addProperty("retrieveok", "true");
            tracker.addProperty("retrieveResult", "设置密码");
            tracker.track();
        }

        if (result != null) {
            String use_type = result.getUse_type();
            // An empty use_type leads to no action; otherwise it is turned into an int with
            // ValueOf.toInt and routed.
            if (!TextUtils.isEmpty(use_type)) {
                int type = ValueOf.toInt(use_type);
                dispatchValidateResult(type, result);
            }
        }
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new AccountLoginPresenter();
    }


    /**
     * 根据verify返回的use_type字段进行跳转页面或显示弹窗
     */
    public final void dispatchValidateResult(int type, ValidatePasswordResultEntity resultEntity) {
        // 1 opens login with the returned bound number, 2 offers to rebind, 4 offers to look up
        // account info, 5 shows the limit dialog in form 1 and the register offer elsewhere, and 6
        // shows the limit dialog; any other value does nothing.
        switch (type) {
            case 1:
                openLoginsFragment(areaCode, resultEntity.getBind_user_unique_phone());
                break;
            case 2:
                showBindUserDialog(resultEntity);
                break;
            case 4:
                showFindInfoDialog(resultEntity);
                break;
            case 5:
                if (form == 1) {
                    showLimitDialog();
                } else {
                    showRegisterUserDialog(resultEntity);
                }
                break;
            case 6:
                showLimitDialog();
                break;
            default:
                break;

        }
    }


    public void showLimitDialog() {
        // Dismisses and drops an open limit dialog before making a new one.
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
            limitDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.a_1000144));
        builder.setContent(getResources().getString(R.string.a_1000145));
        builder.setNeutralButton(getResources().getString(R.string.a_1000146), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limitDialog != null) {
                    limitDialog.dismiss();
                }
                // The neutral button closes the dialog and puts the a_1000152 text on the
                // clipboard.
                copyToClipboardOf(ResUtil.getString(R.string.a_1000152));
            }
        });
        limitDialog = builder.show();
    }

    public final void showRegisterUserDialog(ValidatePasswordResultEntity resultEntity) {
        if (registerUserDialog != null) {
            registerUserDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000140));
        // The dialog text includes the registered username from the result.
        builder.setContent(ResUtil.getString(R.string.a_1000141, resultEntity.getRegister_user_username()));
        builder.setNegativeButton(getResources().getString(R.string.a_2409), v -> {
            if (registerUserDialog != null && registerUserDialog.isShowing()) {
                registerUserDialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1000142), v -> {
            if (registerUserDialog != null && registerUserDialog.isShowing()) {
                registerUserDialog.dismiss();
            }
            // Confirming opens a new form 4 screen with no phone, so its number field starts
            // empty.
            openPhoneFragment(4, null);
        });
        registerUserDialog = builder.show();
    }

    public final void showFindInfoDialog(ValidatePasswordResultEntity resultEntity) {
        if (findInfoDialog != null) {
            findInfoDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000133));
        builder.setContent(ResUtil.getString(R.string.a_1000134, resultEntity.getRegister_user_username()));
        builder.setNegativeButton(getResources().getString(R.string.a_2409), v -> {
            if (findInfoDialog != null && findInfoDialog.isShowing()) {
                findInfoDialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1000135), v -> {
            if (findInfoDialog != null && findInfoDialog.isShowing()) {
                findInfoDialog.dismiss();
            }
            // Confirming replaces this screen with FindInformationFragment built from the same
            // result.
            FindInformationFragment findInformationFragment = FindInformationFragment.newInstance(resultEntity);
            getFragmentActivity().replaceFragmentWithAnimation(findInformationFragment);
        });
        findInfoDialog = builder.show();
    }


    public final void showBindUserDialog(ValidatePasswordResultEntity resultEntity) {
        if (bindUserDialog != null) {
            bindUserDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000138));
        builder.setContent(ResUtil.getString(R.string.a_1000139, resultEntity.getBind_user_username()));
        builder.setNegativeButton(getResources().getString(R.string.a_2409), v -> {
            if (bindUserDialog != null && bindUserDialog.isShowing()) {
                bindUserDialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1000128), v -> {
            if (bindUserDialog != null && bindUserDialog.isShowing()) {
                bindUserDialog.dismiss();
            }
            // Confirming opens form 2 with the current phone, which is the number used in the
            // verify request (already without its prefix in form 2).
            openPhoneFragment(2, phone);
        });
        bindUserDialog = builder.show();
    }

    public final void openPhoneFragment(int type, String phone) {
        // Uses the animated replace; openLoginsFragment below uses the plain replace.
        BindPhoneFragment bindPhoneFragment = BindPhoneFragment.newInstanceWithPhone(type, phone);
        getFragmentActivity().replaceFragmentWithAnimation(bindPhoneFragment);
    }

    public final void openLoginsFragment(String areaCode, String phone) {
        LoginsFragment loginsFragment = LoginsFragment.newInstance(areaCode, phone);
        getFragmentActivity().replaceFragment(loginsFragment);
    }


    public final void copyToClipboardOf(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getFragmentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and carries only the plain text.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public void reportRetrieveCancel() {
        // Sends a retrieve event with retrieveok "false" on back, labelled by form (4 or 2) and
        // only when a channel is known; other forms send nothing.
        if (form == 4) {//按当前登录方式统计返回操作
            if (!TextUtils.isEmpty(mChannel)) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", mChannel);
                tracker.addProperty("retrieveok", "false");
                tracker.addProperty("retrieveResult", "更换绑定");
                tracker.track();
            }
        } else if (form == 2) {//按当前登录方式统计返回操作
            if (!TextUtils.isEmpty(mChannel)) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", mChannel);
                tracker.addProperty("retrieveok", "false");
                tracker.addProperty("retrieveResult", "设置密码");
                tracker.track();
            }
        }
    }

    @Override
    public boolean isAlived() {
        // Reports whether this fragment is currently added to an activity.
        return isAdded();
    }

    /**
     * 开启定时器
     */
    public final void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down 60 seconds in 1-second ticks. With 45000 ms left the button shows "45s" and
        // stays disabled until onFinish turns it back on and restores its text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getCodeText != null) {
                    getCodeText.setEnabled(false);
                    getCodeText.setTextColor(Color.parseColor("#ff22ffa8"));
                    getCodeText.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                if (getCodeText != null) {
                    getCodeText.setEnabled(true);
                    getCodeText.setTextColor(Color.parseColor("#ffffffff"));
                    getCodeText.setText(getString(R.string.a_0327));
                }
            }
        }.start();
    }

    /**
     * 取消定时器
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel does not call onFinish, so it is called here to reset the button right away.
            countDownTimer.onFinish();
        }
    }

    public final void showChangeBindDialog() {
        // Dismisses and drops an open confirm dialog before making a new one.
        if (changeBindDialog != null && changeBindDialog.isShowing()) {
            changeBindDialog.dismiss();
            changeBindDialog = null;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.a_0112));
        builder.setContent("更改绑定手机号后，实名认证、提现等功能关联的手机号将会被新手机号替换，请确认是否继续更换绑定手机号");
        builder.setNegativeButton("我再想想", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changeBindDialog != null) {
                    changeBindDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton("继续绑定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changeBindDialog != null) {
                    changeBindDialog.dismiss();
                }
                // Uses form, userId, areaCode, phone and verifyCode as they are when confirm is
                // tapped, so edits made while the dialog is open are sent too.
                presenter.changePassword(form, userId, areaCode, phone, verifyCode, 2);
            }
        });

        changeBindDialog = builder.show();
    }

    /**
     * Holds the confirm dialog for form 5; showChangeBindDialog replaces it on each call.
     */
    public CommonDialog changeBindDialog = null;
}
