/*
 * A fragment that verifies a phone number by SMS code and then acts on it: it finishes setting a
 * password, calls the presenter's changePassword, or moves to the login screen, depending on the
 * integer form argument (values 1 to 6 are handled). onCreate reads the arguments, onCreateView
 * binds the views, and onActivityCreated runs initView, which styles the screen for the form and
 * attaches the watchers that enable the next button. Both code buttons run a human check through
 * GeetestManager before calling presenter.verifyPhone. The next button calls changePassword or
 * sendCode. The presenter answers through the PasswordView callbacks, which start the countdown,
 * show dialogs, save login_phone and login_code through MmkvHelper, and replace fragments or
 * activities. The mutable fields phone, areaCode, savedPhone and verifyAction are written by click
 * handlers and read later inside asynchronous callbacks, so the last tap decides what those
 * callbacks send.
 */
package com.evmebex.android.relogins.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.evmebex.android.main.activity.MainActivity;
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
import app.config.UserSession;
import app.login.contract.PasswordPresenter;
import app.login.contract.PasswordView;
import app.login.helper.GeetestManager;
import app.login.helper.MainLauncher;
import app.account.presenter.AccountLoginPresenter;
import app.chat.support.KeyboardUtils2;

/**
 * desc   : 设置密码与换绑手机界面
 */
public class UpdataPassWordFragment extends BaseMvpFragment<PasswordView, PasswordPresenter> implements PasswordView, View.OnClickListener {
    /**
     * Returned by getFragmentTag as this fragment's identifier.
     */
    public static final String TAG = UpdataPassWordFragment.class.getSimpleName();

    public ImageView mBackIv;
    public TextView mTitleTv;

    /**
     * This code is prefixed to the phone in most presenter calls. It starts from the mAreaCode
     * argument, and is then overwritten by getAreaCode, the phone watcher, the country picker
     * result, or the saved login_code in form 6.
     */
    public String areaCode; // 国家码
    public DrawableTextView mCodeTv11;
    public ClearEditText phoneEdit;
    public ClearEditText codeEdit;
    public ClearEditText passwordEdit;

    public TextView mSendCodeTv;
    public ImageView mEyelIv;
    public TextView hintText;
    public TextView secondaryButton;
    public TextView nextButton;

    public View extraView;
    public TextView tipText;
    public TextView tipTitleText;

    /**
     * savedPhone is filled from the session in initView for forms 3, 5 and 6, and from the stored
     * login_phone when a code button is tapped in forms 3 and 6. The next button prefers it over
     * the field text in those forms.
     */
    public String phone, savedPhone; // 绑定的手机号
    public String savedCode; // 上次登录保存的国家码
    /**
     * Set to 0 by the send-code button and 1 by the secondary code button before verification
     * starts. It is passed to verifyPhone and also picks the toast in showPasswordLoading.
     */
    public int verifyAction;
    public String loginMode;
    public String userId; // 绑定的id
    /**
     * Selects the screen variant. initView, the click handlers and the result callbacks each
     * branch on it, so a new value must be handled in all of them or it falls through to default
     * behaviour.
     */
    public int form;
    public String verifyCode; // 验证码

    public RelativeLayout mRel_all;

    public CommonDialog passwordHintDialog;
    public CommonDialog copyDialog;
    public CommonDialog findAccountDialog;
    public CommonDialog bindDialog;
    public CommonDialog registerDialog;

    /**
     * True means the password is masked, matching the PasswordTransformationMethod that initView
     * installs. The eye button flips it.
     */
    public boolean ifCodeEye = true;

    @Override
    public PasswordPresenter createPresenter() {
        return new AccountLoginPresenter();
    }

