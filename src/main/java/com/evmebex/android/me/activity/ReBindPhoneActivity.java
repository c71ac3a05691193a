/*
 * Screen for binding or rebinding a phone number to the account: the user picks a country code,
 * types a number, requests a text or voice verification code, and submits the code to the
 * presenter created in createPresenter. The presenter reports back through the PhoneBindView
 * callbacks: onCodeSent starts a 60-second resend countdown, onPhoneConflict asks for confirmation
 * and resubmits with a different final argument, onPhoneBound routes either back to the caller or
 * into MainActivity, and onBusinessError or onSessionExpired show dialogs. Shared state is
 * countryCode, which every number check and request uses, plus the intent extras form, type and
 * needBind, which decide where the user lands and whether leaving logs them out.
 */
package com.evmebex.android.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.events.EventProfileNeedBindGame;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.EditTextFormator;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.activity.SelectCountryActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.oss.R;
import com.evmebex.widgets.ClearEditText;

import app.chat.support.KeyboardUtils2;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config2.AppConfig;
import app.userinfo.presenter.PhoneBindPresenterImpl;
import user.bind.PhoneBindPresenter;
import user.bind.PhoneBindView;
import app.config.UserSession;
import app.core.session.login.LoginHelper;

import org.greenrobot.eventbus.EventBus;

public class ReBindPhoneActivity extends BaseMvpActivity<PhoneBindView, PhoneBindPresenter> implements PhoneBindView, View.OnClickListener {
    public ImageView backButton;
    /**
     * Prefixed dial code such as "+86". It is set from the label on the first keystroke or on
     * prefill, and from the picker result in onActivityResult. It is read unchanged by every
     * legality check and request.
     */
    public String countryCode;
    public RelativeLayout countryLayout;
    public TextView countryCodeView;
    public EditText phoneInput;
    public TextView sendCodeButton;
    public ClearEditText codeInput;
    public TextView hiddenTipView;
    public TextView submitButton;
    public TextView headerTitle;
    public TextView serviceLink;
    public RelativeLayout voiceCodeLayout;
    /**
     * Copied from the "type" intent extra, or 0 when the extra is absent. The value 3 makes
     * closing or going back log out whatever else holds.
     */
    public int type;
    public String phoneNumber;
    public String verificationCode = "";
    public CommonDialog confirmDialog;
    /**
     * Stops onBusinessError from stacking dialogs. It is cleared only by the error dialog's
     * neutral button.
     */
    public boolean errorDialogShown = false;
    public CommonDialog loginPromptDialog;
    public CommonDialog errorDialog;
    /**
     * Set once the presenter reports a successful bind. It suppresses the logout that form 3
     * otherwise triggers on leaving.
     */
    public boolean finished;
    public boolean needBind;
    /**
     * Copied from the "form" intent extra, or -1 when absent. The value 2 makes a successful bind
     * return RESULT_OK to the caller, and 3 makes leaving before binding log out.
     */
    public int form = -1;
    /**
     * 0 for a text code and 1 for a voice code. It is kept so onCodeSent can pick the matching
     * toast.
     */
    public int codeType;
    /**
     * At most one timer runs. startCountDown cancels the previous one before creating a new one.
     */
    public CountDownTimer countDownTimer = null;


