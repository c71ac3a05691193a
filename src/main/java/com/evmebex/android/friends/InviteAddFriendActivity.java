/*
 * Lets the user write and send an invite message to the user whose id arrives in the intent extra
 * invite_user_id. The send button in the title bar calls submitInvite. submitInvite picks the
 * typed text, or the hint text built from the user's name when nothing was typed, and passes it to
 * sendInvite. sendInvite shows a loading dialog and calls submitReport with the session id and
 * token, the target and the text. The success callback shows a confirmation toast and closes the
 * screen. The error callback hides the dialog and shows the server's message or a fallback string.
 */
package com.evmebex.android.friends;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmebex.android.events.friends.EventInvitePassed;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.friends.focuson.model.FocusonExtraModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteAddFriendActivity extends BaseMvpActivity implements View.OnClickListener {

    public EditText inputEdit;
    public TextView countView;

    /**
     * Set from the intent in onCreate; if StringUtils.isEmpty reports it empty, the activity
     * finishes right away.
     */
    public String inviteUserId = "";

    /**
     * Holds the pending send so that a new send or onDestroy can cancel it.
     */
    public LoadingObserver request;

    @Override
    public int getResourceId() {
        return R.layout.activity_invite_add_friend;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_colorPrimary), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    @Override
    public void initHeader() {
        mTitleBar = (TitleBarWhite) findViewById(R.id.title_container);
        super.setTitleBar(mTitleBar);
        setTitleBarWithLeftAndRight(getString(R.string.invite_add_friend_title),
                ResUtil.getString(
                        AppMaster.getInstance().getAppContext(),
                        R.string.invite_send),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitInvite();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }

    @Override
    public void initWidgets() {
        inputEdit = (EditText) findViewById(R.id.txt_input);
        countView = (TextView) findViewById(R.id.lbl_input_count);
        // The hint uses the same formatted text that submitInvite sends when the field is left
        // blank.
        String content = String.format(
                getResources().getString(R.string.invite_add_friend_hint),
                UserSession.getUserName()
        );
        inputEdit.setHint(content);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 20, for example 5/20 after typing five
                // characters. The text itself is not cut here.
                countView.setText(s.length() + "/20");
            }
        });
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate runs.
        inviteUserId = getIntent().getStringExtra("invite_user_id");
        super.onCreate(savedInstanceState);

        // When the id is missing, the screen tells the user and closes instead of offering a send
        // with no target.
        if (StringUtils.isEmpty(inviteUserId)) {
            ToastUtil.showToast(
                    this,
                    getResources().getString(R.string.invite_invalid)
            );
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
        // Also clears any toast still on screen.
        ToastUtil.cancel();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the toast and finish can run
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInvitePassed event) {
        ToastUtil.showToast(this, getResources().getString(R.string.invite_permess));
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void submitInvite() {
        FocusModule module = ModuleHolder.getInstance().getFocusModule();
        // A missing focus module does not block the send; only a present module that reports focus
        // disabled stops it, silently.
        if (module != null && !module.isFocusEnabled()) {
            return;
        }
        String content = inputEdit.getText().toString();
        // Fall back to the default invite text when nothing was typed
        if (StringUtils.isEmpty(content)) {
            content = String.format(
                    getResources().getString(R.string.invite_add_friend_hint),
                    UserSession.getUserName()
            );
        }
        sendInvite(inviteUserId, content);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    public void sendInvite(String target, String reason) {
        // Cancels an earlier send still in flight, so two taps do not leave two requests running.
        if (request != null) {
            request.cancel();
        }
        showLoadingDialog();
        request = new LoadingObserver<>(
                null,
                new InviteSuccessCallback(),
                new InviteErrorCallback()
        );
        FocusonExtraModel.getInstance().submitReport(
                UserSession.getHxUserId(),
                UserSession.getHxUserToken(),
                target,
                reason,
                request
        );
    }

    /**
     * On success, hides the dialog, shows a toast with the success icon and closes the screen; the
     * reply data is not read.
     */
    public class InviteSuccessCallback implements PresenterCallbacks.ResultListener<Object> {

        @Override
        public void onResult(Object data) {
            dismissLoadingDialog();
            ToastUtil.show(
                    InviteAddFriendActivity.this,
                    R.drawable.icon_release_success,
                    getString(R.string.invite_sent)
            );
            finish();
        }
    }

    public class InviteErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException error) {
            dismissLoadingDialog();
            // The server text is used only when the error exists and its message is not empty;
            // otherwise the fallback string my_back_over is shown.
            if (null != error && !StringUtils.isEmpty(error.getErrorMsg())) {
                ToastUtil.show(
                        InviteAddFriendActivity.this,
                        R.drawable.icon_release_failed,
                        error.getErrorMsg()
                );
            } else {
                ToastUtil.show(
                        InviteAddFriendActivity.this,
                        R.drawable.icon_release_failed,
                        getString(R.string.my_back_over)
                );
            }
        }
    }

}