    /**
     * Builds an instance carrying only form and phone. userId and loginMode stay null in it, so
     * every analytics branch that requires loginMode is skipped on screens opened this way.
     */
    public static UpdataPassWordFragment newInstanceWithForm(int form, String phone) {
        UpdataPassWordFragment fragment = new UpdataPassWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mForm", form);
        bundle.putString("mPhone", phone); // 手机号
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The channel argument becomes loginMode in onCreate. The analytics events in
     * reportRetrieveResult, showVerifyResult, showPasswordError and hideLoading only fire when it
     * is non-empty.
     */
    public static UpdataPassWordFragment newInstance(int form, String phone, String userId, String channel) {
        UpdataPassWordFragment fragment = new UpdataPassWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mForm", form);
        bundle.putString("mPhone", phone); // 手机号
        bundle.putString("mUserId", userId); // 用户ID
        bundle.putString("mChannel", channel); // 登录方式
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the running resend timer so that startCountDown can cancel it and cancelCountDown can
     * stop it; onDestroyView relies on the latter.
     */
    public CountDownTimer countDownTimer = null;

    @Override
    public void showError(final String error) {
        ToastUtil.showToast(getContext(), error);
    }

    @Override
    public void showCodeSent() {
    }

    @Override
    public void showPasswordLoading() {
        // The countdown starts here, so the resend button only locks after the presenter reports
        // success, not when it is tapped. verifyAction 0 means the send-code button started the
        // flow, so a_0335 is shown; any other value shows a_0336.
        startCountDown();
        if (verifyAction == 0) {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.a_0335));
        } else {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.a_0336));
        }
    }

    @Override
    public void showPasswordHint() {
        // Only a dialog that is still showing is dismissed and dropped before the new one replaces
        // the field. Both buttons just dismiss it.
        if (passwordHintDialog != null && passwordHintDialog.isShowing()) {
            passwordHintDialog.dismiss();
            passwordHintDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.a_0112));
        // If areaCode is still null here, string concatenation renders it as the text "null" in
        // front of the number.
        builder.setContent(ResUtil.getString(R.string.a_1000148, areaCode + phone));
        builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != passwordHintDialog)
                    passwordHintDialog.dismiss();
            }

        });
        builder.setPositiveButton(getResources().getString(R.string.a_0339), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != passwordHintDialog)
                    passwordHintDialog.dismiss();
            }
        });
        passwordHintDialog = builder.show();
    }

    public void reportRetrieveResult() {
        // Runs only from the back handler, so it records an unfinished retrieval as retrieveok
        // false. Forms other than 2 and 4, and an empty loginMode, record nothing.
        if (form == 4) {
            if (!TextUtils.isEmpty(loginMode)) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("retrieve");
                sensorsTracker.addProperty("loginMode", loginMode);
                sensorsTracker.addProperty("retrieveok", "false");
                sensorsTracker.addProperty("retrieveResult", "更换绑定");
                sensorsTracker.track();
            }
        } else if (form == 2) {
            if (!TextUtils.isEmpty(loginMode)) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("retrieve");
                sensorsTracker.addProperty("loginMode", loginMode);
                sensorsTracker.addProperty("retrieveok", "false");
                sensorsTracker.addProperty("retrieveResult", "设置密码");
                sensorsTracker.track();
            }
        }
    }

    public final String getAreaCode() {
        // Returns null when the label or its text is missing, and callers assign that null into
        // areaCode. Forms 3 and 6 ignore the label and always use a_2334. Every other form copies
        // whatever the label shows, which in form 2 is the a_1314 placeholder.
        if (null != mCodeTv11 && null != mCodeTv11.getText() && null != mCodeTv11.getText().toString()) {
            if (form == 3 || form == 6) {
                areaCode = ResUtil.getString(R.string.a_2334);
            } else {
                areaCode = mCodeTv11.getText().toString();
            }
            return areaCode;
        } else {
            return null;
        }
    }

    public final void initView() {
        // This runs before getAreaCode at the end of the method, so it sees the argument value.
        // For instances built by the factories that value is null; equalsIgnoreCase(null) is
        // false, and the 20-character limit applies.
        setPhoneEditTextFilter();

        mBackIv.setVisibility(View.VISIBLE);
        switch (form) {
            case 1:
                mTitleTv.setText(R.string.a_2260);
                nextButton.setText(R.string.a_2259);
                // "+".contains(phone) is true only for "" or "+", so this skips empty numbers and
                // a bare plus sign.
                if (!TextUtils.isEmpty(phone) && !"+".contains(phone)) {
                    phoneEdit.setText(phone);
                    checkPhoneCode(phone);
                }
                if (!TextUtils.isEmpty(areaCode)) {
                    mCodeTv11.setText(areaCode);
                }
                break;
            case 2:
                mTitleTv.setText(R.string.a_0477);
                // Removing the drawables and disabling clicks stops the country picker from
                // opening. setClickable(false) must follow the setOnClickListener call in
                // onCreateView, because registering a listener marks the view clickable again.
                mCodeTv11.setCompoundDrawables(null, null, null, null);
                mCodeTv11.setText(R.string.a_1314);
                mCodeTv11.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                mCodeTv11.setClickable(false);

                // Both branches run the same statements, so any non-empty phone, even "+", is
                // shown with the a_2334 prefix. The click handlers later drop the first three
                // characters of this text for form 2.
                if (!TextUtils.isEmpty(phone) && !"+".contains(phone)) {
                    phoneEdit.setText(ResUtil.getString(R.string.a_2334) + phone);
                    checkPhoneCode(phoneEdit.getText().toString());
                } else if (!TextUtils.isEmpty(phone)) {
                    phoneEdit.setText(ResUtil.getString(R.string.a_2334) + phone);
                    checkPhoneCode(phoneEdit.getText().toString());
                }
                phoneEdit.setEnabled(false);
                phoneEdit.setFocusable(false);
                phoneEdit.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                nextButton.setText(R.string.a_0477);
                break;
            case 3:
            case 6:
                mTitleTv.setText(R.string.a_2259);
                nextButton.setText(R.string.a_2259);
                mCodeTv11.setCompoundDrawables(null, null, null, null);
                mCodeTv11.setText(R.string.a_1314);
                mCodeTv11.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                mCodeTv11.setClickable(false);

                // When logged in, the field shows the masked session phone, and the raw value
                // stays in savedPhone for the next button. Otherwise the phone argument is shown
                // as is, which may be null.
                if (UserSession.isLoggedIn()) {
                    savedPhone = UserSession.getUniquePhone();
                    if (!StringUtils.isEmpty(savedPhone) && !"+".contains(savedPhone)) {
                        // 中间四位打码显示
                        String maskedPhone = savedPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        // For example 12345678901 becomes 123****8901. Text without a run of 3+4+4
                        // digits is shown unchanged.
                        phoneEdit.setText(maskedPhone);
                        checkPhoneCode(maskedPhone);
                    }
                } else {
                    phoneEdit.setText(phone);
                    checkPhoneCode(phone);
                }
                phoneEdit.setTextColor(ResUtil.getColor(R.color.color_B8BDC6));
                phoneEdit.setEnabled(false);
                phoneEdit.setFocusable(false);
                break;
            case 4:
                // Form 4 recolors the screen for a dark background. Unlike forms 2, 3 and 6, it
                // keeps the country label tappable.
                mRel_all.setBackgroundResource(R.drawable.login_register_loginbg);
                Drawable drawable = getResources().getDrawable(R.drawable.btn_login_icon_login);
                mCodeTv11.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                mCodeTv11.setTextColor(ResUtil.getColor(R.color.white));
                mBackIv.setImageResource(R.drawable.iv_back_white);

                tipTitleText.setTextColor(ResUtil.getColor(R.color.white));
                hintText.setTextColor(ResUtil.getColor(R.color.white));

                mTitleTv.setText(R.string.a_3000041);
                mTitleTv.setTextColor(ResUtil.getColor(R.color.white));

                secondaryButton.setTextColor(ResUtil.getColor(R.color.color_71ECBB));
                nextButton.setText(R.string.a_3000043);
                nextButton.setTextColor(ResUtil.getColor(R.color.color_0C6D5C));

                extraView.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                // areaCode here is still the argument value. For factory-built instances it is
                // null, so the label keeps its layout text.
                if (!TextUtils.isEmpty(areaCode)) {
                    mCodeTv11.setText(areaCode);
                }
                tipText.setTextColor(ResUtil.getColor(R.color.white));
                tipText.setText(ResUtil.getString(R.string.a_3000042));

                mSendCodeTv.setBackgroundResource(R.drawable.btn_akey_login_text);
                mSendCodeTv.setTextColor(ResUtil.getColor(R.color.white));
                hintText.setTextColor(ResUtil.getColor(R.color.white));

                break;
            case 5:
                mRel_all.setBackgroundResource(R.color.white);
                tipTitleText.setTextColor(ResUtil.getColor(R.color.color_666666));
                mTitleTv.setText(R.string.a_1000130);
                nextButton.setText(R.string.a_1000132);

                extraView.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(areaCode)) {
                    mCodeTv11.setText(areaCode);
                }

                // Form 5 leaves the phone field editable and only states the current bound number
                // in tipText, masked the same way as in forms 3 and 6.
                if (UserSession.isLoggedIn()) {
                    savedPhone = UserSession.getUniquePhone();
                    if (!StringUtils.isEmpty(savedPhone) && !"+".contains(savedPhone)) {
                        String maskedPhone = savedPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        tipText.setText(ResUtil.getString(R.string.a_1000131, maskedPhone));
                    }
                } else {
                    tipText.setText(ResUtil.getString(R.string.a_1000143));
                }

                break;
            default:
                break;
        }

        // This overrides the clickable flag set by registering the listener in onCreateView. The
        // button stays inert until one of the watchers below turns it back on.
        nextButton.setClickable(false);

        // The formatting helper is attached before this method's own phone watcher is added.
        EditTextFormator.formatPhoneEditText(phoneEdit);
        KeyboardUtils2.hideKeyboard(phoneEdit);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == s)
                    return;

                String phone = phoneEdit.getText().toString();
                // Fills areaCode lazily on the first edit when nothing has set it yet, using the
                // same rule as getAreaCode. A value that is already set is never refreshed here.
                if (TextUtils.isEmpty(areaCode) && null != mCodeTv11.getText() && null != mCodeTv11.getText().toString()) {
                    if (form == 3 || form == 6) {
                        areaCode = ResUtil.getString(R.string.a_2334);
                    } else {
                        areaCode = mCodeTv11.getText().toString();
                    }
                }

                // Each keystroke that yields a number legal for areaCode triggers
                // presenter.checkCode again.
                checkPhoneCode(phone);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (null == sequence)
                    return;

                // Only forms 4 and 5 gate the button on the code. It turns on once the phone text
                // is non-empty and the code has at least four characters: "123" disables it and
                // "1234" enables it.
                if ((4 == form) || (5 == form)) {
                    String phone = phoneEdit.getText().toString();
                    if (StringUtils.isEmptyOrNullStr(phone) || sequence.length() <= 3) {
                        nextButton.setClickable(false);
                        nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
                    } else {
                        nextButton.setClickable(true);
                        nextButton.setBackgroundResource(R.drawable.login_next_btn);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (null == sequence)
                    return;

                // Six or more characters enable the button, so "12345" disables it and "123456"
                // enables it. Whichever of this watcher and the code watcher fired last decides
                // the button state.
                if (sequence.length() > 5) {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.login_next_btn);
                } else {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs after the form branches wrote the label, so areaCode ends up as the label text, or
        // a_2334 for forms 3 and 6.
        areaCode = getAreaCode();
    }

    public final void setPhoneEditTextFilter() {
        // setFilters replaces any filters already on the field. The cap is 11 characters for
        // a_2334 and 20 for every other code.
        if (ResUtil.getString(R.string.a_2334).equalsIgnoreCase(areaCode)) {
            if (phoneEdit != null)
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            if (phoneEdit != null)
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * 根据返回状态切换人机验证
     *
     * @param entity
     */
    @Override
    public void showChangeResult(ValidatePasswordResultEntity entity) {
        // The entity's geeStatus decides whether GeetestManager will run a check: 1 turns it on
        // and any other value turns it off. A null entity leaves the current setting untouched.
        if (null != entity) {
            GeetestManager.getInstance().onAvailabilityChanged(entity.getGeeStatus() == 1);
        }
    }

    /**
     * 设置密码成功
     */
    @Override
    public void showPasswordError() {
        // Forms 5 and 6 just close the hosting activity after the a_2261 toast. The other forms
        // persist the number and then move on to MainActivity.
        ToastUtil.showToast(getContext(), ResUtil.getString(getContext(), R.string.a_2261));
        if (form == 5 || form == 6) {
            getFragmentActivity().finish();
        } else {
            if (form == 2 && !TextUtils.isEmpty(loginMode)) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("retrieve");
                sensorsTracker.addProperty("loginMode", loginMode);
                sensorsTracker.addProperty("retrieveok", "true");
                sensorsTracker.addProperty("retrieveResult", "设置密码");
                sensorsTracker.track();
            }

            // Any phone containing "+86" loses its first three characters. For example
            // "+8612345678901" is stored as "12345678901".
            if (!TextUtils.isEmpty(phone) && phone.contains("+86")) {
                phone = phone.substring(3, phone.length());
            }

            // These keys are the same ones the code buttons read back in forms 3 and 6.
            MmkvHelper.saveString("login_phone", phone);
            MmkvHelper.saveString("login_code", areaCode);
            // Every activity except RegisterAndLoginActivity is finished before MainActivity
            // starts.
            AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);

            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    public final void checkPhoneCode(String phone) {
        // Numbers that fail the legality check for the current areaCode, including partial input
        // while typing, never reach the presenter. The presenter receives areaCode and phone
        // joined with no separator.
        if (!StringUtils.isMobileNumLegalNew(areaCode, phone))
            return;
        if (null != presenter) {
            presenter.checkCode(areaCode + phone, "1");
        }
    }

    public final void startCountDown() {
        // Runs 60 seconds with a tick every second. It restarts on each successful send, and the
        // old timer is cancelled before a new one replaces the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000,
                1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (null != mSendCodeTv) {
                    mSendCodeTv.setEnabled(false);
                    mSendCodeTv.setTextColor(Color
                            .parseColor("#ff22ffa8"));
                    // Whole seconds left, truncated; for example 59999 ms shows "59s".
                    mSendCodeTv.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (null != mSendCodeTv) {
                    mSendCodeTv.setEnabled(true);
                    mSendCodeTv.setTextColor(Color.parseColor("#ffffffff"));
                    mSendCodeTv.setText(getString(R.string.a_0327));
                }
            }
        }.start();
    }

    public final void cancelCountDown() {
        // Calling onFinish by hand restores the button's enabled state, color and label
        // immediately. cancel() alone would leave it stuck on the last tick.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // GeetestManager is initialised with the activity on every view creation and reset in
        // onDestroyView, so the two calls stay paired.
        GeetestManager.getInstance().init(getActivity());
        View view = inflater.inflate(R.layout.fragment_find_page, container, false);

        mBackIv = view.findViewById(R.id.mIv_back);
        mBackIv.setOnClickListener(this);
        mTitleTv = view.findViewById(R.id.select_area_tv_title);

        mCodeTv11 = view.findViewById(R.id.mCodeTv11);
        mCodeTv11.setOnClickListener(this);

        mSendCodeTv = view.findViewById(R.id.send_confirm_code_btn);
        mSendCodeTv.setOnClickListener(this);

        mEyelIv = view.findViewById(R.id.password_clear);
        mEyelIv.setOnClickListener(this);

        hintText = view.findViewById(R.id.hint_text);

        secondaryButton = view.findViewById(R.id.show_code_button);
        secondaryButton.setOnClickListener(this);

        nextButton = view.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        phoneEdit = view.findViewById(R.id.edt_phone);
        codeEdit = view.findViewById(R.id.edt_code);
        passwordEdit = view.findViewById(R.id.edit_password);

        extraView = view.findViewById(R.id.linearLayout);
        tipText = view.findViewById(R.id.tip_text);
        tipTitleText = view.findViewById(R.id.tip_title_text);

        // This id is resolved from a different R class than the other views.
        mRel_all = view.findViewById(com.evmebex.reactnative.R.id.mRel_all);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs both the bound views and the arguments, so it runs here, after
        // onCreateView and onCreate have both completed.
        initView(); // 初始化界面
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here keeps onTick from writing to the destroyed view.
        cancelCountDown();
        GeetestManager.getInstance().reset();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, which both factories guarantee. Neither factory puts
        // mAreaCode, so for their instances areaCode starts as null.
        form = getArguments().getInt("mForm");
        phone = getArguments().getString("mPhone");
        userId = getArguments().getString("mUserId");
        loginMode = getArguments().getString("mChannel"); // 登录方式
        areaCode = getArguments().getString("mAreaCode"); // 国家码
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean isAlived() {
        // Reports the fragment as alive only while it is attached to an activity.
        return isAdded();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Forms 5 and 6 close the whole activity. Other forms pop back within it and log the
        // abandoned retrieval.
        if (v.getId() == R.id.mIv_back) {
            if (form == 5 || form == 6) {
                getFragmentActivity().finish();
            } else {
                getFragmentActivity().popFragment();
                reportRetrieveResult();
            }
        } else if (v.getId() == R.id.send_confirm_code_btn) {
            // Forms 3 and 6 take the number from the stored login_phone rather than the disabled,
            // possibly masked field, and keep the field value in phone only when nothing is
            // stored.
            if (form == 3 || form == 6) {
                savedPhone = MmkvHelper.getStringOrDefault("login_phone", "");
                savedCode = MmkvHelper.getStringOrDefault("login_code", "");
                if (!TextUtils.isEmpty(savedPhone)) {
                    phone = savedPhone;
                }
            } else {
                phone = phoneEdit.getText().toString().trim();
            }
            // Stops with a_0450 when neither source yields a number.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0450));
                return;
            }
            // Form 6 switches to the stored login_code when one exists. Other forms only map the
            // a_1314 placeholder that form 2 shows in the label to a_2334.
            if (form == 6) {
                if (!TextUtils.isEmpty(savedCode)) {
                    areaCode = savedCode;
                }
            } else {
                if (areaCode.equals(ResUtil.getString(R.string.a_1314))) {
                    areaCode = ResUtil.getString(R.string.a_2334);
                }
            }
            // Drops the a_2334 prefix that initView wrote before the number, so verifyPhone below
            // receives the bare number for form 2.
            if (form == 2) {
                phone = phone.substring(3, phone.length());
            }
            // The format check only applies when areaCode equals a_2334; numbers under any other
            // code are sent without validation.
            if (!TextUtils.isEmpty(areaCode) && areaCode.equals(ResUtil.getString(R.string.a_2334)) && !StringUtils.isMobileNumLegalNew(areaCode, phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                return;
            }
            // Written before verification starts because the callback and showPasswordLoading read
            // the field later, when a different tap may have changed it.
            verifyAction = 0;
            GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
                @Override
                public void onVerifyResult(String challenge, String validate, String seccode) {
                    showLoading();
                    // Form 2 sends the bare number. All other forms prefix areaCode.
                    if (form == 2) {
                        presenter.verifyPhone(phone, verifyAction, challenge, validate, seccode);
                    } else {
                        presenter.verifyPhone(areaCode + phone, verifyAction, challenge, validate, seccode);
                    }
                }
            });
        } else if (v.getId() == R.id.mCodeTv11) { // 国家码
            // The timer is ended before leaving for the picker, and the typed number is kept in
            // phone while the picker is open.
            cancelCountDown();
            if (null != phoneEdit) {
                android.text.Editable editable = phoneEdit.getText();
                if (null != editable) {
                    phone = editable.toString();
                }
            }
            Intent intent = new Intent(getContext(), SelectCountryActivity.class);
            // Request code 1 is the one onActivityResult matches to read the chosen code.
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.password_clear) { // 控制密码可见度
            // Each tap alternates between masking the password and showing it as plain text, with
            // a matching eye icon.
            ifCodeEye = !ifCodeEye;
            if (ifCodeEye) {
                mEyelIv.setImageResource(R.drawable.ic_login_eye_close);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mEyelIv.setImageResource(R.drawable.ic_login_eye_open);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (v.getId() == R.id.show_code_button) {
            // Repeats the send-code checks exactly. The only difference is verifyAction 1, which
            // changes the request and the success toast.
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

            if (form == 2) {
                phone = phone.substring(3, phone.length());
            }

            if (!TextUtils.isEmpty(areaCode) && areaCode.equals(ResUtil.getString(R.string.a_2334)) && !StringUtils.isMobileNumLegalNew(areaCode, phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                return;
            }

            verifyAction = 1;
            GeetestManager.getInstance().startVerify(new GeetestManager.VerifyCallback() {
                @Override
                public void onVerifyResult(String challenge, String validate, String seccode) {
                    showLoading();
                    if (form == 2) {
                        presenter.verifyPhone(phone, verifyAction, challenge, validate, seccode);
                    } else {
                        presenter.verifyPhone(areaCode + phone, verifyAction, challenge, validate, seccode);
                    }
                }
            });
        } else if (v.getId() == R.id.btn_next) {
            // Maps the form 2 placeholder before the number is read. Unlike the code buttons, this
            // path never drops a prefix from the field text.
            if (areaCode.equals(ResUtil.getString(R.string.a_1314))) {
                areaCode = ResUtil.getString(R.string.a_2334);
            }
            phone = phoneEdit.getText().toString().trim();
            // Falls back to the number read by an earlier code-button tap when the field is empty,
            // and always in forms 3 and 6, whose field may hold a masked number.
            if ((TextUtils.isEmpty(phone) || form == 3 || form == 6) && !TextUtils.isEmpty(savedPhone)) {
                phone = savedPhone;
            }


            verifyCode = codeEdit.getText().toString();
            // Forms 4 and 5 check the number format under any code and skip the password field
            // entirely.
            if (form == 4 || form == 5) {
                if (!StringUtils.isMobileNumLegalNew(areaCode, phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.a_0313));
                    return;
                }


                // An empty code silently does nothing; the code watcher normally keeps the button
                // off until four characters are typed.
                if (!TextUtils.isEmpty(verifyCode)) {
                    // A logged-in session's id wins over the mUserId argument.
                    userId = UserSession.isLoggedIn() ? UserSession.getHxUserId() : userId;
                    presenter.changePassword(form, userId, areaCode, phone, verifyCode, 2);
                }

            } else { // 设置密码
                // The password length is not rechecked here; only the password watcher's
                // six-character gate stands in front of this path.
                String password = passwordEdit.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast(getContext(), ResUtil.getString(getContext(), R.string.a_1624));
                    return;
                }
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast(getContext(), ResUtil.getString(getContext(), R.string.a_1625));
                    return;
                }
                // Shows the loading state before the request. The presenter's reply arrives later
                // through the PasswordView callbacks.
                showLoading();
                presenter.sendCode(phone, areaCode, verifyCode, password);
            }
        }
    }

    @Override
    public void showVerifyResult(ValidatePasswordResultEntity entity) {
        // Form 2 logs a successful retrieval before the result is examined, whatever use_type
        // turns out to be.
        if (form == 2 && !TextUtils.isEmpty(loginMode)) {
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("retrieve");
            sensorsTracker.addProperty("loginMode", loginMode);
            sensorsTracker.addProperty("retrieveok", "true");
            sensorsTracker.addProperty("retrieveResult", "设置密码");
            sensorsTracker.track();
        }
        if (null != entity) {
            String useTypeText = entity.getUse_type();
            if (!TextUtils.isEmpty(useTypeText)) {
                // The text is converted with ValueOf.toInt. An empty use_type does nothing, and
                // codes other than 1, 2, 4, 5 and 6 are ignored in handleUseType.
                int use_type = ValueOf.toInt(useTypeText);
                handleUseType(use_type, entity);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Besides the loading state, this is where a finished change is acted on. Logged-in forms
        // other than 5 do nothing here.
        if (UserSession.isLoggedIn()) {
            if (form == 5) {
                // Form 5 logs out with the phone_changed tag, saves the new number and code for
                // the next login, then relaunches the main screen and closes the other activities.
                MyApplication.getInstance().logout(TagUtils.logoutTag("phone_changed"));
                MmkvHelper.saveString("login_phone", phone);
                MmkvHelper.saveString("login_code", areaCode);
                MainLauncher.launchMainActivity(getActivity());
                AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
            }
        } else {
            if (form == 4 && !TextUtils.isEmpty(loginMode)) {
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("retrieve");
                sensorsTracker.addProperty("loginMode", loginMode);
                sensorsTracker.addProperty("retrieveok", "true");
                sensorsTracker.addProperty("retrieveResult", "更换绑定");
                sensorsTracker.track();
            }
            // A logged-out user in any form goes to the login fragment with the current code and
            // number, after form 4 logs its success event.
            navigateToLogins(areaCode, phone);
        }
    }

    public final void handleUseType(int use_type, ValidatePasswordResultEntity entity) {
        // Code 1 logs in with the number returned in the entity rather than the typed one. Code 5
        // shows the copy dialog in form 1 and the register dialog elsewhere.
        switch (use_type) {
            case 1: // 显示账号以登录
                navigateToLogins(areaCode, entity.getBind_user_unique_phone());
                break;
            case 2: // 显示账号已绑定
                showBindDialog(entity);
                break;
            case 4: // 显示绑定手机下的账号
                showFindAccountDialog(entity);
                break;
            case 5:
                if (form == 1) {
                    showCopyDialog();
                } else {
                    showRegisterDialog(entity);
                }
                break;
            case 6:
                showCopyDialog();
                break;
        }
    }

    public final void showRegisterDialog(ValidatePasswordResultEntity entity) {
        // An older dialog is dismissed but not cleared before the field is replaced by the new
        // one.
        if (registerDialog != null) {
            registerDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000140));
        builder.setContent(ResUtil.getString(R.string.a_1000141, entity.getRegister_user_username()));
        builder.setNegativeButton(getResources().getString(R.string.a_2409), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != registerDialog && registerDialog.isShowing()) {
                    registerDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1000142), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != registerDialog && registerDialog.isShowing()) {
                    registerDialog.dismiss();
                }
                // Opens a form 4 screen with no phone, so its phone field starts empty.
                navigateToForm(4, null);
            }

        });
        registerDialog = builder.show();
    }

    public final void showBindDialog(ValidatePasswordResultEntity entity) {
        if (bindDialog != null) {
            bindDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000138));
        builder.setContent(ResUtil.getString(R.string.a_1000139, entity.getBind_user_username()));
        builder.setNegativeButton(getResources().getString(R.string.a_2409), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != bindDialog && bindDialog.isShowing()) {
                    bindDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1000128), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != bindDialog && bindDialog.isShowing()) {
                    bindDialog.dismiss();
                }
                // Carries the current phone into a form 2 screen, where initView shows it behind
                // the a_2334 prefix.
                navigateToForm(2, phone);
            }
        });
        bindDialog = builder.show();
    }

    public final void showFindAccountDialog(ValidatePasswordResultEntity entity) {
        if (findAccountDialog != null) {
            findAccountDialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000133));
        builder.setContent(ResUtil.getString(R.string.a_1000134, entity.getRegister_user_username()));
        builder.setNegativeButton(getResources().getString(R.string.a_2409), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != findAccountDialog && findAccountDialog.isShowing()) {
                    findAccountDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1000135), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != findAccountDialog && findAccountDialog.isShowing()) {
                    findAccountDialog.dismiss();
                }
                // Hands the whole result entity to FindInformationFragment.
                FindInformationFragment findInformationFragment = FindInformationFragment.newInstance(entity);
                getFragmentActivity().replaceFragmentWithAnimation(findInformationFragment);
            }
        });
        findAccountDialog = builder.show();
    }

    public void showCopyDialog() {
        // Only a dialog that is still showing is dismissed and nulled. This dialog has a single
        // neutral button.
        if (copyDialog != null && copyDialog.isShowing()) {
            copyDialog.dismiss();
            copyDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(getResources().getString(R.string.a_1000144));
        builder.setContent(getResources().getString(R.string.a_1000145));
        builder.setNeutralButton(getResources().getString(R.string.a_1000146), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != copyDialog)
                    copyDialog.dismiss();
                // The copied text is the a_1000152 resource, not anything taken from the entity.
                copyToClipboard(ResUtil.getString(R.string.a_1000152));
            }

        });
        copyDialog = builder.show();
    }

    public final void copyToClipboard(String value) {
        ClipboardManager clipboardManager =
                (ClipboardManager) getFragmentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label, so only the plain text is placed on the clipboard.
        ClipData clipData = ClipData.newPlainText(null, value);
        clipboardManager.setPrimaryClip(clipData);
    }

    public final void navigateToForm(int form, String phone) {
        // The new screen gets only form and phone, so userId and loginMode are not carried over.
        UpdataPassWordFragment updataPassWordFragment = newInstanceWithForm(form, phone);
        getFragmentActivity().replaceFragmentWithAnimation(updataPassWordFragment);
    }

    public final void navigateToLogins(String code, String phone) {
        // Uses the plain replaceFragment, without the animation used by the other navigation
        // helpers.
        LoginsFragment loginsFragment = LoginsFragment.newInstance(code, phone);
        getFragmentActivity().replaceFragment(loginsFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored. A result with no extras leaves
        // areaCode unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The picker returns the code without a plus sign; for example "44" becomes "+44".
                // The input length cap is recomputed before the label is refreshed.
                areaCode = "+" + bundle.getString("return_code");
                setPhoneEditTextFilter();
                updatePhoneInput(areaCode);
            }
        }
    }

    public final void updatePhoneInput(String code) {

        // Only the next button's background reflects whether the typed number is legal under the
        // new code. Whether the button is clickable is left to the text watchers.
        if (null != phoneEdit && null != phoneEdit.getText() && null != phoneEdit.getText().toString()) {
            String editPhone = phoneEdit.getText().toString();

            if (StringUtils.isMobileNumLegalNew(code, editPhone)) {
                nextButton.setBackgroundResource(R.drawable.login_next_btn);
            } else {
                nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
            }
        }
        if (mCodeTv11 != null)
            mCodeTv11.setText(code);
    }
}
