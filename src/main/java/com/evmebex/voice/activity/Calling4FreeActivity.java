/*
 * Full-screen screen for a one-to-one voice call that draws itself from the current session held
 * by VoiceCallService. onCreate checks that a session exists and copies the caller and callee ids
 * and profiles into fields. It then registers the activity as the service's activity and event
 * listener, takes a proximity wake lock, and replays the service's current status. Service
 * callbacks, button clicks and permission results all go through sendCallState or updateCallState
 * with a numeric end code and a status among PRE_CALL, CALLING, ON_THE_PHONE and CALL_OVER; that
 * method writes the status back to the service and switches the views. Back and collapse go
 * through an overlay-permission check and a one-time tip before a floating window replaces the
 * screen, and onResume asks the server to start NORMAL calls that have no channel yet.
 */
package com.evmebex.voice.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.R;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;
import com.evmebex.voice.service.VoiceCallService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.social.control.ModuleHolder;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.cache.MmkvHelper;
import voice.call.anim.CallAnimations;
import app.voice.call.contract.CallPanelPresenter;
import app.voice.call.contract.CallPanelView;
import app.voice.call.manager.CallTimer;
import app.voice.call.manager.FloatWindowHelper;
import app.voice.call.manager.RingtonePlayer;
import voice.call.net.CallModel;
import app.voice.endcomment.CallEndCommentPopup;
import voice.presenter.CallEmojiPresenter;
import app.voicecall.bridge.CallTips;

import io.agora.rtc.RtcEngine;
import io.reactivex.functions.Consumer;

public class Calling4FreeActivity extends BaseMvpActivity<CallPanelView, CallPanelPresenter> implements CallPanelView, VoiceCallService.CallEventListener {

    /**
     * Each dialog is built on first use and kept in its field, so a later request shows the same
     * instance again instead of stacking a new one.
     */
    public CommonDialog minTipsDialog;
    public CommonDialog leaveChatRoomDialog;
    public CommonDialog permissionDialog;
    public CommonDialog endCallDialog;
    /**
     * Both ids are copied from the session in initData; they pick callRole, are matched against
     * the RTC uid in onUserOffline and decide caller-only tip texts.
     */
    public String callerUserId;
    public String beCallerUserId;
    /**
     * Compared with "MATCH" and "NORMAL": MATCH sessions skip the PRE_CALL and CALLING layouts and
     * auto-join on the callee side, while only NORMAL sessions trigger the server call setup in
     * checkCallSettingsAndFetch.
     */
    public String sessionType;

    /**
     * True between onResume and onStop; it gates the end-call and overlay dialogs and is what
     * isShowing reports to the service side.
     */
    public boolean foreground;
    public TextView titleText;
    public View pickupLayout;
    public ImageView avatarImage;
    public ImageView avatarBackground;
    public View hangupButton;
    public View incomingHangupLayout;
    public ImageView pickUpIcon;
    public View pickUpButton;
    public View collapseButton;
    public TextView onThePhoneTipsText;
    public TextView clockText;

    public TextView callDescText;

    public View onThePhoneLayout;
    public ImageButton muteButton;
    public ImageButton speakerButton;

    /**
     * Dismissed and cleared both on a new intent and in destory.
     */
    public CallEndCommentPopup popupWindow;
    public PowerManager powerManager;
    /**
     * Proximity wake lock taken in initWakeLock and released in destory.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Shown in the header when callRole is 1, because then the other party is the caller.
     */
    public UserInfoBean callerInfo;
    //1: 当前用户是被叫, 2: 当前用户是主叫
    public int callRole;
    /**
     * Shown in the header whenever callRole is not 1.
     */
    public UserInfoBean beCallerInfo;

    public View headerLayout;