    @Override
    public int getResourceId() {
        return R.layout.activity_re_bind_phone;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void initWidgets() {
        // Each clickable view registers this activity as its listener, and onViewClick dispatches
        // by id.
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        countryLayout = findViewById(R.id.countryLayout);
        countryLayout.setOnClickListener(this);
        countryCodeView = findViewById(R.id.countryCode);
        phoneInput = findViewById(R.id.phoneInput);
        sendCodeButton = findViewById(R.id.sendCodeButton);
        sendCodeButton.setOnClickListener(this);
        codeInput = findViewById(R.id.codeInput);
        hiddenTipView = findViewById(R.id.hiddenTip);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        headerTitle = findViewById(R.id.headerTitle);
        serviceLink = findViewById(R.id.serviceLink);
        serviceLink.setOnClickListener(this);
        voiceCodeLayout = findViewById(R.id.voiceCodeLayout);
        voiceCodeLayout.setOnClickListener(this);

        needBind = getIntent().getBooleanExtra("needBind", false);
        EditTextFormator.formatPhoneEditText(phoneInput);
        KeyboardUtils2.showKeyboard(phoneInput);
        // The text watcher is attached only further down, so setting the prefilled number does not
        // run it. That is why countryCode is copied from the label here by hand.
        if (getIntent().hasExtra("PhoneNumber")) {
            phoneInput.setText(getIntent().getStringExtra("PhoneNumber"));
            countryCode = countryCodeView.getText().toString();
        }
        if (getIntent().hasExtra("form")) {
            form = getIntent().getIntExtra("form", -1);
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
        }

        headerTitle.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1317));
        submitButton.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1877));

        hiddenTipView.setVisibility(View.GONE);
        // Colours the send-code button by whether any digits are present. It does not enable or
        // disable the button.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s == null){
                    return;
                }
                if(s.length() > 0){
                    sendCodeButton.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.color_19c8a9));
                } else {
                    sendCodeButton.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.verificationCode));
                }
                // countryCode is only set by the picker result. Until then it is copied from the
                // label on the first keystroke, because the number checks below need it. If no key
                // is ever typed it stays unset, unless a number was prefilled.
                if (TextUtils.isEmpty(countryCode)) {
                    if(countryCodeView != null && countryCodeView.getText() != null && countryCodeView.getText().toString() != null){
                        countryCode = countryCodeView.getText().toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The submit button only changes background here; submitRebind still runs and silently
        // does nothing on an empty code.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s == null){
                    return;
                }

                if(s.length() > 0){
                    submitButton.setBackgroundResource(R.drawable.btn_green_selector);
                } else {
                    submitButton.setBackgroundResource(R.drawable.btn_green_pressed);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial limit of 11 digits, matching the limit onActivityResult applies for "+86". Other
        // codes raise it to 20.
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }


    /**
     * Because && binds tighter than ||, logout runs when form is 3 and no bind has finished, or
     * whenever type is 3. A login screen is started only if none is already in the stack. Then
     * every activity except the login screen is closed, which also closes this one.
     */
    public void closeActivity() {
        if (!finished && form == 3 || type == 3) {
            MyApplication.getInstance().logout(TagUtils.logoutTag("other"));
            if (!AppManager.getAppManager().hasActivity(RegisterAndLoginActivity.class)) {
                startActivity(new Intent(this, RegisterAndLoginActivity.class));
            }
        }
        AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);

    }

    /**
     * Joins the H5 service address with the user agreement path and hands it to the gift module's
     * removeGift. It does nothing when ModuleHolder has no gift module.
     */
    public void openServiceWebPage() {
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            giftModule.removeGift(AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getUserAgreementUrl());
        }
    }

    /**
     * Saves the typed number in phoneNumber before leaving for the picker, so the field value is
     * kept.
     */
    public void selectCountry() {
        if (phoneInput != null) {
            Editable editable = phoneInput.getText();
            if (editable != null) {
                phoneNumber = editable.toString();
            }
        }
        Intent intent = new Intent(this, SelectCountryActivity.class);
        // 17: request code of the country picker, checked in onActivityResult
        startActivityForResult(intent, 17);

    }

    /**
     * The legality check runs on the trimmed number with the current countryCode. A failure shows
     * a toast. A blank code sends nothing and shows no message. The final argument 2 separates
     * this first attempt from the confirmed retry in onPhoneConflict, which passes 1.
     */
    public void submitRebind() {
        phoneNumber = phoneInput.getText().toString().trim();
        verificationCode = codeInput.getText().toString().trim();
        if (!StringUtils.isMobileNumLegalNew(countryCode, phoneNumber)) {
            ToastUtil.showToast(this, getString(R.string.a_0313));
            return;
        }
        if (!TextUtils.isEmpty(verificationCode)) {
            mPresenter.bindPhone(countryCode, phoneNumber, verificationCode, 2);
        }
    }

    /**
     * The presenter gets the code and number joined with no separator. For example, "+86" and
     * "13800000000" become "+8613800000000". codeType is set before the request so onCodeSent can
     * read it.
     */
    public void sendVerificationCode() {
        phoneNumber = phoneInput.getText().toString().trim();
        if (!StringUtils.isMobileNumLegalNew(countryCode, phoneNumber)) {
            ToastUtil.showToast(this, getString(R.string.a_0313));
            return;
        }
        codeType = 0;
        mPresenter.sendCode(countryCode + phoneNumber, codeType);
    }

    /**
     * Same flow as sendVerificationCode, but with codeType 1. The extra empty check only matters
     * if the legality check accepts an empty number.
     */
    public void sendVoiceCode() {
        phoneNumber = phoneInput.getText().toString().trim();
        if (!StringUtils.isMobileNumLegalNew(countryCode, phoneNumber)) {
            ToastUtil.showToast(this, getString(R.string.a_0313));
            return;
        }
        if (!StringUtils.isEmpty(phoneNumber)) {
            codeType = 1;
            mPresenter.sendCode(countryCode + phoneNumber, codeType);
        }
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenterImpl();
    }

    /**
     * Opens the login screen with form 2 and finishes this screen.
     */
    public final void goToLogin() {
        Intent intent = new Intent(this, com.evmebex.android.relogins.activity.RegisterAndLoginActivity.class);
        intent.putExtra("form", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        com.evmebex.android.lib.utils.ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onResult(String key, String value) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSessionExpired() {
        if (loginPromptDialog != null && loginPromptDialog.isShowing()) {
            loginPromptDialog.dismiss();
            loginPromptDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContent(getResources().getString(R.string.a_0464));
        builder.setNegativeButton(getString(R.string.a_0160), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPromptDialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.a_0476), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPromptDialog.dismiss();
                goToLogin();
            }
        });
        loginPromptDialog = builder.show();
    }

    @Override
    public void onPhoneBound() {
        if (form == 2) {
            UserSession.setUniquePhone(this.phoneNumber);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            LoginHelper.onPhoneBound();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("main_community", true);
            startActivity(intent);
            AppManager.getAppManager().finishActivitysExceptAssign(MainActivity.class);
            if (needBind) {
                EventBus.getDefault().post(new EventProfileNeedBindGame());
            }
        }
        finished = true;
    }

    @Override
    public void onPhoneConflict(String usernickname) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        String defaultContent = getResources().getString(R.string.a_1510) + "\n";
        String replace = "\"" + usernickname + "\"" + "\n\n";
        String end = getResources().getString(R.string.a_1511);
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.a_1512));
        builder.setContent(defaultContent + replace + end);
        builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.a_1509), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read again rather than reused, so edits made while the dialog was
                // open are used. The retry passes 1 as the final argument instead of
                // submitRebind's 2.
                confirmDialog.dismiss();
                phoneNumber = phoneInput.getText().toString().trim();
                verificationCode = codeInput.getText().toString().trim();
                if (!StringUtils.isMobileNumLegalNew(countryCode, phoneNumber)) {
                    ToastUtil.showToast(ReBindPhoneActivity.this, getString(R.string.a_0313));
                    return;
                }
                if (!TextUtils.isEmpty(verificationCode)) {
                    mPresenter.bindPhone(countryCode, phoneNumber, verificationCode, 1);
                }
            }
        });
        confirmDialog = builder.show();
    }

    @Override
    public void onCodeSent() {
        startCountDown();
        if (codeType == 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.a_0335));
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.a_0336));
        }
    }

    @Override
    public void onBusinessError(String message) {
        // Send is re-enabled on any business error, even while a countdown is showing seconds. The
        // next tick disables it again.
        enableSendButton();
        if (errorDialogShown) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContent(message);
        builder.setNeutralButton(getResources().getString(R.string.a_0337), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != errorDialog && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                errorDialogShown = false;
            }
        });
        errorDialog = builder.show();
        errorDialogShown = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 matches the request code used in selectCountry. A cancelled picker leaves countryCode
        // and the label unchanged.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                countryCode = bundle.getString("return_code");
                // The picker returns digits only, so "+" is prepended. For example, "86" becomes
                // "+86", which keeps the 11-digit limit, while "1" becomes "+1" and allows 20
                // digits.
                countryCode = "+" + countryCode;
                if ("+86".equalsIgnoreCase(countryCode)) {
                    if (phoneInput != null) {
                        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }
                } else {
                    if (phoneInput != null) {
                        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                }

                updateCountryCodeView(countryCode);

            }
        }
    }

    /**
     * Re-checks the current field text against the new code and shows the submit background for a
     * legal or an illegal number. It then writes the code to the label.
     */
    public final void updateCountryCodeView(String code) {
        if(phoneInput != null && phoneInput.getText() != null && phoneInput.getText().toString() != null){
            if(StringUtils.isMobileNumLegalNew(code,phoneInput.getText().toString())){
                submitButton.setBackgroundResource(R.drawable.btn_green_selector);
            } else {
                submitButton.setBackgroundResource(R.drawable.btn_green_pressed);

            }
        }

        if (countryCodeView == null) {
            return;
        }
        countryCodeView.setText(code);
    }

    /**
     * Routes taps by view id. The base class handling runs first.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.serviceLink) {
            openServiceWebPage();
        } else if (view.getId() == R.id.backButton) {
            closeActivity();
        } else if (view.getId() == R.id.countryLayout) {
            selectCountry();
        } else if (view.getId() == R.id.submitButton) {
            submitRebind();
        } else if (view.getId() == R.id.voiceCodeLayout) {
            sendVoiceCode();
        } else if (view.getId() == R.id.sendCodeButton) {
            sendVerificationCode();
        }
    }

    @Override
    public void onBackPressed() {
        if (!finished && form == 3 || type == 3) {
            MyApplication.getInstance().logout(TagUtils.logoutTag("other"));
            if (!AppManager.getAppManager().hasActivity(RegisterAndLoginActivity.class)) {
                startActivity(new Intent(this, RegisterAndLoginActivity.class));
            }
        }
        AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
    }

    /**
     * Called once per tick with whole seconds remaining. For example, 59,999 ms left shows "59s".
     * A value of 0 or less cancels the timer, restores the send label and re-enables the button.
     */
    public final void updateCountDown(int second) {
        if (sendCodeButton == null) {
            return;
        }
        if (second > 0) {
            sendCodeButton.setText(second + "s");
            disableSendButton();
        } else {
            cancelCountDown();
            sendCodeButton.setText(getString(R.string.a_0327));
            enableSendButton();
        }
    }

    public final void enableSendButton() {
        sendCodeButton.setClickable(true);
        sendCodeButton.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_font_color_4));
    }

    public final void disableSendButton() {
        sendCodeButton.setClickable(false);
        sendCodeButton.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_font_color_3));
    }

    public final void startCountDown() {
        disableSendButton();
        cancelCountDown();
        // 60 seconds in total with a tick every second. Because of integer division, the last tick
        // can show 0 and take the reset path in updateCountDown.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText(getString(R.string.a_0327));
                enableSendButton();
            }
        };
        countDownTimer.start();
    }

    /**
     * After cancelling, it calls onFinish itself, so the label and clickability are reset at once
     * instead of waiting for the timer to end.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels without calling onFinish, unlike cancelCountDown, so no view is updated while
        // the activity is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
