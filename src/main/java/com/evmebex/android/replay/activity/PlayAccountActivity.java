/*
 * Collects a game account and password for an order, pre-fills them from local key-value storage
 * when both were saved before, and submits them DES-encoded through the presenter. Results come
 * back through the view callbacks. showLastAccount fills the fields with the decoded returned
 * credentials. onNoAccount saves the typed credentials under a game-and-user key, asks the replay
 * module for a replay count, opens the full replay screen for the chat target and closes. The
 * intent extras read in onCreate are kept in fields for these later callbacks, and one text
 * watcher on both fields toggles the confirm button's look.
 */
package com.evmebex.android.replay.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.utils.DESUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.entity.LastAccount;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.ViewShadow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.homepage.godfall.contract.LastAccountPresenter;
import app.homepage.godfall.contract.LastAccountView;

import java.util.HashMap;
import java.util.Map;

public class PlayAccountActivity extends BaseMvpActivity<LastAccountView, LastAccountPresenter> implements TextWatcher, LastAccountView {
    public TitleBarWhite titleBar;
    public EditText accountEdit;
    public EditText passwordEdit;
    public ViewShadow viewShadow;
    public TextView textView;
    /**
     * The order id, chat target, chat name and game id all come from intent extras in onCreate and
     * may be null if the caller omitted them.
     */
    public String orderId;
    public String chatTarget;
    public String chatName;
    public String gameId;

    @Override
    public int getResourceId() {
        return R.layout.activity_play_account;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(PlayAccountActivity.this,
                ContextCompat.getColor(getContext(), R.color.lyg_colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorNavigation), true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.fragment_container_TB);
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);
        viewShadow = findViewById(R.id.view_shadow);
        // The extra keys differ in style ("game_id", "orderId", "ChatTarget") and must match
        // exactly what the launching code puts.
        gameId = getIntent().getStringExtra("game_id");

        titleBar.setTitleBarWithLeftImage(getString(R.string.play_account_title));

        orderId = getIntent().getStringExtra("orderId");
        chatTarget = getIntent().getStringExtra("ChatTarget");
        chatName = getIntent().getStringExtra("ChatName");

        textView = viewShadow.getTextView();
        textView.setText(getString(R.string.play_account_confirm));
        textView.setTextSize(15);
        // Clicks go to onClick, which only submits when the clicked view's id is btn_view.
        textView.setOnClickListener(this);
        // The button starts in its inactive look because both fields are empty at this point.
        viewShadow.setTextViewGrayShadowBackground(false);
        viewShadow.setPaddingLeftAndRight(R.dimen.lyg_padding_15, R.dimen.lyg_padding_15);
        // Listeners are added before the stored values are restored below, so those setText calls
        // run afterTextChanged and switch the button to its active look.
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);


        // Keys combine game id and chat user id. For example, game "12" and user "u1" give
        // "12:u1:account". A null game id becomes the text "null" in the key.
        String user_name = MmkvHelper.getStringOrDefault(gameId + ":" + UserSession.getHxUserId() + ":account", "");
        String user_password = MmkvHelper.getStringOrDefault(gameId + ":" + UserSession.getHxUserId() + ":password", "");

        // Decoding and restoring happen only when both values exist; a single saved value is
        // ignored.
        if (!TextUtils.isEmpty(user_name) && !TextUtils.isEmpty(user_password)) {
            user_name = DESUtils.decode("DES_KEY_PLACEHOLDER", user_name);
            user_password = DESUtils.decode("DES_KEY_PLACEHOLDER", user_password);
            accountEdit.setText(user_name);
            // Moves the cursor to the end of the restored text.
            accountEdit.setSelection(user_name.length());
            passwordEdit.setText(user_password);
            passwordEdit.setSelection(user_password.length());
        }
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public boolean isAlived() {
        // Reports the view as gone once finish has started.
        return !isFinishing();
    }

    @Override
    public LastAccountPresenter createPresenter() {
        // The concrete presenter is a different class from the imported interface of the same
        // simple name, so it is written fully qualified.
        return new app.play.presenter.LastAccountPresenter();
    }


    @Override
    public Context getContext() {
        return PlayAccountActivity.this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The lengths are not trimmed here, so a field holding only spaces counts as filled even
        // though onClick trims it to empty.
        if (accountEdit.getText().length() > 0 && passwordEdit.getText().length() > 0) {
            viewShadow.setTextViewGrayShadowBackground(true);
        } else {
            viewShadow.setTextViewGrayShadowBackground(false);
        }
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
    public void showError(String msg) {
        ToastUtil.showToast(PlayAccountActivity.this, msg);
    }

    @Override
    public void showLastAccount(LastAccount lastAccount) {
        // A null result leaves the fields as they are; otherwise both returned values are decoded
        // with the same key used for encoding.
        if (lastAccount != null) {
            String user_name = lastAccount.getUser_name();
            String user_password = lastAccount.getUser_password();
            String u_name = DESUtils.decode("DES_KEY_PLACEHOLDER", user_name);
            accountEdit.setText(u_name);
            String u_password = DESUtils.decode("DES_KEY_PLACEHOLDER", user_password);
            passwordEdit.setText(u_password);
        }
    }

    @Override
    public void onNoAccount() {
        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        // Without a replay module nothing is saved and the screen stays open.
        if (null == replayModule) return;
        replayModule.getReplayCount(PlayAccountActivity.this, orderId, R.string.play_account_notice_title, R.string.play_account_notice_content, 1);
        // The trimmed credentials are stored encoded under the same keys onCreate reads, so the
        // next visit for this game and user pre-fills them.
        MmkvHelper.saveString(gameId + ":" + UserSession.getHxUserId() + ":account", DESUtils.encode("DES_KEY_PLACEHOLDER", accountEdit.getText().toString().trim()));
        MmkvHelper.saveString(gameId + ":" + UserSession.getHxUserId() + ":password", DESUtils.encode("DES_KEY_PLACEHOLDER", passwordEdit.getText().toString().trim()));
        PlayExt data = new PlayExt();
        data.setTitle(getString(R.string.play_account_replay_title));
        data.setOrder_id(orderId);
        replayModule.openReplayFull(getContext(), true, chatTarget, chatName, "6002", 0L, data, false);
        // Closes this screen after the replay screen has been launched.
        finish();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_view) {
            String user_name = accountEdit.getText().toString().trim();
            String user_password = passwordEdit.getText().toString().trim();
            Map<String, String> params = new HashMap<>();
            // Only the account and password are encoded; the order id goes in as plain text.
            user_name = DESUtils.encode("DES_KEY_PLACEHOLDER", user_name);
            user_password = DESUtils.encode("DES_KEY_PLACEHOLDER", user_password);
            params.put("order_id", orderId);
            params.put("account", user_name);
            params.put("password", user_password);
            mPresenter.loadLastAccount(JSON.toJSONString(params));
        }
        // Tracking runs for every click, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