    /**
     * Registered with BroadcastCenter in onCreate and unregistered in destory; on
     * ACTION_VOICE_CALL_END the screen closes after the three-second delay of finishDelayed, with
     * or without the bundle extra.
     */
    public CommonBroadcast callEndReceiver = new CommonBroadcast() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            String action = intent.getAction();
            switch (action) {
                case "ACTION_VOICE_CALL_END":
                    if (intent.getExtras() != null && intent.hasExtra("ACTION_VOICE_CALL_END")) {
                        BundleData data = intent.getParcelableExtra("ACTION_VOICE_CALL_END");
                        finishDelayed();
                    } else {
                        finishDelayed();
                    }
                    break;
            }
        }
    };

    @Override
    public int getResourceId() {
        return R.layout.activity_calling_free;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * Emoji, video, money and top-tip pushes reach this screen through the listener but cause no
     * change here.
     */
    @Override
    public void onCallEmoji(CallEmojiBean bean) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onGodMoneyPush(VoiceCallGodMoneyBean bean) {

    }

    @Override
    public void onTipsPush(VoiceCallTopTipsBean bean) {

    }

    @Override
    public void showCard(VoiceCallCardBean card) {
        // Routes presenter-delivered cards through the same duplicate filter as pushed cards.
        onCardPush(card);
    }

    @Override
    public void showEmoji(CallEmojiBean emoji) {

    }

    @Override
    public boolean isAddToAppManager() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.BLACK, false);
    }

    @Override
    public void finish() {
        // The base transition is switched off first, and overridePendingTransition must come right
        // after super.finish for Android to use the slide-out animation instead of the default
        // one.
        setNeedAnim(false);
        super.finish();
        overridePendingTransition(R.anim.push_no_anim, R.anim.picture_up_out);
    }

    @Override
    public void onConnectionBanned() {
        // Code 16 under CALL_OVER shows the end tip only if the service still reports an active
        // call.
        sendCallState(16, "CALL_OVER");
    }

    @Override
    public void dismissPanel() {

    }

    /**
     * A missing service counts as unmuted. updateCallState calls this on every state change, so
     * the icon follows the service flag rather than the button's last click.
     */
    public final void updateMuteIcon() {
        boolean isAudioMuted = VoiceCallService.getInstance() != null && VoiceCallService.getInstance().isAudioMuted();
        if (isAudioMuted) {
            muteButton.setImageResource(R.drawable.voicecall_ic_mute_checked);
        } else {
            muteButton.setImageResource(R.drawable.selector_ic_mute);
        }
    }

    @Override
    public void initWidgets() {

        //用户昵称
        titleText = (TextView) findViewById(R.id.meet_title);
        //呼叫接听
        pickupLayout = findViewById(R.id.call_in_pickup);
        //用户头像图片
        avatarImage = (ImageView) findViewById(R.id.civAvatar);
        //用户头像背景图
        avatarBackground = (ImageView) findViewById(R.id.civAvatarBackground);

        headerLayout = findViewById(R.id.headerLayout);

        //接听按钮图标
        pickUpIcon = (ImageView) findViewById(R.id.ivPickUpIcon);
        //最小化按钮
        collapseButton = findViewById(R.id.btnCollapse);
        //通话提示
        callDescText = (TextView) findViewById(R.id.tvCallDesc);

        onThePhoneTipsText = (TextView) findViewById(R.id.tvOnThePhoneTips);
        //计时
        clockText = (TextView) findViewById(R.id.tvClock);
        clockText.setOnClickListener(v -> {
            CallTimer.getInstance().addDebugMinute();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //mute麦克
        muteButton = (ImageButton) findViewById(R.id.ibMute);
        //扬声器
        speakerButton = (ImageButton) findViewById(R.id.ibSpeaker);
        //接听后的Layout
        onThePhoneLayout = findViewById(R.id.layoutOnThePhone);
        //挂断
        hangupButton = findViewById(R.id.call_button_hangup);

        incomingHangupLayout = findViewById(R.id.call_in_hangup);
        pickUpButton = findViewById(R.id.btnPickUp);

        // Mute and speaker clicks use the activity's onClick, and the three buttons registered
        // below go through the base helper; all five ids are handled in onViewClick.
        muteButton.setOnClickListener(this::onClick);
        speakerButton.setOnClickListener(this::onClick);

        collapseButton.setOnClickListener(v -> {
            onLeaveClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        clockText.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        setOnClickListener(hangupButton, incomingHangupLayout, pickUpButton);

        // The timer singleton writes elapsed time into these views; onResume binds them again so
        // it always targets the live instance.
        CallTimer.getInstance().setViews(clockText, onThePhoneTipsText);
    }


    @Override
    public void initWindow() {
        // Keeps the display awake for as long as this window is shown; the proximity wake lock
        // still blanks it when the phone is held to the ear.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                .LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public boolean isAlived() {
        // Counts as alive until finishing has begun, so callers can skip UI work on a closing
        // screen.
        return !isFinishing();
    }

    @Override
    public boolean isShowing() {
        return foreground;
    }

    @Override
    public void onCardPush(VoiceCallCardBean card) {
        // A card is used only if its record id is non-zero and greater than the id of the card
        // already stored in the session. Example: stored 42, a push with 42 or 40 is dropped, and
        // 43 is accepted and stored. The stored card replaces the old one only after acceptCall,
        // which is what makes repeats of the same record drop out.
        if (card == null) {
            return;
        }
        if (card.getRecordId() == 0) {
            return;
        }
        if (VoiceCallService.getInstance() != null) {
            if (VoiceCallService.getInstance().getCurrentSession() != null) {
                if (VoiceCallService.getInstance().getCurrentSession().getVoiceCallCardBean() != null) {
                    if (card.getRecordId() != 0 && card.getRecordId() <= VoiceCallService.getInstance().getCurrentSession().getVoiceCallCardBean().getRecordId()) {
                        return;
                    }
                }
            }
        }
        if (getPresenter() != null) {
            // The presenter is told to accept this record before the card is stored, so a failed
            // lookup of the session still lets the accept go out.
            getPresenter().acceptCall(card.getRecordId());
        }
        if (VoiceCallService.getInstance() != null) {
            if (VoiceCallService.getInstance().getCurrentSession() != null) {
                VoiceCallService.getInstance().getCurrentSession().setVoiceCallCardBean(card);
            }
        }
    }

    @Override
    public void onInviteRefusedByInviter(String inviteId, String inviterId, int reasonCode) {
        // Code 4 passes a text holding the numeric reason, and updateCallState then checks it for
        // digits to choose the refusal or busy tip.
        updateCallState(4, "CALL_OVER", "{\""
                + "\reason\":" + reasonCode + "}");
    }

    @Override
    public void onInviteEndByServer(VoiceCallCMDBean cmd) {
        // A server-side end maps to code 17, which shows the generic end tip without scheduling a
        // close.
        sendCallState(17, "CALL_OVER");
    }

    @Override
    public void onInviteTimeOut(String inviteId, String inviterId) {
        // A timeout maps to code 15, whose tip text depends on whether the current user is the
        // caller.
        sendCallState(15, "CALL_OVER");
    }

    @Override
    public void onInviteEndByInviter(String channelName, String inviterId) {
        // An end from the inviter maps to code 10, which shows the end-call tip.
        sendCallState(10, "CALL_OVER");
    }

    @Override
    public void onInviteCancelByInvitee(String channelName, String inviterId) {
        // A cancel by the invitee maps to code 14, which shows the cancel text and closes the
        // screen after three seconds.
        sendCallState(14, "CALL_OVER");

    }

    @Override
    public void onInviteReceivedByInvitee() {

    }

    @Override
    public void onInviteAcceptedByInviter(String channelName, String inviterId, String inviteeId) {
        if (VoiceCallService.getInstance() != null) {
            // Only the caller's screen reacts here; code 5 has no CALL_OVER case, but the
            // ON_THE_PHONE status switches to the in-call layout.
            if (VoiceCallService.getInstance().isCallerSelf(UserSession.getHxUserId())) {
                sendCallState(5, "ON_THE_PHONE");
            }
        }
    }

    @Override
    public void onInviteeNotifiedInviterAccepted() {
        if (VoiceCallService.getInstance() != null) {
            // Despite the method name, passing ON_THE_PHONE makes updateCallState show the in-call
            // layout; code -99 is carried along unused for this status.
            if (VoiceCallService.getInstance().isBeCallerSelf(UserSession.getHxUserId())) {
                endCallWithStatus("ON_THE_PHONE");
            }
        }
    }

    @Override
    public void onInviteEndByInvitee(String channelName, String inviterId, String inviteeId) {
        sendCallState(12, "CALL_OVER");
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // The RTC uid is an int, so it is turned into a string before it is compared with the
        // stored ids. Example: uid 1001 equals beCallerUserId "1001", and either party leaving
        // yields code 7 and the end tip.
        String offLineUid = String.valueOf(uid);
        if (offLineUid.equals(beCallerUserId)) {
            sendCallState(7, "CALL_OVER");
        } else if (offLineUid.equals(callerUserId)) {
            sendCallState(7, "CALL_OVER");
        }
    }

    @Override
    public void onViewClick(View v) {
        // Every button here needs the RTC engine; when the service has no engine, no click is
        // handled, not even hang-up.
        RtcEngine rtcEngine = VoiceCallService.getInstance().getRtcEngine();
        if (rtcEngine == null) {
            return;
        }
        if (v.getId() == R.id.call_in_hangup) {
            hangUpCall();
        } else if (v.getId() == R.id.btnPickUp) {
            handlePickUp();
        } else if (v.getId() == R.id.call_button_hangup) {
            onHangUpClick();
        } else if (v.getId() == R.id.ibMute) {
            // The new mute state is the opposite of the service's stored flag, not of the icon.
            // Example: stored false gives true, so the local stream is muted, the flag is stored
            // and the checked icon is shown.
            boolean isMicMuted = !(VoiceCallService.getInstance() != null && VoiceCallService
                    .getInstance().isAudioMuted());
            rtcEngine.muteLocalAudioStream(isMicMuted);
            VoiceCallService.getInstance().setAudioMuted(isMicMuted);
            if (isMicMuted) {
                muteButton.setImageResource(R.drawable.voicecall_ic_mute_checked);
            } else {
                muteButton.setImageResource(R.drawable.selector_ic_mute);
            }
        } else if (v.getId() == R.id.ibSpeaker) {
            // The speaker toggle uses the engine's actual speakerphone state, so it stays right
            // even if something else changed the route.
            setSpeakerEnabled(!rtcEngine.isSpeakerphoneEnabled());
        }
    }

    @Override
    public CallPanelPresenter createPresenter() {
        // The panel presenter is the emoji presenter, which also serves card acceptance through
        // acceptCall.
        return new CallEmojiPresenter();
    }

    /**
     * Asks for confirmation only while a call is connected; ringing or dialing calls end at once,
     * and with no service the screen just moves to CALL_OVER locally.
     */
    public final void onHangUpClick() {
        if (VoiceCallService.getInstance() == null) {
            endCallByRole();
            return;
        }
        if (isInCall()) {
            showEndCallConfirm();
        } else {
            endCallByRole();
        }
    }

    public void handlePickUp() {
        // A chat room admin must first confirm leaving the room; everyone else answers at once.
        if (ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
            showLeaveChatRoomDialog();
        } else {
            joinCall();//接听电话
        }
    }

    public final void checkFloatWindowPermission() {
        // The app-context helper does its own overlay check: denial gives a toast, and a grant
        // leads on to the minimize tip and leaving.
        PermissionDialogHelper.checkOverlayPermission(
                AppMaster.getInstance().getAppContext(),
                granted -> {
                    if (!granted) {
                        ToastUtil.show(AppMaster.getInstance().getAppContext(),
                                R.string.chat_room_permission_float_window_simple);
                    } else {
                        checkMinTipsThenLeave();
                    }
                }
        );
    }

    public final void showEndCallConfirm() {
        // Not shown while the screen is in the background, so a hang-up tap from a stale view does
        // nothing.
        if (!foreground) {
            return;
        }
        if (endCallDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(R.string.voice_call_end_call_confirm_content));
            // Confirming runs the role-based end path; dismissing keeps the call and the dialog
            // instance for reuse.
            builder.setPositiveButton(ResUtil.getString(R.string.voice_call_end_call_confirm_0), v -> {
                endCallByRole();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            builder.setNegativeButton(ResUtil.getString(R.string.voice_call_end_call_confirm_1), v -> {
                if (endCallDialog != null) {
                    endCallDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            endCallDialog = builder.show();
        } else {
            if (!endCallDialog.isShowing()) {
                endCallDialog.show();
            }
        }
    }

    /**
     * Per the callRole comment, 2 means the current user is the caller and uses endCall; every
     * other value, the callee, declines the invite with code 9.
     */
    public final void endCallByRole() {
        if (VoiceCallService.getInstance() == null) {
            endCallWithStatus("CALL_OVER");
            return;
        }
        if (callRole == 2) {
            endCall();
        } else {
            cancelInvite();
        }
    }

    /**
     * UI codes are sent only when the service callback reports true. Before connection rejectCall
     * yields code 13 (cancel text and a delayed close), and during a call cancelCall yields code
     * 11 (end tip).
     */
    public final void endCall() {
        if (VoiceCallService.getInstance() == null) {
            endCallWithStatus("CALL_OVER");
            return;
        }

        if (!isInCall()) {
            VoiceCallService.getInstance().rejectCall(t -> {
                if ((Boolean) t) {
                    sendCallState(13, "CALL_OVER");
                }
            });
        } else {
            VoiceCallService.getInstance().cancelCall(t -> {
                if ((Boolean) t) {
                    sendCallState(11, "CALL_OVER");
                }
            });
        }
    }

    /**
     * Expects a live service instance; endCallByRole checks that before it gets here.
     */
    public final void cancelInvite() {
        VoiceCallService.getInstance().declineCall(t -> {
            if ((Boolean) t) {
                sendCallState(9, "CALL_OVER");
            }
        });
    }

    /**
     * Code -99 matches no specific case, so under CALL_OVER it falls to the default end tip, while
     * other statuses simply run their layout branch; initCallState uses this to replay the
     * service's status.
     */
    public final void endCallWithStatus(String status) {
        sendCallState(-99, status);
    }

    /**
     * Speaker goes on for the floating window, and super.onBackPressed is called directly because
     * this class's override would loop back into onLeaveClick.
     */
    public final void leaveCall() {
        setSpeakerEnabled(true);
        FloatWindowHelper.showFloatWindow(callRole);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the call screen directly; it goes through the overlay-permission and
        // minimize flow.
        onLeaveClick();
    }


    /**
     * Used by the incoming-screen hang-up button and by a denied microphone permission when the
     * user is not the caller; success yields code 3, the refusal text and a delayed close.
     */
    public final void hangUpCall() {
        VoiceCallService.getInstance().endOutgoingCall(t -> {
            if ((Boolean) t) {
                sendCallState(3, "CALL_OVER");
            }
        });
    }


    /**
     * With no service there is no active call, so the hang-up path skips confirmation.
     */
    public final boolean isInCall() {
        if (VoiceCallService.getInstance() != null) {
            return VoiceCallService.getInstance().hasActiveCall();
        } else {
            return false;
        }
    }


    /**
     * Expects a live service instance; callers check for it first. With no session the id and
     * profile fields keep their earlier values.
     */
    public final void initData() {
        if (VoiceCallService.getInstance().getCurrentSession() != null) {

            beCallerUserId = VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single();

            callerUserId = VoiceCallService.getInstance().getCurrentSession().getCallerUserId();

            VoiceCallService.getInstance().getCurrentSession().getChannel();

            callerInfo = VoiceCallService.getInstance().getCurrentSession().getCaller();

            beCallerInfo = VoiceCallService.getInstance().getCurrentSession().getBeCaller();

            sessionType = VoiceCallService.getInstance().getCurrentSession().getSessionType();
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            getIntent().getExtras().getString("whereFrom");
        }
    }

    /**
     * callRole becomes 1 only when the current user is the callee and 2 otherwise, and it must be
     * set before the replay because updateCallState reads it. For MATCH sessions the PRE_CALL and
     * CALLING branches return early, so any status other than CALL_OVER gets the in-call layout
     * from showOnThePhoneUi, and a callee in CALLING joins the channel with no pick-up tap.
     */
    public final void initCallState() {
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null) {
            finish();
            return;
        }

        callRole = UserSession.isCurrentUser(beCallerUserId) ? 1 : 2;
        endCallWithStatus(VoiceCallService.getInstance().getCallStatus());

        if ("MATCH".equals(sessionType) && !VoiceCallService.getInstance().getCallStatus().equals("CALL_OVER")) {
            showOnThePhoneUi();
        }

        if ("MATCH".equals(sessionType) && VoiceCallService.getInstance().getCallStatus().equals("CALLING")) {
            if (UserSession.isCurrentUser(beCallerUserId)) {
                joinCall();
            }
        }
    }


    /**
     * Runs on every resume. Only NORMAL sessions with an empty channel ask the server to set up
     * the call with the callee id; with a channel present the permission flow runs instead, and
     * that re-reads the session and replays its state.
     */
    public final void checkCallSettingsAndFetch() {
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null) {
            return;
        }
        if (!"NORMAL".equals(VoiceCallService.getInstance().getCurrentSession().getSessionType())) {
            return;
        }

        if (StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getChannel())) {
            CallModel.getInstance().initCallWithUser(this, VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single(), 0, new QuietObserver<>(null, data -> {
                // Results that arrive after the screen started finishing are dropped so no call
                // starts from a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (VoiceCallService.getInstance() != null) {
                    VoiceCallService.getInstance().startCall(data);
                } else {
                    LogUtils.d("not ready");
                }
            }, throwable -> {
                if (isFinishing()) {
                    return;
                }
                // The server message is shown only with a non-zero error code and a non-empty
                // text; the session is cleared in every failure case.
                if (throwable != null && 0 != throwable.getErrorCode()
                        && !StringUtils.isEmptyOrNullStr(throwable.getErrorMsg())) {
                    ToastUtil.s(throwable.getErrorMsg());
                }
                exitCall();
            }));
        } else {
            checkRecordPermission();
        }
    }


    /**
     * The session is cleared before the delayed close, so the service holds no stale call while
     * the end text is still on screen.
     */
    public final void exitCall() {
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().clearSession();
        }
        finishDelayed();
    }

    public final void finishDelayed() {
        // The three-second delay leaves the end-of-call text readable before the screen closes.
        UIHandler.get().postDelayed(this::finish, 3000);
    }


    @Override
    public void onDestroy() {
        // The listener and activity references are cleared after cleanup so later service events
        // don't reach this destroyed instance.
        destory();
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setListener(null);
            VoiceCallService.getInstance().setActivity(null);
        }
        super.onDestroy();
    }

    @Override
    public void destory() {
        super.destory();
        // Each call animation is stopped explicitly, since CallAnimations is driven through static
        // calls rather than this activity's views.
        CallAnimations.stopAvatarBg();
        CallAnimations.stopShake();
        CallAnimations.stopTilt();
        CallAnimations.stopFly();
        CallAnimations.stopHalo();
        CallAnimations.stopStar();
        if (callEndReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(callEndReceiver, "ACTION_VOICE_CALL_END");
        }
        if (leaveChatRoomDialog != null) {
            leaveChatRoomDialog.dismiss();
            leaveChatRoomDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }

        if (endCallDialog != null) {
            endCallDialog.dismiss();
            endCallDialog = null;
        }
        if (wakeLock != null) {
            // With reference counting off, one release frees the lock no matter how many times it
            // was acquired.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the session checks, and destory unregisters it even
        // when the screen finishes early.
        BroadcastCenter.getInstance().registerReceiver(callEndReceiver, "ACTION_VOICE_CALL_END");
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null || StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getSessionType())) {
            finish();
            return;
        }
        // Non-MATCH sessions also need a callee id, because initData and the header depend on it;
        // MATCH sessions may lack one.
        if (!"MATCH".equals(VoiceCallService.getInstance().getCurrentSession().getSessionType())) {
            if (StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single())) {
                finish();
                return;
            }
        }
        // Order matters: the session fields are read first, then the service gets this activity as
        // target, and only then is the status replayed; the view fields must be bound by this
        // point since initCallState writes to them.
        initData();
        VoiceCallService.getInstance().setActivity(this);
        VoiceCallService.getInstance().setListener(this);
        initWakeLock();
        initCallState();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent dismisses any end-comment popup and reruns the permission flow, which
        // re-reads the session and redraws its state.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (intent != null && intent.getExtras() != null) {
            intent.getExtras().getString("whereFrom");
        }
        checkRecordPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        // The listener is attached again on each resume so service events reach this instance even
        // if another screen took the listener meanwhile.
        VoiceCallService.getInstance().setListener(this);
        CallTimer.getInstance().setViews(clockText, onThePhoneTipsText);
        checkCallSettingsAndFetch();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared in onStop, not onPause, so a partly covered screen still counts as shown.
        foreground = false;
    }

    public final void initWakeLock() {
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A proximity screen-off lock turns the display off while the phone is near the user's
        // face during the call.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "evmebex:voicecall");
        wakeLock.acquire();
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Any chat room is torn down and the speaker switched off before joining, so an answered call
     * starts on the earpiece. On success ringing stops and the in-call controls appear; on failure
     * ringing stops and code 8 shows the failure tip.
     */
    public final void joinCall() {
        if (ModuleHolder.getInstance().getChatRoomManager() != null) {
            ModuleHolder.getInstance().getChatRoomManager().destory();
        }
        if (VoiceCallService.getInstance().getRtcEngine() != null) {
            VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(false);
        }
        dispatchCallCallback((Callback<Object>) result -> {
            if (!(Boolean) result) {
                RingtonePlayer.getInstance().stopPlayer();
                sendCallState(8, "CALL_OVER");
            } else {
                RingtonePlayer.getInstance().stopPlayer();
                onThePhoneLayout.setVisibility(View.VISIBLE);
                incomingHangupLayout.setVisibility(View.VISIBLE);
                hangupButton.setVisibility(View.GONE);
                pickupLayout.setVisibility(View.GONE);
            }
        });
    }

    public final void dispatchCallCallback(Callback callback) {
        // A second request within the fast double-click window is dropped before joining, and its
        // callback never runs.
        if (DoubleClickCheck.isFastDoubleClick()) {
            LogUtils.e("Calling4FreeActivity------------->joinChannel");
            return;
        }
        if (VoiceCallService.getInstance() != null) {
            // callRole is passed along so the service joins with the current user's side of the
            // call.
            VoiceCallService.getInstance().joinChannel(callRole, callback);
        }
    }

    /**
     * Does nothing when there is no RTC engine; otherwise the engine state and the icon are
     * changed together so they match.
     */
    public final void setSpeakerEnabled(boolean enabled) {
        RtcEngine rtcEngine = VoiceCallService.getInstance().getRtcEngine();
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setEnableSpeakerphone(enabled);
        if (enabled) {
            speakerButton.setImageResource(R.drawable.voicecall_ic_speaker_checked);
        } else {
            speakerButton.setImageResource(R.drawable.selector_ic_speaker);
        }
    }

    public final void updateSpeakerIcon() {
        RtcEngine rtcEngine = VoiceCallService.getInstance().getRtcEngine();
        if (rtcEngine == null) {
            return;
        }
        // Syncs the icon from the engine, because the speaker may have been switched by state
        // changes rather than by the button.
        if (rtcEngine.isSpeakerphoneEnabled()) {
            speakerButton.setImageResource(R.drawable.voicecall_ic_speaker_checked);
        } else {
            speakerButton.setImageResource(R.drawable.selector_ic_speaker);
        }
    }

    /**
     * 请求录音权限
     */
    public final void checkRecordPermission() {
        // The session is re-read and replayed before asking. A granted permission needs no further
        // step; a denial shows a toast and ends the call for the current role.
        initData();
        initCallState();
        PermissionDialogHelper.requestAudioPermission(this, new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (!granted) {
                    ToastUtil.s(R.string.voice_call_permission_record);
                    if (callRole != 2) {
                        hangUpCall();
                    } else {
                        endCall();
                    }
                }
            }
        });
    }

    public void showLeaveChatRoomDialog() {
        // A hidden existing dialog is shown again; otherwise a new one is built whose confirm
        // button tears down the chat room before joining the call.
        if (leaveChatRoomDialog != null && !leaveChatRoomDialog.isShowing()) {
            leaveChatRoomDialog.show();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(getString(R.string.a_0112));
            builder.setContent(getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
            builder.setNegativeButton(getString(R.string.a_0160), v -> {
                if (leaveChatRoomDialog != null) {
                    leaveChatRoomDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            builder.setPositiveButton(getString(R.string.voice_call_yes), v -> {
                if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                    ModuleHolder.getInstance().getChatRoomManager().destory();
                }
                joinCall();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            leaveChatRoomDialog = builder.show();
        }
    }

    //检查悬浮窗权限后最小化通话界面
    public final void onLeaveClick() {
        // The boolean from the first check is ignored: whenever that callback fires, even with
        // false from a dismissed dialog or a hidden screen, the helper's own overlay check in
        // checkFloatWindowPermission runs next.
        checkOverlayPermission(aBoolean -> checkFloatWindowPermission());
    }

    public final void setCallActive(boolean onThePhone) {
        if (VoiceCallService.getInstance() != null) {
            // Passing true turns call audio on in the service; the in-call layout does this once
            // the call connects.
            VoiceCallService.getInstance().setAudioEnabled(onThePhone);
        }
    }

    public final void checkMinTipsThenLeave() {
        // The stored flag means the tip has been seen once; after that, leaving is immediate. The
        // tip's only button saves the flag and leaves.
        if (MmkvHelper.getBooleanOrDefault("voice_call_has_min_tips", false)) {
            leaveCall();
        } else {
            // A hidden existing tip is shown again and the method stops, so two tips never stack.
            if (minTipsDialog != null && !minTipsDialog.isShowing()) {
                minTipsDialog.show();
                return;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(R.string.voice_call_min_tips));
            builder.setNeutralButton(ResUtil.getString(R.string.a_1778), v -> {
                if (minTipsDialog != null) {
                    minTipsDialog.dismiss();
                }
                MmkvHelper.saveBoolean("voice_call_has_min_tips", true);
                leaveCall();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            minTipsDialog = builder.show();
        }
    }

    public final void checkOverlayPermission(Consumer<Boolean> callback) {
        // A hidden screen reports false at once instead of showing a dialog. Exceptions thrown by
        // the callback are swallowed in each branch, since Consumer.accept may throw.
        if (!foreground) {
            try {
                callback.accept(false);
            } catch (Exception e) {
            }
            return;
        }
        // The runtime overlay permission exists only from API 23; older versions fall through to
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            if (permissionDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setDarkTheme(true);
                builder.setTitle(ResUtil.getString(R.string.chat_room_permission_title));
                builder.setContent(ResUtil.getString(R.string.chat_room_permission_float_window));
                // Opening system settings does not call the callback; the user has to trigger the
                // leave flow again after granting.
                builder.setPositiveButton(ResUtil.getString(R.string.chat_room_permission_ok), v -> {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.s(R.string.chat_room_permission_float_window_simple);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                builder.setNegativeButton(ResUtil.getString(R.string.chat_room_permission_dissmiss), v -> {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    try {
                        callback.accept(false);
                    } catch (Exception e) {
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                permissionDialog = builder.show();
            } else {
                if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
            }
        } else {
            try {
                callback.accept(true);
            } catch (Exception e) {
            }
        }
    }


    public final void sendCallState(int state, String callStatus) {
        // Carries no reason text, so a code 4 sent through here closes the screen without changing
        // the text.
        updateCallState(state, callStatus, null);
    }

    /**
     * The title and avatar always show the other party, picked by callRole. The hang-up buttons
     * and mute icon are refreshed before the status branch, so they are set even when a MATCH
     * session returns early.
     */
    public final void updateCallState(int state, String callStatus, String reasonCode) {

        // The service status, when a service exists, is set before any early return below, so it
        // always holds the latest status.
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setCallStatus(callStatus);
        }

        if (callRole == 1) {
            if (callerInfo != null) {
                titleText.setText(this.callerInfo.getUsername() != null ? this.callerInfo.getUsername() : "");
                ImageRequestBuilder2 imageRequestBuilder2 = ImageManager.loadUrl(this.callerInfo.getAvatar());
                imageRequestBuilder2.setKey(callerUserId);
                imageRequestBuilder2.disableThumbnail();
                ImageRequestBuilder styleBuilder = imageRequestBuilder2.getStyleBuilder();
                styleBuilder.setFallback(0xFFF2F2F2);
                styleBuilder.setWidth(DensityUtil.dip2px(2.0F));
                styleBuilder.build().load3(avatarImage);
            }
        } else {
            if (this.beCallerInfo != null) {
                titleText.setText(this.beCallerInfo.getUsername() != null ? this.beCallerInfo.getUsername() : "");
                ImageRequestBuilder2 imageRequestBuilder2 = ImageManager.loadUrl(this.beCallerInfo.getAvatar());
                imageRequestBuilder2.setKey(beCallerUserId);
                imageRequestBuilder2.disableThumbnail();
                ImageRequestBuilder styleBuilder = imageRequestBuilder2.getStyleBuilder();
                styleBuilder.setFallback(0xFFF2F2F2);
                styleBuilder.setWidth(DensityUtil.dip2px(2.0F));
                styleBuilder.build().load3(avatarImage);
            }
        }

        if (callRole == 1) {
            hangupButton.setVisibility(View.GONE);
            incomingHangupLayout.setVisibility(View.VISIBLE);
        } else {
            hangupButton.setVisibility(View.VISIBLE);
            incomingHangupLayout.setVisibility(View.GONE);
        }
        updateMuteIcon();

        // PRE_CALL and CALLING share the dialing look: speaker on, avatar background animation,
        // and mute and speaker disabled until the call connects.
        switch (callStatus) {
            case "PRE_CALL":
                if ("MATCH".equals(sessionType)) {
                    return;
                }
                if (VoiceCallService.getInstance().getRtcEngine() != null) {
                    if (!VoiceCallService.getInstance().getRtcEngine().isSpeakerphoneEnabled()) {
                        VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(true);
                    }
                }
                CallAnimations.startAvatarBg(avatarBackground, true);
                muteButton.setEnabled(false);
                speakerButton.setEnabled(false);
                avatarBackground.setVisibility(View.VISIBLE);
                avatarImage.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                onThePhoneTipsText.setText("");
                onThePhoneTipsText.setVisibility(View.GONE);
                clockText.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                callDescText.setVisibility(View.VISIBLE);
                onThePhoneLayout.setVisibility(View.GONE);
                pickupLayout.setVisibility(View.GONE);
                callDescText.setText(CallTips.callingText());
                onThePhoneTipsText.setText("");
                break;
            case "CALLING":
                if ("MATCH".equals(sessionType)) {
                    return;
                }
                if (VoiceCallService.getInstance().getRtcEngine() != null) {
                    if (!VoiceCallService.getInstance().getRtcEngine().isSpeakerphoneEnabled()) {
                        VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(true);
                    }
                }
                CallAnimations.startAvatarBg(avatarBackground, true);
                muteButton.setEnabled(false);
                speakerButton.setEnabled(false);
                avatarBackground.setVisibility(View.VISIBLE);
                avatarImage.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                onThePhoneTipsText.setText("");
                onThePhoneTipsText.setVisibility(View.GONE);
                clockText.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                callDescText.setVisibility(View.VISIBLE);
                onThePhoneLayout.setVisibility(View.GONE);
                //被叫展示接听逻辑
                if (callRole == 1) {
                    if (VoiceCallService.getInstance().getRtcEngine() != null) {
                        if (!VoiceCallService.getInstance().getRtcEngine().isSpeakerphoneEnabled()) {
                            //来电自动打开扬声器
                            VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(true);
                        }
                    }
                    pickupLayout.setVisibility(View.VISIBLE);
                    callDescText.setText(CallTips.inviteText());

                    CallAnimations.startShake(pickUpIcon);
                    //播放来电铃声
                    RingtonePlayer.getInstance().playRing();
                } else {
                    //主叫等待被叫
                    dispatchCallCallback((Callback<Object>) result -> {
                        if (!(Boolean) result) {
                            sendCallState(8, "CALL_OVER");

                        } else {
                            RingtonePlayer.getInstance().playTones();
                        }
                    });
                    pickupLayout.setVisibility(View.GONE);
                    callDescText.setText(CallTips.callingText());
                }
                break;
            case "ON_THE_PHONE":
                showOnThePhoneUi();
                break;
            case "CALL_OVER":
                //根据结束原因码展示提示
                switch (state) {
                    case 3:
                        finishDelayed();
                        onThePhoneTipsText.setVisibility(View.GONE);
                        callDescText.setVisibility(View.VISIBLE);
                        callDescText.setText(R.string.voice_call_tips_refuse1);
                        break;
                    case 4:
                        finishDelayed();
                        // Without a reason text a refusal still closes the screen but leaves the
                        // current description unchanged.
                        if (reasonCode == null) {
                            break;
                        }
                        onThePhoneTipsText.setVisibility(View.GONE);
                        callDescText.setVisibility(View.VISIBLE);
                        // Checks run in order on any digit of the reason, so the first match wins.
                        // Example: reason 21 contains "1" and shows the refusal text, not busy;
                        // reason 2 shows busy.
                        if (reasonCode.contains("1")) {
                            callDescText.setText(CallTips.refuseText());
                        } else if (reasonCode.contains("2")) {
                            callDescText.setText(CallTips.busyText());
                        } else if (reasonCode.contains("3")) {
                            callDescText.setText(CallTips.refuseText());
                        } else if (reasonCode.contains("8")) {
                            callDescText.setText(CallTips.refuseText());
                        }
                        break;
                    case 6:
                    case 7:
                    case 17:
                        onThePhoneTipsText.setVisibility(View.VISIBLE);
                        onThePhoneTipsText.setText(R.string.voice_call_tips_voice_call_end);
                        break;
                    case 8:
                        onThePhoneTipsText.setVisibility(View.GONE);
                        callDescText.setVisibility(View.VISIBLE);
                        // The join-failure text is shown only to the caller; the callee just sees
                        // the description without new text.
                        if (UserSession.isCurrentUser(callerUserId)) {
                            callDescText.setText(CallTips.failedText());
                        }
                        break;
                    case 9:
                        onThePhoneTipsText.setVisibility(View.VISIBLE);
                        onThePhoneTipsText.setText(CallTips.endCallText());
                        break;
                    case 10:
                        onThePhoneTipsText.setVisibility(View.VISIBLE);

                        onThePhoneTipsText.setText(CallTips.endCallText());
                        break;
                    case 11:
                        onThePhoneTipsText.setVisibility(View.VISIBLE);
                        onThePhoneTipsText.setText(CallTips.endCallText());
                        break;
                    case 12:
                        onThePhoneTipsText.setVisibility(View.VISIBLE);
                        onThePhoneTipsText.setText(CallTips.endCallText());
                        break;
                    case 13:
                        finishDelayed();
                        onThePhoneTipsText.setVisibility(View.GONE);
                        callDescText.setVisibility(View.VISIBLE);

                        callDescText.setText(R.string.voice_call_tips_cancel0);
                        break;
                    case 14:
                        finishDelayed();
                        onThePhoneTipsText.setVisibility(View.GONE);
                        callDescText.setVisibility(View.VISIBLE);
                        callDescText.setText(R.string.voice_call_tips_cancel1);
                        break;
                    case 15:
                        onThePhoneTipsText.setVisibility(View.GONE);
                        callDescText.setVisibility(View.VISIBLE);
                        // A timeout shows the caller a different text from the callee.
                        if (UserSession.isCurrentUser(callerUserId)) {
                            callDescText.setText(CallTips.timeoutCallerText());
                        } else {
                            callDescText.setText(CallTips.timeoutBeCallerText());
                        }
                        break;
                    case 16:
                        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().hasActiveCall()) {
                            onThePhoneTipsText.setVisibility(View.VISIBLE);
                            onThePhoneTipsText.setText(R.string.voice_call_tips_voice_call_end);
                        }
                        break;
                    // Covers -99 from endCallWithStatus and any code without its own case, such as
                    // 5.
                    default:
                        onThePhoneTipsText.setVisibility(View.VISIBLE);
                        onThePhoneTipsText.setText(R.string.voice_call_tips_voice_call_end);
                        break;
                }
                break;

        }
    }

    public final void showOnThePhoneUi() {
        // The speaker icon is synced from the engine and ringing or tones stop before the
        // connected layout is shown. Mute and speaker become usable only here, and the dialing
        // animations are stopped.
        updateSpeakerIcon();
        RingtonePlayer.getInstance().stopPlayer();
        setCallActive(true);
        avatarBackground.setVisibility(View.VISIBLE);
        avatarImage.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        onThePhoneTipsText.setVisibility(View.VISIBLE);
        clockText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        callDescText.setVisibility(View.GONE);
        onThePhoneLayout.setVisibility(View.VISIBLE);
        hangupButton.setVisibility(View.VISIBLE);
        pickupLayout.setVisibility(View.GONE);
        incomingHangupLayout.setVisibility(View.GONE);
        muteButton.setEnabled(true);
        speakerButton.setEnabled(true);
        CallAnimations.stopAvatarBg();
        CallAnimations.stopShake();
        clearCallUi();
    }

    public final void clearCallUi() {
    }
}
