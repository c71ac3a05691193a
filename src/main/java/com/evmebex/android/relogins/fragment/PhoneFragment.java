/*
 * Drives a phone-number screen where a typed or stored number, joined to an area code, passes
 * GeetestManager verification before a presenter call, and the presenter answers through the
 * PasswordView callbacks implemented here. Taps go through onViewClick: the send-code and
 * one-click buttons resolve phone and mAreaCode, set mType to 0 or 1, and call verifyPhone once
 * verification returns its challenge, validate and seccode strings, while the next button calls
 * checkPassword. Typing a legal number saves it and the area code under "login_phone" and
 * "login_code" in MmkvHelper and calls checkCode, and initViews reads those keys back on a later
 * visit. showChangeResult keeps the entity that isPasswordSet reads, showPasswordLoading starts a
 * 60-second countdown on the send-code label, and showCodeSent swaps this fragment for
 * RePassWordFragment.
 */
package com.evmebex.android.relogins.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.EditTextFormator;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.activity.SelectCountryActivity;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.android.widgets.DrawableTextView;
import com.evmebex.oss.R;
import com.evmebex.widgets.ClearEditText;
import com.evmebex.widgets.TitleBarWhite;

import app.cache.MmkvHelper;
import app.chat.support.KeyboardUtils2;
import app.login.contract.PasswordPresenter;
import app.login.contract.PasswordView;
import app.account.presenter.AccountLoginPresenter;
import app.login.helper.GeetestManager;

public class PhoneFragment extends BaseMvpFragment<PasswordView, PasswordPresenter> implements PasswordView, View.OnClickListener {

    public static final String TAG = PhoneFragment.class.getSimpleName();

    //密码登录
    public int mType;//0:发送验证码操作，1:一键验证操作
    /**
     * Stays null until showChangeResult runs, and isPasswordSet treats null as no password set, so
     * the send-code button is refused until a result has arrived.
     */
    public ValidatePasswordResultEntity mValidateResult;

    //下一步操作
    public int mForm;
    /**
     * Area code that is joined directly in front of the phone when calling the presenter, with no
     * separator, e.g. "+44" and "7700900123" become "+447700900123". initViews overwrites the
     * argument value twice, first from MmkvHelper and then from resolveAreaCode, and the country
     * picker replaces it again.
     */
    public String mAreaCode;

    public DrawableTextView countryCodeView;
    public TextView sendCodeView;
    public TextView labelView;
    public TextView nextView;
    public TextView oneClickView;
    public ClearEditText phoneInput;
    public ClearEditText passwordInput;
    public ClearEditText codeInput;
    public View dividerView;
    public TextView subtitleText;
    public TitleBarWhite titleBar;

    /**
     * Holds at most one running timer, because startCountDown cancels the previous one before it
     * creates a new one.
     */
    public CountDownTimer mCountDownTimer = null;

    /**
     * Number sent to the presenter and passed on to RePassWordFragment; each click branch sets it
     * again before it is used.
     */
    public String phone;
    /**
     * savedPhone and savedCode are read from MmkvHelper only in forms 3 and 6, and savedCode is
     * applied only in form 6.
     */
    public String savedPhone;
    public String savedCode;
    /**
     * Filled from codeInput, not passwordInput, when the next button is tapped.
     */
    public String mPassword;

    /**
     * Only "mForm" is put into the arguments, so the other keys that onCreate reads come back null
     * unless the caller adds them.
     */
    public static PhoneFragment newInstance(int form) {
        final PhoneFragment fragment = new PhoneFragment();
        final Bundle args = new Bundle();
        args.putInt("mForm", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate depends on the arguments being set, as newInstance does.
        mForm = getArguments().getInt("mForm");
        phone = getArguments().getString("mPhone");
        getArguments().getString("mUserId");
        getArguments().getString("mChannel");
        mAreaCode = getArguments().getString("mAreaCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set up here and reset in onDestroyView, so the verifier's lifetime matches the
        // fragment's view.
        GeetestManager.getInstance().init(getActivity());
        final View view = inflater.inflate(R.layout.login_phone_fragment2, container, false);
        countryCodeView = (DrawableTextView) view.findViewById(R.id.dt_phone);
        countryCodeView.setOnClickListener(this);
        sendCodeView = (TextView) view.findViewById(R.id.tv_get_num);
        sendCodeView.setOnClickListener(this);
        labelView = (TextView) view.findViewById(R.id.tip);
        oneClickView = (TextView) view.findViewById(R.id.one_click_btn_tv);
        oneClickView.setOnClickListener(this);
        nextView = (TextView) view.findViewById(R.id.next_btn);
        nextView.setOnClickListener(this);
        phoneInput = (ClearEditText) view.findViewById(R.id.accout_et);
        codeInput = (ClearEditText) view.findViewById(R.id.vifycode_et);
        passwordInput = (ClearEditText) view.findViewById(R.id.password);
        dividerView = view.findViewById(R.id.line1);
        subtitleText = (TextView) view.findViewById(com.evmebex.reactnative.R.id.tv_show);
        titleBar = (TitleBarWhite) view.findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here because onCreateView has already bound every view field it touches.
        initViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer before the view goes away; cancelCountDown also runs onFinish, which
        // puts the send-code label back to its idle state.
        cancelCountDown();
        GeetestManager.getInstance().reset();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tv_get_num) {
            // Send-code is allowed only when the last showChangeResult entity has use_type 1;
            // otherwise the branch stops with a toast.
            if (!isPasswordSet()) {
                ToastUtil.s("当前手机号未设置密码、请使用验证码登陆");
                return;
            }
            // Forms 3 and 6 use the number stored by requestCode instead of the input. If nothing
            // is stored, phone keeps its earlier value, such as the "mPhone" argument or the
            // result of a previous tap.
            if (mForm == 3 || mForm == 6) {
                savedPhone = MmkvHelper.getStringOrDefault("login_phone", "");
                savedCode = MmkvHelper.getStringOrDefault("login_code", "");
                if (!TextUtils.isEmpty(savedPhone)) {
                    phone = savedPhone;
                }
            } else {
                phone = phoneInput.getText().toString().trim();
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0450));
                return;
            }
            if (mForm == 6) {
                // Form 6 takes the stored code when one exists, and every other form swaps a_1314
                // for a_2334.
                if (!TextUtils.isEmpty(savedCode)) {
                    mAreaCode = savedCode;
                }
            } else {
                if (mAreaCode.equals(ResUtil.getString(R.string.a_1314))) {
                    mAreaCode = ResUtil.getString(R.string.a_2334);
                }
            }

            // Form 2 drops the first three characters, e.g. "0011234567" becomes "1234567". It
            // needs at least three characters, or substring throws. The form-2 callback then sends
            // this number without mAreaCode.
            if (mForm == 2) {
                phone = phone.substring(3, phone.length());
            }

            // Numbers are checked for legality only when the area code equals a_2334; any other
            // area code goes straight to verification.
            if (!TextUtils.isEmpty(mAreaCode) && mAreaCode.equals(ResUtil.getString(R.string.a_2334))) {
                if (!StringUtils.isMobileNumLegalNew(mAreaCode, phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                    return;
                }
            }
            // Set before verification starts, because the callback reads it through getType and
            // showPasswordLoading uses it to choose its toast.
            mType = 0;
            GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
                @Override
                public void onVerifyResult(String challenge, String validate, String seccode) {
                    // The callback reads form, phone, area code and type through the static
                    // getters at the time verification finishes. All four presenter getters return
                    // the same presenter, so the branches differ only in whether the area code is
                    // prefixed.
                    showLoading();
                    if (getForm(PhoneFragment.this) == 2) {
                        ((PasswordPresenter) getSendCodePresenter(PhoneFragment.this)).verifyPhone(getPhone(PhoneFragment.this), getType(PhoneFragment.this), challenge, validate, seccode);
                    } else {
                        ((PasswordPresenter) getVerifyPresenter(PhoneFragment.this)).verifyPhone(getAreaCode(PhoneFragment.this) + getPhone(PhoneFragment.this), getType(PhoneFragment.this), challenge, validate, seccode);
                    }
                }
            });

        } else if (v.getId() == R.id.dt_phone) {
            // Before the country picker opens, pending password state is submitted and any
            // countdown is stopped. The untrimmed input text is kept in phone, and request code 1
            // pairs with the check in onActivityResult.
            submitPassword();
            cancelCountDown();
            // 获取地区参数
            if (phoneInput != null) {
                Editable phoneNumber = phoneInput.getText();
                if (phoneNumber != null) {
                    phone = phoneNumber.toString();
                }
            }
            Intent intent = new Intent(getContext(), SelectCountryActivity.class);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.one_click_btn_tv) {// 一键验证
            // Follows the send-code branch, but first calls submitPassword, skips the
            // isPasswordSet check and sets mType to 1 instead of 0.
            submitPassword();
            if (mForm == 3 || mForm == 6) {
                savedPhone = MmkvHelper.getStringOrDefault("login_phone", "");
                savedCode = MmkvHelper.getStringOrDefault("login_code", "");
                if (!TextUtils.isEmpty(savedPhone)) {
                    phone = savedPhone;
                }
            } else {
                phone = phoneInput.getText().toString().trim();
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0450));
                return;
            }
            if (mForm == 6) {
                if (!TextUtils.isEmpty(savedCode)) {
                    mAreaCode = savedCode;
                }
            } else {
                if (mAreaCode.equals(ResUtil.getString(R.string.a_1314))) {
                    mAreaCode = ResUtil.getString(R.string.a_2334);
                }
            }

            if (mForm == 2) {
                phone = phone.substring(3, phone.length());
            }

            if (!TextUtils.isEmpty(mAreaCode) && mAreaCode.equals(ResUtil.getString(R.string.a_2334))) {
                if (!StringUtils.isMobileNumLegalNew(mAreaCode, phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                    return;
                }
            }
            mType = 1;
            GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
                @Override
                public void onVerifyResult(String challenge, String validate, String seccode) {
                    showLoading();
                    if (getForm(PhoneFragment.this) == 2) {
                        ((PasswordPresenter) getOneClickPresenter(PhoneFragment.this)).verifyPhone(getPhone(PhoneFragment.this), getType(PhoneFragment.this), challenge, validate, seccode);
                    } else {
                        ((PasswordPresenter) getChangePresenter(PhoneFragment.this)).verifyPhone(getAreaCode(PhoneFragment.this) + getPhone(PhoneFragment.this), getType(PhoneFragment.this), challenge, validate, seccode);
                    }
                }
            });
        } else if (v.getId() == R.id.next_btn) {// 下一步
            // The next button applies the a_1314 to a_2334 swap whatever the form, and always
            // reads the phone from the input instead of storage.
            if (mAreaCode.equals(ResUtil.getString(R.string.a_1314))) {
                mAreaCode = ResUtil.getString(R.string.a_2334);
            }
            phone = phoneInput.getText().toString().trim();
            mPassword = codeInput.getText().toString();
            if (StringUtils.isEmpty(phone)) {
                ToastUtil.showToast(ResUtil.getString(getContext(), R.string.a_1625));
                return;
            }
            if (StringUtils.isEmpty(mPassword)) {
                ToastUtil.showToast(ResUtil.getString(getContext(), R.string.a_1624));
                return;
            }
            showLoading();
            // Both fields must be non-empty before loading starts; the area code and the number go
            // to checkPassword as one string.
            presenter.checkPassword(mAreaCode + phone, mPassword);
        }
    }

    /**
     * Order matters here. The filter uses the argument area code before MmkvHelper overwrites it
     * at the later assignment, requestCode runs with the stored area code, and resolveAreaCode
     * replaces mAreaCode only at the end.
     */
    public final void initViews() {
        updatePhoneFilter();
        subtitleText.setText("忘记密码");
        nextView.setText(R.string.a_2260);
        dividerView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mAreaCode)) {
            countryCodeView.setText(mAreaCode);
        }
        titleBar.setLeftImageVisiable(true);
        titleBar.setDarkStyle(true);
        titleBar.setLineVisibility(View.VISIBLE);
        // The back arrow finishes the host activity instead of popping the fragment.
        titleBar.setUpLeftImage(() -> {
            getFragmentActivity().finish();
            return false;
        });
        EditTextFormator.formatPhoneEditText(phoneInput);
        KeyboardUtils2.hideKeyboard(phoneInput);
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mAreaCode = MmkvHelper.getString("login_code");
        phone = MmkvHelper.getString("login_phone");
        // Skips an empty stored number and one that is exactly "+", since "+".contains("+") is
        // true.
        if (!TextUtils.isEmpty(phone) && !"+".contains(phone)) {
            // The text is set before the watcher is attached, so it does not fire for this
            // prefill, and requestCode is called directly instead.
            phoneInput.setText(phone);
            requestCode(phone);
        }
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. It derives mAreaCode and sets the next button only while
                // mAreaCode is empty, so once a non-empty area code is assigned, later edits just
                // call requestCode.
                if (s == null) {
                    return;
                }
                String content = phoneInput.getText().toString();
                if (TextUtils.isEmpty(mAreaCode)) {
                    String countryCode = countryCodeView.getText().toString();
                    if (content != null) {
                        if (mForm == 3 || mForm == 6) {
                            mAreaCode = ResUtil.getString(R.string.a_2334);
                        } else {
                            mAreaCode = countryCode;
                        }
                    }

                    // When the country text equals a_2334, at least 11 characters are needed to
                    // enable next, e.g. length 11 > 10. Any other code needs only 4.
                    if (countryCode.equals(ResUtil.getString(R.string.a_2334))) {
                        if (content.length() > 10) {
                            nextView.setClickable(true);
                            nextView.setBackgroundResource(R.drawable.login_next_btn);
                        } else {
                            nextView.setClickable(false);
                            nextView.setBackgroundResource(R.drawable.login_next_btn_default);
                        }
                    } else {
                        if (content.length() > 3) {
                            nextView.setClickable(true);
                            nextView.setBackgroundResource(R.drawable.login_next_btn);
                        } else {
                            nextView.setClickable(false);
                            nextView.setBackgroundResource(R.drawable.login_next_btn_default);
                        }
                    }
                }
                // Called on each edit, so every keystroke that leaves a legal number saves it
                // again and repeats checkCode.
                requestCode(content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeInput.setOnAddClick(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClear() {

            }
        });
        // Shows the area code read from MmkvHelper; if it is empty, the label keeps the argument
        // value or the layout text.
        if (!TextUtils.isEmpty(mAreaCode)) {
            countryCodeView.setText(mAreaCode);
        }
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                // With an empty phone field, next stays disabled; otherwise the code needs more
                // than 3 characters, e.g. 4 characters enables it.
                if (StringUtils.isEmptyOrNullStr(phoneInput.getText().toString())) {
                    nextView.setClickable(false);
                    nextView.setBackgroundResource(R.drawable.login_next_btn_default);
                } else {
                    if (s.length() > 3) {
                        nextView.setClickable(true);
                        nextView.setBackgroundResource(R.drawable.login_next_btn);
                    } else {
                        nextView.setClickable(false);
                        nextView.setBackgroundResource(R.drawable.login_next_btn_default);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAreaCode = resolveAreaCode();
    }

    /**
     * Returns null only when the country label or its text is missing. Forms 3 and 6 always get
     * a_2334, and every other form gets the label text, which may be empty.
     */
    public final String resolveAreaCode() {
        String areaCode = null;
        if (countryCodeView == null || countryCodeView.getText() == null || countryCodeView.getText().toString() == null) {
            return areaCode;
        }
        String countryCode = countryCodeView.getText().toString();
        if (mForm == 3 || mForm == 6) {
            areaCode = ResUtil.getString(R.string.a_2334);
        } else {
            areaCode = countryCode;
        }
        return areaCode;
    }

    public final void updatePhoneFilter() {
        // The a_2334 area code is compared ignoring case and caps input at 11 characters, while
        // any other code allows 20. setFilters replaces the input's whole filter array.
        if (ResUtil.getString(R.string.a_2334).equalsIgnoreCase(mAreaCode)) {
            if (phoneInput != null) {
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});}
        } else {
            if (phoneInput != null) {
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }

    public final boolean isPasswordSet() {
        // A null entity or an empty use_type counts as 0, and only a use_type that parses to 1
        // returns true, so "2" returns false.
        int is_pwd_set = mValidateResult == null || StringUtils.isEmptyOrNullStr(mValidateResult.getUse_type()) ? 0 : ValueOf.toInt(mValidateResult.getUse_type());
        if (is_pwd_set == 1) {
            return true;
        }
        return false;
    }

    @Override
    public PasswordPresenter createPresenter() {
        // This instance is the presenter that all four static presenter getters return.
        return new AccountLoginPresenter();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean isAlived() {
        // Reports the view as alive while the fragment is attached to an activity.
        return isAdded();
    }

    public final void showPhone(String phone) {
        if (phoneInput != null && phoneInput.getText() != null && phoneInput.getText().toString() != null) {
            // The argument is the area code (onActivityResult passes mAreaCode) and is checked
            // against the current input. Only the button background changes here, not whether it
            // can be clicked.
            if (StringUtils.isMobileNumLegalNew(phone, phoneInput.getText().toString())) {
                nextView.setBackgroundResource(R.drawable.login_next_btn);
            } else {
                nextView.setBackgroundResource(R.drawable.login_next_btn_default);
            }
        }
        if (countryCodeView != null) {
            countryCodeView.setText(phone);
        }
    }

    public final void submitPassword() {
        // The presenter can be null, so the call is guarded.
        if (presenter != null) {
            presenter.submitPassword();
        }
    }

    public final void requestCode(String phone) {
        // Saves the validated argument, the same number passed to checkCode.
        if (StringUtils.isMobileNumLegalNew(mAreaCode, phone)) {
            MmkvHelper.saveString("login_phone", phone);
            MmkvHelper.saveString("login_code", mAreaCode);
            if (presenter != null) {
                presenter.checkCode(mAreaCode + phone, "1");
            }
        }
    }

    @Override
    public void showChangeResult(ValidatePasswordResultEntity value) {
        // The value is stored even when it is null, which makes isPasswordSet false again. The
        // availability flag is passed on only for a non-null entity.
        mValidateResult = value;
        if (value != null) {
            GeetestManager.getInstance().onAvailabilityChanged(value.getGeeStatus() == 1);
        }
    }

    @Override
    public void showPasswordLoading() {
        // The toast depends on mType as set by the last click: 0 shows a_0335 and anything else
        // shows a_0336.
        startCountDown();
        if (mType == 0){
            ToastUtil.showToast(getContext(), getResources().getString(R.string.a_0335));
        } else {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.a_0336));
        }
    }

    @Override
    public void showPasswordError() {

    }

    @Override
    public void showVerifyResult(ValidatePasswordResultEntity result) {
        
    }

    @Override
    public void showPasswordHint() {

    }

    @Override
    public void showCodeSent() {
        // Type 7 is forwarded to RePassWordFragment.
        goToNext(7);
    }

    /**
     * The parameter hides the mType field, so the argument is what goes to newInstance, together
     * with the current mAreaCode and phone.
     */
    public final void goToNext(int mType) {
        RePassWordFragment fragment = RePassWordFragment.newInstance(mType, mAreaCode, phone);
        getFragmentActivity().replaceFragmentWithAnimation(fragment);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The match on request code 1 pairs with the picker launch. The returned code gets a "+"
        // prefix, e.g. "44" becomes "+44", before the filter and label are updated.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                mAreaCode = "+" + bundle.getString("return_code");
                updatePhoneFilter();
                showPhone(mAreaCode);
            }
        }
    }
    /********************倒计时*********************/
    public final void startCountDown() {
        // Cancelling first keeps two timers from writing to sendCodeView at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Counts 60000 ms in 1000 ms ticks. Integer division truncates the label, so 45999 ms left
        // shows "45s", and the label stays disabled until onFinish.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (sendCodeView != null) {
                    sendCodeView.setEnabled(false);
                    sendCodeView.setTextColor(Color.parseColor("#ff22ffa8"));
                    sendCodeView.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (sendCodeView != null) {
                    sendCodeView.setEnabled(true);
                    sendCodeView.setTextColor(Color.parseColor("#ffffffff"));
                    sendCodeView.setText(getString(R.string.a_0327));
                }
            }
        }.start();
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so it is called here to re-enable the label
     * and restore its text.
     */
    public final void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }
    /**************entity & getter******************/

    public static int getType(PhoneFragment phoneFragment) {
        // These static accessors let the anonymous verification callbacks read the fields as they
        // are when verification returns.
        return phoneFragment.mType;
    }

    public static int getForm(PhoneFragment phoneFragment) {
        return phoneFragment.mForm;
    }

    public static String getPhone(PhoneFragment phoneFragment) {
        return phoneFragment.phone;
    }

    public static String getAreaCode(PhoneFragment phoneFragment) {
        return phoneFragment.mAreaCode;
    }
    
    /**
     * All four getters return the same presenter field typed as MvpPresenter, so callers cast it
     * to PasswordPresenter.
     */
    public static MvpPresenter getSendCodePresenter(PhoneFragment phoneFragment) {
        return phoneFragment.presenter;
    }

    public static MvpPresenter getVerifyPresenter(PhoneFragment phoneFragment) {
        return phoneFragment.presenter;
    }

    public static MvpPresenter getOneClickPresenter(PhoneFragment phoneFragment) {
        return phoneFragment.presenter;
    }

    public static MvpPresenter getChangePresenter(PhoneFragment phoneFragment) {
        return phoneFragment.presenter;
    }
    
}
