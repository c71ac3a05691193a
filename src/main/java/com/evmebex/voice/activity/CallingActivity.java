/*
 * Runs the full-screen voice call screen: it shows the call status held by VoiceCallService and
 * turns user actions into service calls. onCreate checks the service session, copies both parties
 * into fields, registers itself as the service's activity and listener, and draws the current
 * status. Service callbacks and button handlers all end in updateCallState with a reason code and
 * a status string; that method writes the status back to the service and switches the visible
 * layout. While connected, presenter pushes drive a card panel with flip, reveal and fly
 * animations, plus tip banners and emoji overlays. An end-of-call broadcast leads to a result
 * popup or a delayed finish, and destory releases the wake lock, receiver, dialogs and animations.
 */
package com.evmebex.voice.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.lib.broadcast.CommonBroadcast;
import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.R;
import com.evmebex.voice.entity.CallBean;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.Session;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;
import com.evmebex.voice.service.VoiceCallService;
import com.evmebex.voice.widgets.ShareCallVoiceCardView;
import com.evmebex.widgets.imageview.NewCircleImageView;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.cache.MmkvHelper;
import gift.manage.GiftManager;
import app.image.loader.ImageDisplayHelper;
import app.image2.ImageLoader2;
import app.social.control.ModuleHolder;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.velnedor.CpResources;
import app.velnedor.SchemeRouter;
import voice.call.anim.CallAnimations;
import voice.call.anim.CardFlipper;
import app.voice.call.contract.CallPanelPresenter;
import app.voice.call.contract.CallPanelView;
import app.voice.call.manager.CallTimer;
import app.voice.call.manager.FloatWindowHelper;
import app.voice.call.manager.RingtonePlayer;
import voice.call.net.CallModel;
import app.voice.endcomment.CallEndCommentPopup;
import voice.presenter.CallEmojiPresenter;
import app.voicecall.bridge.CallTips;
import voice.ui.CallingListener;

import io.agora.rtc.RtcEngine;
import io.reactivex.functions.Consumer;

import java.io.File;

public class CallingActivity extends BaseMvpActivity<CallPanelView, CallPanelPresenter> implements CallPanelView, VoiceCallService.CallEventListener {
    public ImageView backgroundImage;
    public NewCircleImageView avatar;
    public ImageView avatarBackground;
    public TextView titleText;
    public NewCircleImageView leftAvatar;
    public NewCircleImageView rightAvatar;
    public ImageView leftAnimAvatar;
    public ImageView rightAnimAvatar;
    public Button callDescButton;
    public TextView callDescText;
    public TextView onThePhoneTips;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public TextView clockText;
    public View tipsLayout;
    public TextView tipsContent;
    public TextView tipsButton;
    public View endByNoMoneyLayout;
    public NewCircleImageView endByNoMoneyAvatar;
    public TextView endByNoMoneyText;
    public ImageView genderImage;
    public View genderLayout;
    public TextView ageText;
    public TextView leftName;
    public TextView rightName;
    public View headerLayout;
    public View genderVipLayout;
    public ImageView vipIcon;
    public ImageView pickUpIcon;
    public View collapseButton;
    public View pickUpButton;
    public CommonDialog endCallDialog;
    public ShareCallVoiceCardView shareCardView;
    public String beCallerUserId;
    public String callerUserId;
    public String sessionType;
    public UserInfoBean callerInfo;
    public UserInfoBean beCallerInfo;
    public CommonDialog leaveRoomDialog;
    public BigExpressionV2Dialog bigExpressionDialog;

    public View frontLayout;
    public CallEndCommentPopup callResultPopup;
    /**
     * When true, dismissing the call result popup finishes the activity. onNewIntent clears it so
     * that dismissing the old popup does not close the screen that is being reused, and
     * showResultPopup sets it again before showing a new one.
     */
    public boolean finishOnPopupDismiss = true;
    public CommonDialog overlayPermissionDialog;
    /**
     * True from onResume until onStop. showEndCallConfirm and checkOverlayPermission check it
     * before showing dialogs, and isShowing reports it to callers.
     */
    public boolean resumed;
    /**
     * Set by CardShareCallback when the user picks a share target for an unlock card. onResume
     * then calls markCardShared, and shareCardImage clears it before each new share starts.
     */
    public boolean pendingShare = false;
    public CommonDialog minTipsDialog;
    /**
     * Raw screen Y of the last ACTION_DOWN on the tips banner; ACTION_MOVE compares against it to
     * detect an upward swipe.
     */
    public int lastTouchY = 0;

    /**
     * Bound in initWidgets to the card container and both faces. startCardFlip, onCardPush,
     * cardTimeoutTask and dismissPanel use its stop callback to reveal a card when a flip ends.
     */
    public CardFlipper cardFlipper;
    
    // ==================== onCreate ====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the early-return guards, so the unregister in destory
        // always has a matching registration, even when the activity finishes right away.
        super.onCreate(savedInstanceState);
        BroadcastCenter.getInstance().registerReceiver(callEndReceiver, "ACTION_VOICE_CALL_END");
        // Without a service, a session or a session type there is nothing to show, so the screen
        // closes. Any type other than MATCH also needs a be-caller id, because initData copies it
        // and initCallState derives callRole from it.
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null
                || StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getSessionType())) {
            finish();
            return;
        }
        if (!"MATCH".equals(VoiceCallService.getInstance().getCurrentSession().getSessionType())
                && StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single())) {
            finish();
            return;
        }
        // Order matters here. initData fills the ids and session type that initCallState reads,
        // and the service gets this activity as its listener before the first state is drawn.
        this.initData();
        VoiceCallService.getInstance().setActivity(this);
        VoiceCallService.getInstance().setListener(this);
        // Creates and acquires the proximity wake lock; destory() releases it.
        this.acquireWakeLock();
        this.initCallState();
    }

    @Override
    public boolean isAddToAppManager() {
        return true;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_calling;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, 0xFF000000, false);
    }

    @Override
    public CallPanelPresenter createPresenter() {
        return new CallEmojiPresenter();
    }

    @Override
    public void initWindow() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Copies the session's user ids, user info and session type into fields, so later code can use
     * them without asking the service again. It must run before initCallState, which compares the
     * current user against beCallerUserId.
     */
    public final void initData() {
        this.beCallerUserId = VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single();
        this.callerUserId = VoiceCallService.getInstance().getCurrentSession().getCallerUserId();
        String channel = VoiceCallService.getInstance().getCurrentSession().getChannel();
        this.callerInfo = VoiceCallService.getInstance().getCurrentSession().getCaller();
        this.beCallerInfo = VoiceCallService.getInstance().getCurrentSession().getBeCaller();
        this.sessionType = VoiceCallService.getInstance().getCurrentSession().getSessionType();
        Intent intent = this.getIntent();
        if (intent != null && intent.getExtras() != null) {
            String extraFrom = intent.getExtras().getString("whereFrom");
        }
    }

    // ==================== 初始化 ====================

    @Override
    public void initWidgets() {
        // Looks up every view once. Later code reads these fields directly, so anything that uses
        // them, including initCallState, needs this binding to have happened first.
        this.titleText = (TextView) this.findViewById(R.id.meet_title);
        this.backgroundImage = (ImageView) this.findViewById(R.id.background);
        this.pickUpView = this.findViewById(R.id.call_in_pickup);
        this.avatar = (NewCircleImageView) this.findViewById(R.id.civAvatar);
        this.avatarBackground = (ImageView) this.findViewById(R.id.civAvatarBackground);
        this.headerLayout = this.findViewById(R.id.headerLayout);
        this.leftAvatar = (NewCircleImageView) this.findViewById(R.id.civAvatar1);
        this.rightAvatar = (NewCircleImageView) this.findViewById(R.id.civAvatar2);
        this.leftAnimAvatar = (ImageView) this.findViewById(R.id.animAvatar1);
        this.rightAnimAvatar = (ImageView) this.findViewById(R.id.animAvatar2);
        this.leftName = (TextView) this.findViewById(R.id.tvName1);
        this.rightName = (TextView) this.findViewById(R.id.tvName2);
        this.ageText = (TextView) this.findViewById(R.id.tvAge);
        this.genderImage = (ImageView) this.findViewById(R.id.ivGender);
        this.genderLayout = this.findViewById(R.id.layoutGender);
        this.genderVipLayout = this.findViewById(R.id.layoutGenderAndVip);
        this.vipIcon = (ImageView) this.findViewById(R.id.ivVip);
        this.pickUpIcon = (ImageView) this.findViewById(R.id.ivPickUpIcon);
        this.collapseButton = this.findViewById(R.id.btnCollapse);
        this.callDescText = (TextView) this.findViewById(R.id.tvCallDesc);
        this.callDescButton = (Button) this.findViewById(R.id.btnCallDesc);
        this.onThePhoneTips = (TextView) this.findViewById(R.id.tvOnThePhoneTips);
        this.clockText = (TextView) this.findViewById(R.id.tvClock);
        this.clockText.setOnClickListener(view -> CallTimer.getInstance().addDebugMinute());
        this.tipsLayout = this.findViewById(R.id.layoutTips);
        this.tipsContent = (TextView) this.findViewById(R.id.tvTipsContent);
        this.tipsButton = (TextView) this.findViewById(R.id.btnTips);
        this.endByNoMoneyLayout = this.findViewById(R.id.layoutEndByNoMoney);
        this.endByNoMoneyAvatar = (NewCircleImageView) this.findViewById(R.id.civAvatarEndByNoMoney);
        this.endByNoMoneyText = (TextView) this.findViewById(R.id.tvEndByNoMoney);
        this.cardLayout = this.findViewById(R.id.layoutCard);
        this.cardBackground = this.findViewById(R.id.bgCard);
        this.frontLayout = this.findViewById(R.id.layoutFront);
        this.cardGiftLayout = this.findViewById(R.id.layoutCardGift);
        this.cardContentText0 = (TextView) this.findViewById(R.id.tvCardContent0);
        this.cardGiftImage = (ImageView) this.findViewById(R.id.ivCardGift);
        this.cardGiftAnimImage = (ImageView) this.findViewById(R.id.ivCardGiftIconAnim);
        this.cardContentText1 = (TextView) this.findViewById(R.id.tvCardContent1);
        this.cardDescText = (TextView) this.findViewById(R.id.tvCardDesc);
        this.cardButton = (Button) this.findViewById(R.id.btnCard);
        this.cardBackImage = (ImageView) this.findViewById(R.id.cardBack);
        this.cardFrontImage = (ImageView) this.findViewById(R.id.cardFront);
        this.shareCardView = (ShareCallVoiceCardView) this.findViewById(R.id.shareCallVoiceCardView);
        this.cardStarImage = (ImageView) this.findViewById(R.id.ivCardStar);
        this.cardHaloImage = (ImageView) this.findViewById(R.id.ivCardHalo);
        this.bigEmojiButton = (ImageButton) this.findViewById(R.id.ibBigEmoji);
        this.godMoneyText = (TextView) this.findViewById(R.id.tvGodMoney);
        this.muteButton = (ImageButton) this.findViewById(R.id.ibMute);
        this.speakerButton = (ImageButton) this.findViewById(R.id.ibSpeaker);
        this.shareButton = (ImageButton) this.findViewById(R.id.ibShare);
        this.onThePhoneLayout = this.findViewById(R.id.layoutOnThePhone);
        this.endCallButton = this.findViewById(R.id.btnEndCall);
        this.hangUpView = this.findViewById(R.id.btnHungUp);
        this.pickUpButton = this.findViewById(R.id.btnPickUp);

        this.muteButton.setOnClickListener(this::onClick);
        this.speakerButton.setOnClickListener(this::onClick);
        // Swipe-up dismissal for the tip banner. Example: a press at raw Y 900 that moves to 870
        // gives dy = -30, which is below -20, so the banner hides. A move to 890 gives -10 and
        // leaves it shown.
        this.tipsLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dy = (int) (event.getRawY() - lastTouchY);
                    if (dy < -20) {
                        tipsLayout.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning true consumes every event, so the banner receives the full down and move
            // sequence rather than only the first event.
            return true;
        });
        // The collapse button runs the same minimise flow as the back key.
        this.collapseButton.setOnClickListener(v -> confirmExit());
        this.clockText.setOnClickListener(v -> {
        });
        // Each tap that passes the double-click guard creates a new emoji dialog, with a
        // CallingListener bound to this activity.
        this.bigEmojiButton.setOnClickListener(view -> {
            if (!DoubleClickCheck.isFastDoubleClick()) {
                this.bigExpressionDialog = new BigExpressionV2Dialog();
                this.bigExpressionDialog.setListener(new CallingListener(this));
                this.bigExpressionDialog.show(this, "BigExpressionV2Dialog");
            }
        });
        // Taps on the card go to onCardClick. The flipper is bound to the card container, its
        // front layout and its back image, so it can animate between the two faces.
        this.cardLayout.setOnClickListener(view -> onCardClick());
        cardFlipper = new CardFlipper();
        cardFlipper.bind(cardLayout, frontLayout, cardBackImage, true);
        // These four buttons are dispatched by view id in onViewClick.
        setOnClickListener(this.endCallButton, this.hangUpView, this.pickUpButton, this.shareButton);
        // The call timer writes elapsed time into the clock and tip views. onResume binds them
        // again in case another screen took the timer over.
        CallTimer.getInstance().setViews(this.clockText, this.onThePhoneTips);
    }

    /**
     * Reloads the session fields and redraws the current state, then asks for microphone
     * permission. If permission is denied it shows a toast and ends the call: role 1 through
     * hangUp and role 2 through cancelOrReject. A grant needs no further action. onNewIntent and
     * secondExecute call this method.
     */
    public final void initAndCheckPermission() {
        this.initData();
        this.initCallState();

        PermissionDialogHelper.requestAudioPermission(this, new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (!granted) {
                    ToastUtil.s(R.string.voice_call_permission_record);
                    if (callRole != 2) {
                        hangUp();
                    } else {
                        cancelOrReject();
                    }
                }
            }
        });
    }

    // ==================== 通话状态管理 ====================

    public final void initCallState() {
        // The service or its session may have gone away since onCreate, so this checks both again
        // before drawing.
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null) {
            this.finish();
            return;
        }
        // Example: if the current user's id equals beCallerUserId, callRole is 1; in every other
        // case, including MATCH sessions without a be-caller id, it is 2.
        this.callRole = UserSession.isCurrentUser(this.beCallerUserId) ? 1 : 2;
        // refreshCallState passes reason -99. When the status is CALL_OVER, that value falls
        // through to the default tip text.
        this.refreshCallState(VoiceCallService.getInstance().getCallStatus());
        // For MATCH sessions, updateCallState returns early for PRE_CALL and CALLING. So unless
        // the call is already over, the connected layout is shown directly instead of a ringing
        // layout.
        if ("MATCH".equals(this.sessionType) && !VoiceCallService.getInstance().getCallStatus().equals("CALL_OVER")) {
            showOnThePhoneState();
        }
        // In a MATCH session that is still CALLING, the be-caller joins the channel at once
        // through stopCallAndRelease, with no pick-up step.
        if ("MATCH".equals(this.sessionType) && VoiceCallService.getInstance().getCallStatus().equals("CALLING") && UserSession.isCurrentUser(this.beCallerUserId)) {
            stopCallAndRelease();
        }
    }

    /**
     * Draws every status change. It first writes callStatus to the service, so that later
     * getCallStatus reads, including the one in updateOnThePhoneCard, see the new value. Next it
     * refreshes the shared parts (background, names, avatars, role buttons, mute icon), and last
     * it lays out the given status. reason only matters for CALL_OVER, where it picks the tip text
     * and whether the screen closes after 3 s. Example: onInviteTimeOut passes 15, which shows the
     * caller or callee timeout text and leaves the screen open.
     */
    public final void updateCallState(int reason, String callStatus, String extra) {
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setCallStatus(callStatus);
        }
        // The background comes from a cached file whose name is stored under a fixed key; it is
        // shown only when that file exists on disk.
        File bgFile = CpResources.getCachedFile(MmkvHelper.getStringOrDefault("key_sp_voice_call_background", ""));
        if (bgFile != null && bgFile.exists()) {
            ImageDisplayHelper.getInstance().displayFileNoCache(bgFile, this.backgroundImage);
        }
        // For role 1 the other party is the caller, so the title, the large avatar, the right-hand
        // avatar and the right side of the share card use callerInfo; role 2 uses beCallerInfo.
        // The null-drawable checks mean each image is loaded once, even though this method runs on
        // every status change.
        if (this.callRole == 1) {
            if (this.callerInfo != null && this.avatar.getDrawable() == null) {
                this.titleText.setText(this.callerInfo.getUsername() != null ? this.callerInfo.getUsername() : "");
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.avatar, this.callerInfo.getAvatar(), this.callerUserId);
            }
            if (this.callerInfo != null && this.rightAvatar.getDrawable() == null) {
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.rightAvatar, this.callerInfo.getAvatar(), this.callerUserId);
                this.rightName.setText(this.callerInfo.getUsername());
                this.shareCardView.setAvatarRight(this.callerInfo.getAvatar(), this.callerUserId);
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.endByNoMoneyAvatar, this.callerInfo.getAvatar(), this.callerUserId);
            }
            // The no-money message takes a different subject argument for each role.
            this.endByNoMoneyText.setText(ResUtil.getString(R.string.voice_call_end_call_no_money, "TA"));
        } else {
            if (this.beCallerInfo != null && this.avatar.getDrawable() == null) {
                this.titleText.setText(this.beCallerInfo.getUsername() != null ? this.beCallerInfo.getUsername() : "");
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.avatar, this.beCallerInfo.getAvatar(), this.beCallerUserId);
            }
            if (this.beCallerInfo != null && this.rightAvatar.getDrawable() == null) {
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.rightAvatar, this.beCallerInfo.getAvatar(), this.beCallerUserId);
                this.rightName.setText(this.beCallerInfo.getUsername());
                this.shareCardView.setAvatarRight(this.beCallerInfo.getAvatar(), this.beCallerUserId);
                ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.endByNoMoneyAvatar, this.beCallerInfo.getAvatar(), this.beCallerUserId);
            }
            this.endByNoMoneyText.setText(ResUtil.getString(R.string.voice_call_end_call_no_money, "您"));
        }
        // The left-hand name and avatar always show the current user; the right-hand side shows
        // the other party.
        this.leftName.setText(UserSession.getUserName());
        if (this.leftAvatar.getDrawable() == null) {
            ImageDisplayHelper.getInstance().displayUserImageOrDefault(this.leftAvatar, UserSession.getUserAvatar(), UserSession.getHxUserId());
            this.shareCardView.setAvatarLeft(UserSession.getUserAvatar(), UserSession.getHxUserId());
        }
        // Role 1 gets the hang-up control and role 2 gets the end-call control.
        // showOnThePhoneState and stopCallAndRelease change these again later.
        if (this.callRole == 1) {
            this.endCallButton.setVisibility(View.GONE);
            this.hangUpView.setVisibility(View.VISIBLE);
        } else {
            this.endCallButton.setVisibility(View.VISIBLE);
            this.hangUpView.setVisibility(View.GONE);
        }
        this.updateMuteIcon();
        switch (callStatus) {
            // Before the call is placed, ringing is set up: the speakerphone is turned on if the
            // engine exists and it is off, mute and speaker stay disabled until the call connects,
            // and the default avatar background animation runs. MATCH sessions return before this
            // because they skip the ringing layout.
            case "PRE_CALL":
                if ("MATCH".equals(this.sessionType)) return;
                if (VoiceCallService.getInstance().getRtcEngine() != null && !VoiceCallService.getInstance().getRtcEngine().isSpeakerphoneEnabled()) {
                    VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(true);
                }
                CallAnimations.startAvatarBgDefault(this.avatarBackground);
                this.muteButton.setEnabled(false);
                this.speakerButton.setEnabled(false);
                this.callDescButton.setVisibility(View.GONE);
                if ("MATCH".equals(this.sessionType)) {
                    this.avatarBackground.setVisibility(View.GONE);
                    this.avatar.setVisibility(View.GONE);
                    this.headerLayout.setVisibility(View.VISIBLE);
                } else {
                    this.avatarBackground.setVisibility(View.VISIBLE);
                    this.avatar.setVisibility(View.VISIBLE);
                    this.headerLayout.setVisibility(View.GONE);
                }
                this.onThePhoneTips.setText("");
                this.onThePhoneTips.setVisibility(View.GONE);
                this.clockText.setVisibility(View.GONE);
                this.titleText.setVisibility(View.VISIBLE);
                this.callDescText.setVisibility(View.VISIBLE);
                this.cardLayout.setVisibility(View.GONE);
                this.onThePhoneLayout.setVisibility(View.GONE);
                this.pickUpView.setVisibility(View.GONE);
                this.genderVipLayout.setVisibility(View.GONE);
                this.callDescText.setText(CallTips.callingText());
                this.onThePhoneTips.setText("");
                this.endByNoMoneyLayout.setVisibility(View.GONE);
                break;
            // While ringing, role 1 sees the pick-up control, the caller's gender, age and VIP
            // badge, the invite text, the shaking icon and the ringtone. Role 2 joins the channel
            // instead. A failed join ends the call with code 8, and a successful join plays the
            // waiting tones.
            case "CALLING":
                if ("MATCH".equals(this.sessionType)) return;
                if (VoiceCallService.getInstance().getRtcEngine() != null && !VoiceCallService.getInstance().getRtcEngine().isSpeakerphoneEnabled()) {
                    VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(true);
                }
                CallAnimations.startAvatarBgDefault(this.avatarBackground);
                this.muteButton.setEnabled(false);
                this.speakerButton.setEnabled(false);
                this.callDescButton.setVisibility(View.GONE);
                if ("MATCH".equals(this.sessionType)) {
                    this.avatarBackground.setVisibility(View.GONE);
                    this.avatar.setVisibility(View.GONE);
                    this.headerLayout.setVisibility(View.VISIBLE);
                } else {
                    this.avatarBackground.setVisibility(View.VISIBLE);
                    this.avatar.setVisibility(View.VISIBLE);
                    this.headerLayout.setVisibility(View.GONE);
                }
                this.onThePhoneTips.setText("");
                this.onThePhoneTips.setVisibility(View.GONE);
                this.clockText.setVisibility(View.GONE);
                this.titleText.setVisibility(View.VISIBLE);
                this.callDescText.setVisibility(View.VISIBLE);
                this.cardLayout.setVisibility(View.GONE);
                this.onThePhoneLayout.setVisibility(View.GONE);
                this.godMoneyText.setVisibility(View.GONE);
                this.endByNoMoneyLayout.setVisibility(View.GONE);
                if (this.callRole == 1) {
                    if (VoiceCallService.getInstance().getRtcEngine() != null && !VoiceCallService.getInstance().getRtcEngine().isSpeakerphoneEnabled()) {
                        VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(true);
                    }
                    this.pickUpView.setVisibility(View.VISIBLE);
                    this.genderVipLayout.setVisibility(View.VISIBLE);
                    this.bindCallerInfo();
                    this.callDescText.setText(CallTips.inviteText());
                    CallAnimations.startShake(this.pickUpIcon);
                    RingtonePlayer.getInstance().playRing();
                } else {
                    // The service reports the join result as a boolean wrapped in an Object, so it
                    // is cast before being tested.
                    this.callServiceWithRole(result -> {
                        if (!((boolean) result)) {
                            this.endCallWithCode(8, "CALL_OVER");
                        } else {
                            RingtonePlayer.getInstance().playTones();
                        }
                    });
                    this.pickUpView.setVisibility(View.GONE);
                    this.genderVipLayout.setVisibility(View.GONE);
                    this.callDescText.setText(CallTips.callingText());
                }
                break;
            case "ON_THE_PHONE":
                this.showOnThePhoneState();
                break;
            // In CALL_OVER the reason chooses the message. Codes 3, 13, 14 and 4 also post a
            // finish after 3 s. Every other code leaves closing to the end-of-call broadcast or
            // the user.
            case "CALL_OVER":
                this.callDescButton.setVisibility(View.GONE);
                switch (reason) {
                    // Code 3 comes from a successful hangUp.
                    case 3:
                        this.finishAfterDelay();
                        this.onThePhoneTips.setVisibility(View.GONE);
                        this.callDescText.setVisibility(View.VISIBLE);
                        this.callDescText.setText(R.string.voice_call_tips_refuse1);
                        break;
                    // Codes 9 to 12 come from onCallDeclined, cancelOrReject and the invitee or
                    // inviter end callbacks. They all show the generic end-call text under the
                    // clock.
                    case 9:
                    case 10:
                    case 12:
                    case 11:
                        this.onThePhoneTips.setVisibility(View.VISIBLE);
                        this.onThePhoneTips.setText(CallTips.endCallText());
                        break;
                    // Code 13 comes from rejectCall inside cancelOrReject, and code 14 below comes
                    // from onInviteCancelByInvitee.
                    case 13:
                        this.finishAfterDelay();
                        this.onThePhoneTips.setVisibility(View.GONE);
                        this.callDescText.setVisibility(View.VISIBLE);
                        this.callDescText.setText(R.string.voice_call_tips_cancel0);
                        break;
                    case 14:
                        this.finishAfterDelay();
                        this.onThePhoneTips.setVisibility(View.GONE);
                        this.callDescText.setVisibility(View.VISIBLE);
                        this.callDescText.setText(R.string.voice_call_tips_cancel1);
                        break;
                    // Code 15 is the invite timeout. The caller and the callee get different
                    // timeout texts, chosen by comparing the current user with callerUserId.
                    case 15:
                        this.onThePhoneTips.setVisibility(View.GONE);
                        this.callDescText.setVisibility(View.VISIBLE);
                        if (UserSession.isCurrentUser(this.callerUserId)) {
                            this.callDescText.setText(CallTips.timeoutCallerText());
                        } else {
                            this.callDescText.setText(CallTips.timeoutBeCallerText());
                        }
                        break;
                    // Code 4 comes from onInviteRefusedByInviter, whose extra string embeds the
                    // refusal reason. The substring tests run in order: a text containing "1"
                    // gives the refusal text, then "2" gives the busy text, then "3" gives the
                    // refusal text. With a null extra, only the delayed finish happens.
                    case 4:
                        this.finishAfterDelay();
                        if (extra == null) break;
                        this.onThePhoneTips.setVisibility(View.GONE);
                        this.callDescText.setVisibility(View.VISIBLE);
                        if (extra.contains("1")) {
                            this.callDescText.setText(CallTips.refuseText());
                        } else if (extra.contains("2")) {
                            this.callDescText.setText(CallTips.busyText());
                        } else if (extra.contains("3")) {
                            this.callDescText.setText(CallTips.refuseText());
                        }
                        break;
                    // Code 8 means joining the channel failed. Only the caller gets the failure
                    // text; the callee's text is left unchanged.
                    case 8:
                        this.onThePhoneTips.setVisibility(View.GONE);
                        this.callDescText.setVisibility(View.VISIBLE);
                        if (UserSession.isCurrentUser(this.callerUserId)) {
                            this.callDescText.setText(CallTips.failedText());
                        }
                        break;
                    // Code 7 comes from onUserOffline and code 17 from onInviteEndByServer.
                    case 6:
                    case 7:
                    case 17:
                        this.onThePhoneTips.setVisibility(View.VISIBLE);
                        this.onThePhoneTips.setText(R.string.voice_call_tips_voice_call_end);
                        break;
                    // Code 16, a banned connection, shows the end text only while the service
                    // still reports an active call.
                    case 16:
                        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().hasActiveCall()) {
                            this.onThePhoneTips.setVisibility(View.VISIBLE);
                            this.onThePhoneTips.setText(R.string.voice_call_tips_voice_call_end);
                        }
                        break;
                    // The default case covers -99 from refreshCallState and any code without its
                    // own case.
                    default:
                        this.onThePhoneTips.setVisibility(View.VISIBLE);
                        this.onThePhoneTips.setText(R.string.voice_call_tips_voice_call_end);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the connected layout. It stops the ringtone, marks audio as enabled in the
     * service, enables mute and speaker, shows the clock, card panel and controls, and stops the
     * ringing animations. The card panel fills in only when the service status is already
     * ON_THE_PHONE. A MATCH call that reaches this method from initCallState in an earlier status
     * gets the card gift area hidden instead.
     */
    public final void showOnThePhoneState() {
        this.updateSpeakerIcon();
        RingtonePlayer.getInstance().stopPlayer();
        this.setServiceFlag(true);
        this.callDescButton.setVisibility(View.GONE);
        this.avatarBackground.setVisibility(View.GONE);
        this.avatar.setVisibility(View.GONE);
        this.headerLayout.setVisibility(View.VISIBLE);
        this.genderVipLayout.setVisibility(View.GONE);
        this.onThePhoneTips.setVisibility(View.VISIBLE);
        this.clockText.setVisibility(View.VISIBLE);
        this.titleText.setVisibility(View.GONE);
        this.callDescText.setVisibility(View.GONE);
        this.cardLayout.setVisibility(View.VISIBLE);
        this.onThePhoneLayout.setVisibility(View.VISIBLE);
        this.endCallButton.setVisibility(View.VISIBLE);
        this.endByNoMoneyLayout.setVisibility(View.GONE);
        this.pickUpView.setVisibility(View.GONE);
        this.hangUpView.setVisibility(View.GONE);
        this.muteButton.setEnabled(true);
        this.speakerButton.setEnabled(true);
        CallAnimations.stopAvatarBg();
        CallAnimations.stopShake();
        this.updateOnThePhoneCard();
    }

    /**
     * The icon follows the service's mute flag. Without a service, the unmuted icon is shown.
     */
    public final void updateMuteIcon() {
        boolean isMuted = VoiceCallService.getInstance() != null && VoiceCallService.getInstance().isAudioMuted();
        if (isMuted) {
            this.muteButton.setImageResource(R.drawable.voicecall_ic_mute_checked);
        } else {
            this.muteButton.setImageResource(R.drawable.selector_ic_mute);
        }
    }

    /**
     * With no engine the icon is left as it is, so it can lag behind the real route until the next
     * call to this method.
     */
    public final void updateSpeakerIcon() {
        RtcEngine engine = VoiceCallService.getInstance().getRtcEngine();
        if (engine == null) return;
        if (engine.isSpeakerphoneEnabled()) {
            this.speakerButton.setImageResource(R.drawable.voicecall_ic_speaker_checked);
        } else {
            this.speakerButton.setImageResource(R.drawable.selector_ic_speaker);
        }
    }

    // ==================== 通话操作 ====================

    public final void hangUp() {
        // The request is asynchronous. Only a success updates the screen, with code 3 (refusal
        // text and a finish after 3 s); on failure the screen stays as it was.
        VoiceCallService.getInstance().endOutgoingCall(success -> {
            if ((boolean) success) {
                this.endCallWithCode(3, "CALL_OVER");
            }
        });
    }

    /**
     * Without a service the screen only draws the CALL_OVER default. If no call is active yet,
     * rejectCall runs and success maps to code 13. If a call is active, cancelCall runs and
     * success maps to code 11. A failure leaves the screen unchanged.
     */
    public final void cancelOrReject() {
        if (VoiceCallService.getInstance() == null) {
            this.refreshCallState("CALL_OVER");
            return;
        }
        if (!this.isSessionActive()) {
            VoiceCallService.getInstance().rejectCall(success -> {
                if ((boolean) success) {
                    this.endCallWithCode(13, "CALL_OVER");
                }
            });
        } else {
            VoiceCallService.getInstance().cancelCall(success -> {
                if ((boolean) success) {
                    this.endCallWithCode(11, "CALL_OVER");
                }
            });
        }
    }

    /**
     * Leaves any chat room, turns the speakerphone off and joins the channel with this role.
     * Either result stops the ringtone. A failure ends the call with code 8. A success shows the
     * call controls with hang-up visible; the full connected layout comes later, from an
     * ON_THE_PHONE status.
     */
    public final void stopCallAndRelease() {
        if (ModuleHolder.getInstance().getChatRoomManager() != null) {
            ModuleHolder.getInstance().getChatRoomManager().destory();
        }
        if (VoiceCallService.getInstance().getRtcEngine() != null) {
            VoiceCallService.getInstance().getRtcEngine().setEnableSpeakerphone(false);
        }
        this.callServiceWithRole(result -> {
            if (!(boolean) result) {
                RingtonePlayer.getInstance().stopPlayer();
                this.endCallWithCode(8, "CALL_OVER");
            } else {
                RingtonePlayer.getInstance().stopPlayer();
                this.onThePhoneLayout.setVisibility(View.VISIBLE);
                this.hangUpView.setVisibility(View.VISIBLE);
                this.endCallButton.setVisibility(View.GONE);
                this.pickUpView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reports false when there is no service, so callers treat a missing service like a call that
     * has not started.
     */
    public final boolean isSessionActive() {
        return VoiceCallService.getInstance() != null ? VoiceCallService.getInstance().hasActiveCall() : false;
    }

    /**
     * Success is drawn with code 9. On failure nothing changes on screen.
     */
    public final void onCallDeclined() {
        VoiceCallService.getInstance().declineCall(success -> {
            if ((boolean) success) {
                this.endCallWithCode(9, "CALL_OVER");
            }
        });
    }

    /**
     * Ends the call by role: role 2 goes through cancelOrReject, and role 1 through
     * onCallDeclined.
     */
    public final void endCall() {
        if (VoiceCallService.getInstance() == null) {
            this.refreshCallState("CALL_OVER");
            return;
        }
        if (this.callRole == 2) {
            this.cancelOrReject();
        } else {
            this.onCallDeclined();
        }
    }

    // ==================== 界面交互 ====================

    public final void confirmExit() {
        // Starts the minimise flow that the back key and the collapse button share. The callback
        // ignores its boolean, so both outcomes move on to checkFloatWindowPermission, except the
        // settings path of the overlay dialog, which never calls the callback.
        this.checkOverlayPermission(hasPermission -> this.checkFloatWindowPermission());
    }

    /**
     * If permission is granted, the flow continues to showMinTipsDialog. Otherwise a long toast
     * appears and the call screen stays open.
     */
    public final void checkFloatWindowPermission() {
        PermissionDialogHelper.checkOverlayPermission(AppMaster.getInstance().getAppContext(), (Consumer<Boolean>) granted -> {
            if (!granted) {
                ToastUtil.l(AppMaster.getInstance().getAppContext(), R.string.chat_room_permission_float_window_simple);
            } else {
                this.showMinTipsDialog();
            }
        });
    }

    /**
     * The explanation dialog appears until its confirm button stores the flag. After that,
     * minimising goes straight to finishCallNow.
     */
    public final void showMinTipsDialog() {
        boolean hasShown = MmkvHelper.getBooleanOrDefault("voice_call_has_min_tips", false);
        if (hasShown) {
            this.finishCallNow();
        } else {
            if (this.minTipsDialog != null && !this.minTipsDialog.isShowing()) {
                this.minTipsDialog.show();
            } else {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setDarkTheme(true);
                builder.setTitle(ResUtil.getString(R.string.a_0112));
                builder.setContent(ResUtil.getString(R.string.voice_call_min_tips));
                builder.setNeutralButton(ResUtil.getString(R.string.a_1778), view -> {
                    if (this.minTipsDialog != null) {
                        this.minTipsDialog.dismiss();
                    }
                    MmkvHelper.saveBoolean("voice_call_has_min_tips", true);
                    this.finishCallNow();
                });
                this.minTipsDialog = builder.show();
            }
        }
    }

    /**
     * super.onBackPressed is called directly because this class's onBackPressed runs confirmExit,
     * which would loop back into the permission checks. Before leaving, it turns the speakerphone
     * on and opens the floating window for this role.
     */
    public final void finishCallNow() {
        this.setSpeakerphone(true);
        FloatWindowHelper.showFloatWindow(this.callRole);
        super.onBackPressed();
    }

    /**
     * Shown only while resumed. The dialog is built once and reused; its positive button ends the
     * call and its negative button only dismisses it.
     */
    public final void showEndCallConfirm() {
        if (!this.resumed) return;
        if (this.endCallDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(ResUtil.getString(R.string.a_0112));
            builder.setContent(ResUtil.getString(R.string.voice_call_end_call_confirm_content));
            builder.setPositiveButton(ResUtil.getString(R.string.voice_call_end_call_confirm_0), view -> this.endCall());
            builder.setNegativeButton(ResUtil.getString(R.string.voice_call_end_call_confirm_1), view -> {
                if (this.endCallDialog != null) {
                    this.endCallDialog.dismiss();
                }
            });
            this.endCallDialog = builder.show();
        } else if (!this.endCallDialog.isShowing()) {
            this.endCallDialog.show();
        }
    }

    /**
     * Used when the user picking up is a chat room admin. Confirming destroys the chat room
     * manager and then joins the call through stopCallAndRelease; cancelling leaves the call
     * ringing.
     */
    public void showLeaveRoomDialog() {
        if (this.leaveRoomDialog != null && !this.leaveRoomDialog.isShowing()) {
            this.leaveRoomDialog.show();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setDarkTheme(true);
            builder.setTitle(this.getString(R.string.a_0112));
            builder.setContent(this.getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
            builder.setNegativeButton(this.getString(R.string.a_0160), view -> {
                if (this.leaveRoomDialog != null) {
                    this.leaveRoomDialog.dismiss();
                }
            });
            builder.setPositiveButton(this.getString(R.string.voice_call_yes), view -> {
                if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                    ModuleHolder.getInstance().getChatRoomManager().destory();
                }
                this.stopCallAndRelease();
            });
            this.leaveRoomDialog = builder.show();
        }
    }

    /**
     * A proximity wake lock turns the screen off while the sensor is covered. It is acquired
     * without a timeout and stays held until destory releases it.
     */
    public final void acquireWakeLock() {
        this.powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "callapp:voicecall");
        this.wakeLock.acquire();
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Reports overlay permission to callback. When not resumed it reports false at once without
     * any dialog. On API 23 and above without permission it shows a reusable dialog. Below API 23,
     * or with permission, it reports true. RxJava's Consumer.accept declares Exception, which is
     * why each call is wrapped in try/catch.
     */
    public final void checkOverlayPermission(Consumer<Boolean> callback) {
        if (!this.resumed) {
            try {
                callback.accept(false);
            } catch (Exception ignored) {
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (this.overlayPermissionDialog == null) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(this);
                    builder.setDarkTheme(true);
                    builder.setTitle(ResUtil.getString(R.string.chat_room_permission_title));
                    builder.setContent(ResUtil.getString(R.string.chat_room_permission_float_window));
                    // The settings button opens the overlay permission screen but does not call
                    // the callback, so the minimise flow stops there until the user triggers it
                    // again. If no activity handles the settings intent, a toast is shown instead.
                    builder.setPositiveButton(ResUtil.getString(R.string.chat_room_permission_ok), view -> {
                        if (this.overlayPermissionDialog != null) {
                            this.overlayPermissionDialog.dismiss();
                        }
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.s(R.string.chat_room_permission_float_window_simple);
                        }
                    });
                    // Declining reports false. Through confirmExit this still leads to
                    // checkFloatWindowPermission.
                    builder.setNegativeButton(ResUtil.getString(R.string.chat_room_permission_dissmiss), view -> {
                        if (this.overlayPermissionDialog != null) {
                            this.overlayPermissionDialog.dismiss();
                        }
                        try {
                            callback.accept(false);
                        } catch (Exception ignored) {
                        }
                    });
                    this.overlayPermissionDialog = builder.show();
                } else if (!this.overlayPermissionDialog.isShowing()) {
                    this.overlayPermissionDialog.show();
                }
            } else {
                try {
                    callback.accept(true);
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                callback.accept(true);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Every button, including hang-up, is ignored while the service has no RTC engine.
        RtcEngine engine = VoiceCallService.getInstance().getRtcEngine();
        if (engine == null) return;
        if (v.getId() == R.id.btnHungUp) {
            this.hangUp();
        } else if (v.getId() == R.id.btnPickUp) {
            this.onPickUpClicked();
        } else if (v.getId() == R.id.btnEndCall) {
            this.onEndCallClicked();
        } else if (v.getId() == R.id.ibMute) {
            if (engine != null) {
                // Toggles mute from the service flag. Example: not muted, so the local stream is
                // muted, the flag is stored as true and the checked icon is shown; the next tap
                // reverses all three.
                boolean muted = VoiceCallService.getInstance() != null && VoiceCallService.getInstance().isAudioMuted();
                engine.muteLocalAudioStream(!muted);
                VoiceCallService.getInstance().setAudioMuted(!muted);
                if (!muted) {
                    this.muteButton.setImageResource(R.drawable.voicecall_ic_mute_checked);
                } else {
                    this.muteButton.setImageResource(R.drawable.selector_ic_mute);
                }
            }
        } else if (v.getId() == R.id.ibSpeaker) {
            this.setSpeakerphone(!engine.isSpeakerphoneEnabled());
        } else if (v.getId() == R.id.ibShare) {
            this.shareCardImage(false);
        }
    }

    /**
     * A chat room admin must confirm leaving the room first; everyone else joins the call
     * directly.
     */
    public void onPickUpClicked() {
        if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
            this.showLeaveRoomDialog();
        } else {
            this.stopCallAndRelease();
        }
    }

    /**
     * An active call asks for confirmation first. Without a service, or before the call connects,
     * it ends at once.
     */
    public final void onEndCallClicked() {
        if (VoiceCallService.getInstance() == null) {
            this.endCall();
        } else if (this.isSessionActive()) {
            this.showEndCallConfirm();
        } else {
            this.endCall();
        }
    }

    /**
     * Joins the channel as callRole. Without a service the callback never runs, so the screen
     * stays in its current state.
     */
    public final void callServiceWithRole(Callback callback) {
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().joinChannel(this.callRole, callback);
        }
    }

    /**
     * Tells the service whether audio is on; showOnThePhoneState sets it to true.
     */
    public final void setServiceFlag(boolean audioEnabled) {
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setAudioEnabled(audioEnabled);
        }
    }

    /**
     * Changes the audio route and the icon together. Without an engine, neither changes.
     */
    public final void setSpeakerphone(boolean enabled) {
        RtcEngine engine = VoiceCallService.getInstance().getRtcEngine();
        if (engine == null) return;
        engine.setEnableSpeakerphone(enabled);
        if (enabled) {
            this.speakerButton.setImageResource(R.drawable.voicecall_ic_speaker_checked);
        } else {
            this.speakerButton.setImageResource(R.drawable.selector_ic_speaker);
        }
    }

    // ==================== 卡片系统 ====================

    public final void updateOnThePhoneCard() {
        // Fills the card panel only during ON_THE_PHONE. With no stored card, the back face is
        // shown with star and halo animations, waiting for a push. With a stored card, it is drawn
        // with instant set to true, so no fly animation plays on redraw.
        if (VoiceCallService.getInstance() == null || !"ON_THE_PHONE".equals(VoiceCallService.getInstance().getCallStatus())) {
            this.cardGiftLayout.setVisibility(View.GONE);
            return;
        }
        VoiceCallCardBean cardBean = null;
        if (VoiceCallService.getInstance().getCurrentSession() != null) {
            cardBean = VoiceCallService.getInstance().getCurrentSession().getVoiceCallCardBean();
        }
        this.cardGiftLayout.setVisibility(View.VISIBLE);
        if (cardBean == null) {
            this.frontLayout.setVisibility(View.GONE);
            this.cardBackImage.setVisibility(View.VISIBLE);
            CallAnimations.startStar(this.cardStarImage);
            CallAnimations.startHalo(this.cardHaloImage);
        } else {
            this.frontLayout.setVisibility(View.VISIBLE);
            this.cardBackImage.setVisibility(View.GONE);
            this.showCard(cardBean, true);
        }
    }

    /**
     * The animation is anchored on the caller's avatar. The left side is always the current user,
     * so that is the left avatar when the current user is the caller and the right avatar
     * otherwise. It lasts 1000 ms and is skipped once the activity is finishing.
     */
    public final void flyGouliang() {
        if (isFinishing()) return;
        LogUtils.d("Vance", "flyGouLiang");
        this.computeFlyPositions();
        this.cardGiftAnimImage.setImageResource(R.drawable.voice_call_icon_gouliang);
        CallAnimations.startFly(this.cardGiftAnimImage,
                UserSession.isCurrentUser(this.callerUserId) ? this.leftAvatar : this.rightAvatar,
                this.cardPosition,
                UserSession.isCurrentUser(this.callerUserId) ? this.leftAvatarPosition : this.rightAvatarPosition, 1000);
    }

    /**
     * The mirror of flyGouliang: it is anchored on the be-caller's avatar. Positions are computed
     * before the null check, so a missing gift still caches them.
     */
    public final void flyGift(GiftEntity gift) {
        if (isFinishing()) return;
        LogUtils.d("Vance", "flyGift");
        this.computeFlyPositions();
        if (gift == null) return;
        ImageDisplayHelper.getInstance().displayImageWithDefault(gift.getTbl_https(), this.cardGiftAnimImage, R.drawable.icon_gift_default, R.drawable.icon_gift_default);
        CallAnimations.startFly(this.cardGiftAnimImage,
                UserSession.isCurrentUser(this.callerUserId) ? this.rightAvatar : this.leftAvatar,
                this.cardPosition,
                UserSession.isCurrentUser(this.callerUserId) ? this.rightAvatarPosition : this.leftAvatarPosition, 1000);
    }

    /**
     * The positions are computed once and kept while the left avatar's x is non-zero. Example: a
     * 1080 px wide screen where 120dp is 360 px gives x = 540 − 180 = 360. With the card at y 800
     * and 600 px tall, y = 800 + (600 − 360) / 2 = 920, which centres a 120dp box on the card.
     */
    public final void computeFlyPositions() {
        if (this.leftAvatarPosition == null || this.leftAvatarPosition.length < 1 || this.leftAvatarPosition[0] == 0) {
            int[] cardPos = new int[2];
            this.cardLayout.getLocationOnScreen(cardPos);
            LogUtils.d("Vance", "fly layoutCard.getHeight():" + this.cardLayout.getHeight() + " ivCardGiftIconAnim.getWidth():" + this.cardGiftAnimImage.getWidth());
            this.cardPosition[0] = DeviceUtils.getScreenWidth(this) / 2 - DensityUtil.dip2px(120.0f) / 2;
            this.cardPosition[1] = cardPos[1] + (this.cardLayout.getHeight() - DensityUtil.dip2px(120.0f)) / 2;
            this.leftAvatar.getLocationOnScreen(this.leftAvatarPosition);
            this.rightAvatar.getLocationOnScreen(this.rightAvatarPosition);
        }
    }

    /**
     * Only the caller can flip the card, and only after showCard's delay has set the tag to
     * clickable:true. The callee, or a card that is still locked, gets a tilt animation instead. A
     * caller's tap asks the presenter for card info and starts the flip.
     */
    public final void onCardClick() {
        if (this.cardLayout == null) return;
        if (UserSession.isCurrentUser(this.beCallerUserId) || "clickable:false".equals(this.cardLayout.getTag())) {
            CallAnimations.startTilt(this.cardLayout);
        } else if (UserSession.isCurrentUser(this.callerUserId)) {
            if (this.getPresenter() != null) {
                this.getPresenter().loadCardInfo();
            }
            this.startCardFlip();
        }
    }

    /**
     * Needs a session channel, which is passed to the share. It shows loading, clears pendingShare
     * and captures the share card on the io scheduler. isGouliang becomes the task's
     * markPendingShare flag, so only unlock-card shares mark the card when the user returns.
     */
    public final void shareCardImage(boolean isGouliang) {
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null
                || StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getChannel())) {
            return;
        }
        String channel = VoiceCallService.getInstance().getCurrentSession().getChannel();
        this.showLoadingDialog(false);
        this.pendingShare = false;
        RxUtils.io(this, new CardShareTask(this, channel, isGouliang));
    }

    /**
     * Runs once per card: a card already marked shared returns immediately. Otherwise it stores
     * shared on the card, reveals its description, hides the share button, plays the reward fly
     * animation and reports the record id through the presenter's refuseCall.
     */
    public final void markCardShared() {
        VoiceCallCardBean cardBean = this.getCurrentCardBean();
        if (cardBean != null && cardBean.isShared()) return;
        if (cardBean != null) {
            cardBean.setShared(true);
            if (StringUtils.isEmptyOrNullStr(cardBean.getDesc())) {
                this.cardDescText.setVisibility(View.GONE);
            } else {
                this.cardDescText.setVisibility(View.VISIBLE);
                this.cardDescText.setText(cardBean.getDesc());
            }
        }
        this.cardButton.setVisibility(View.GONE);
        this.flyGouliang();
        if (cardBean != null && this.getPresenter() != null) {
            this.getPresenter().refuseCall(cardBean.getRecordId());
        }
    }

    /**
     * Reads the card from the live session each time, so it returns null after the service or
     * session is cleared.
     */
    public final VoiceCallCardBean getCurrentCardBean() {
        Session session = VoiceCallService.getInstance() != null ? VoiceCallService.getInstance().getCurrentSession() : null;
        return session != null ? session.getVoiceCallCardBean() : null;
    }

    /**
     * Draws a card's front face. Any pending timeout is removed, and clicks stay locked until
     * intervalTime seconds pass. Example: intervalTime 10 unlocks after 10000 ms and restarts the
     * star animation. The gift views are reset, then the card type picks the artwork: 2 is a gift,
     * 3 a reward, 4 share-to-unlock, and anything else is normal. instant set to false also plays
     * the fly animation for types 2 and 3.
     */
    public final void showCard(VoiceCallCardBean cardBean, boolean instant) {
        if (cardBean == null) return;
        UIHandler.get().removeCallbacks(this.cardTimeoutTask);
        this.cardLayout.setTag("clickable:false");
        UIHandler.get().postDelayed(() -> {
            if (this.cardLayout != null && this.cardStarImage != null) {
                this.cardLayout.setTag("clickable:true");
                CallAnimations.startStar(this.cardStarImage);
            }
        }, cardBean.getIntervalTime() * 1000);
        this.cardLayout.setVisibility(View.VISIBLE);
        this.cardContentText0.setText(StringUtils.isEmptyOrNullStr(cardBean.getTitle()) ? "" : cardBean.getTitle());
        this.cardButton.setVisibility(View.GONE);
        if (StringUtils.isEmptyOrNullStr(cardBean.getDesc())) {
            this.cardDescText.setVisibility(View.GONE);
        } else {
            this.cardDescText.setVisibility(View.VISIBLE);
            this.cardDescText.setText(cardBean.getDesc());
        }
        this.cardGiftLayout.setVisibility(View.GONE);
        this.cardContentText1.setText("");
        this.cardGiftImage.setImageResource(R.drawable.trans_1px);
        this.cardGiftAnimImage.setImageResource(R.drawable.trans_1px);
        this.cardGiftAnimImage.setVisibility(View.GONE);
        switch (cardBean.getCardType()) {
            default:
                this.cardFrontImage.setImageResource(R.drawable.voice_call_card_normal);
                break;
            case 2:
                this.cardFrontImage.setImageResource(R.drawable.voice_call_card_gift);
                if (!StringUtils.isEmptyOrNullStr(cardBean.getGiftId())) {
                    this.cardGiftLayout.setVisibility(View.VISIBLE);
                    // The gift id string is turned into a long and looked up locally. If no gift
                    // is found, the gift area is shown with placeholder image and text, and
                    // flyGift returns without animating.
                    GiftEntity gift = GiftManager.getInstance().getGiftById(ValueOf.toLong(cardBean.getGiftId()));
                    if (gift != null) {
                        ImageDisplayHelper.getInstance().displayImageWithDefault(gift.getTbl_https(), this.cardGiftImage,
                                com.evmebex.chatroomres.R.drawable.icon_gift_default, com.evmebex.chatroomres.R.drawable.icon_gift_default);
                        this.cardContentText1.setText(ResUtil.getString(R.string.voice_call_card_gift, gift.getName(), cardBean.getGiftNum()));
                        ImageDisplayHelper.getInstance().displayImageWithDefault(gift.getTbl_https(), this.cardGiftAnimImage,
                                com.evmebex.chatroomres.R.drawable.icon_gift_default, com.evmebex.chatroomres.R.drawable.icon_gift_default);
                    }
                    if (!instant) {
                        this.flyGift(gift);
                    }
                } else {
                    this.cardGiftLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                this.cardFrontImage.setImageResource(R.drawable.voice_call_card_gouliang);
                if (!StringUtils.isEmptyOrNullStr(cardBean.getRewards())) {
                    this.cardGiftLayout.setVisibility(View.VISIBLE);
                    this.cardContentText1.setText(ResUtil.getString(R.string.voice_call_gouliang, cardBean.getRewards()));
                } else {
                    this.cardGiftLayout.setVisibility(View.GONE);
                }
                this.cardGiftImage.setImageResource(R.drawable.voice_call_icon_gouliang);
                if (!instant) {
                    this.flyGouliang();
                }
                break;
            // Type 4 waits for a share. Before it is shared, the description is cleared and the
            // button starts a share with markPendingShare set. Once shared, the description is
            // shown and the button is hidden.
            case 4:
                this.cardFrontImage.setImageResource(R.drawable.voice_call_card_gouliang);
                if (cardBean.isShared()) {
                    if (StringUtils.isEmptyOrNullStr(cardBean.getDesc())) {
                        this.cardDescText.setVisibility(View.GONE);
                    } else {
                        this.cardDescText.setVisibility(View.VISIBLE);
                        this.cardDescText.setText(cardBean.getDesc());
                    }
                    this.cardButton.setVisibility(View.GONE);
                } else {
                    this.cardDescText.setText("");
                    this.cardButton.setVisibility(View.VISIBLE);
                    this.cardButton.setOnClickListener(view -> {
                        this.cardButton.setVisibility(View.VISIBLE);
                        this.shareCardImage(true);
                    });
                }
                break;
        }
        // Whatever the type, the be-caller never sees the share button and gets a fixed
        // description for the caller's card.
        if (UserSession.isCurrentUser(this.beCallerUserId)) {
            this.cardButton.setVisibility(View.GONE);
            this.cardDescText.setVisibility(View.VISIBLE);
            this.cardDescText.setText(R.string.voice_call_card_of_caller);
        }
    }

    /**
     * Pauses the back-face animations, shows both faces and asks the flipper to stop. A new 20 s
     * cardTimeoutTask replaces any pending one. Without a flipper, no timeout is scheduled.
     */
    public final void startCardFlip() {
        CallAnimations.pauseStar();
        CallAnimations.pauseHalo();
        this.frontLayout.setVisibility(View.VISIBLE);
        this.cardBackImage.setVisibility(View.VISIBLE);
        if (cardFlipper != null) {
            UIHandler.get().removeCallbacks(this.cardTimeoutTask);
            cardFlipper.requestStop();
            UIHandler.get().postDelayed(cardTimeoutTask, 20000L);
        }
    }
    
    public View endCallButton;
    public View hangUpView;
    public View pickUpView;
    public ImageView cardBackImage;
    public View cardBackground;
    public ImageButton bigEmojiButton;
    public View cardGiftLayout;
    public TextView cardContentText0;
    public ImageView cardGiftImage;
    public TextView cardContentText1;
    public TextView cardDescText;
    public Button cardButton;
    public ImageView cardFrontImage;
    public ImageView cardStarImage;
    public ImageView cardHaloImage;
    public ImageButton speakerButton;
    public ImageButton shareButton;
    public View onThePhoneLayout;
    public View cardLayout;
    public TextView godMoneyText;
    public ImageButton muteButton;
    public ImageView cardGiftAnimImage;
    public int[] cardPosition = new int[2];
    public int[] leftAvatarPosition = new int[2];
    public int[] rightAvatarPosition = new int[2];
    public int callRole;

    // ==================== CallPanelView 回调 ====================

    @Override
    public void showEmoji(CallEmojiBean emjiInfo) {
        // Local emoji effects play over the left avatar, which is the current user's.
        if (emjiInfo != null) {
            this.loadImageThenClear(emjiInfo.getUrl(), this.leftAnimAvatar);
        }
    }

    @Override
    public void onCallEmoji(CallEmojiBean emjiInfo) {
        // Emoji effects from the other party play over the right avatar.
        if (emjiInfo != null) {
            this.loadImageThenClear(emjiInfo.getUrl(), this.rightAnimAvatar);
        }
    }

    /**
     * Loads the effect into target, and clears the view once the loader reports back, so each
     * effect plays a single time.
     */
    public final void loadImageThenClear(String url, ImageView target) {
        ImageLoader2.load(target, url, result -> {
            if (target != null) {
                this.clearImage(target);
            }
        });
    }

    /**
     * Both the image and the background are set to a 1 px transparent drawable, rather than
     * cleared, so the view keeps its layout.
     */
    public final void clearImage(ImageView target) {
        target.setImageResource(R.drawable.trans_1px);
        target.setBackgroundResource(R.drawable.trans_1px);
    }

    @Override
    public void showCard(VoiceCallCardBean cardBean) {
        // Presenter card results go through onCardPush, so they get the same record id check as
        // pushed cards.
        this.onCardPush(cardBean);
    }

    /**
     * Shows the caller's badges only to the other party. The current user as caller, or missing
     * info, hides them. Gender 2 picks the female icon and background and any other value the male
     * ones; age 0 and an empty VIP icon are hidden.
     */
    public final void bindCallerInfo() {
        if (this.callerInfo == null || UserSession.isCurrentUser(this.callerUserId)) {
            this.genderVipLayout.setVisibility(View.GONE);
        } else {
            this.genderVipLayout.setVisibility(View.VISIBLE);
            this.genderImage.setImageResource(2 == this.callerInfo.getGender() ? R.drawable.icon_chatroom_user_female : R.drawable.icon_chatroom_user_male);
            this.genderLayout.setBackgroundResource(2 == this.callerInfo.getGender() ? R.drawable.chat_room_woman_bg : R.drawable.chat_room_male_bg);
            if (this.callerInfo.getAge() != 0) {
                this.ageText.setText("" + this.callerInfo.getAge());
                this.ageText.setVisibility(View.VISIBLE);
            } else {
                this.ageText.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyOrNullStr(this.callerInfo.getVipIcon())) {
                this.vipIcon.setVisibility(View.VISIBLE);
                ImageDisplayHelper.getInstance().displayUrl(this.callerInfo.getVipIcon(), this.vipIcon);
            } else {
                this.vipIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGodMoneyPush(VoiceCallGodMoneyBean godMoneyBean) {
        // A null bean hides the text, so the presenter can clear it by pushing null.
        if (godMoneyBean == null) {
            this.godMoneyText.setVisibility(View.GONE);
        } else {
            this.godMoneyText.setVisibility(View.VISIBLE);
            this.godMoneyText.setText(godMoneyBean.getContent());
        }
    }

    @Override
    public void onTipsPush(VoiceCallTopTipsBean tipBean) {
        if (tipBean == null) return;
        // The hide is posted before the banner is shown. Example: a duration of 5 hides it after
        // 5000 ms. The user can also swipe it away earlier through the touch listener set up in
        // initWidgets.
        UIHandler.get().postDelayed(() -> this.tipsLayout.setVisibility(View.GONE), tipBean.getDuration() * 1000);
        this.tipsLayout.setVisibility(View.VISIBLE);
        this.tipsContent.setText(StringUtils.isEmptyOrNullStr(tipBean.getContent()) ? "" : tipBean.getContent());
        if (!StringUtils.isEmptyOrNullStr(tipBean.getBtnText())) {
            this.tipsButton.setVisibility(View.VISIBLE);
            this.tipsButton.setText(tipBean.getBtnText());
            // The button opens the bean's jump target through SchemeRouter. With no button text,
            // the listener is removed so a stale target cannot fire.
            this.tipsButton.setOnClickListener(view -> SchemeRouter.dispatch(this.getContext(), tipBean.getBtnJump(), null));
        } else {
            this.tipsButton.setVisibility(View.GONE);
            this.tipsButton.setOnClickListener(null);
        }
    }

    @Override
    public void onCardPush(VoiceCallCardBean cardBean) {
        // A card with record id 0 is dropped, and so is one whose id is not above the stored
        // card's. Example: stored 5, so a push with 5 or 4 is ignored and a push with 6 is
        // accepted. An accepted card is reported to the presenter and stored on the session before
        // it is shown.
        if (cardBean == null || cardBean.getRecordId() == 0) return;
        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null
                && VoiceCallService.getInstance().getCurrentSession().getVoiceCallCardBean() != null
                && cardBean.getRecordId() != 0
                && cardBean.getRecordId() <= VoiceCallService.getInstance().getCurrentSession().getVoiceCallCardBean().getRecordId()) {
            return;
        }
        if (this.getPresenter() != null) {
            this.getPresenter().acceptCall(cardBean.getRecordId());
        }
        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null) {
            VoiceCallService.getInstance().getCurrentSession().setVoiceCallCardBean(cardBean);
        }
        // On the caller's side the flip was started by the tap in onCardClick, so the card is only
        // hooked to the end of a running flip. The callee's side starts its own flip, then
        // attaches the reveal 1000 ms later if the flip is still running.
        if (UserSession.isCurrentUser(this.callerUserId)) {
            if (cardFlipper != null && cardFlipper.isFlipInProgress()) {
                cardFlipper.setStopCallback(v -> this.showCard(this.getCurrentCardBean(), false));
            }
        } else {
            this.startCardFlip();
            UIHandler.get().postDelayed(() -> {
                if (cardFlipper != null && cardFlipper.isFlipInProgress()) {
                    cardFlipper.setStopCallback(v -> this.showCard(this.getCurrentCardBean(), false));
                }
            }, 1000L);
        }
    }

    /**
     * Posted 20 s after startCardFlip. It attaches a stop callback that reveals whatever card the
     * session holds by then, and does nothing if none is stored.
     */
    public Runnable cardTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (cardFlipper != null) {
                cardFlipper.setStopCallback(v -> {
                    VoiceCallCardBean cardBean = getCurrentCardBean();
                    if (cardBean != null) {
                        showCard(cardBean, false);
                    }
                });
            }
        }
    };

    @Override
    public void dismissPanel() {
        // Like the timeout, it attaches the reveal to the flip only while one is in progress.
        if (cardFlipper != null && cardFlipper.isFlipInProgress()) {
            cardFlipper.setStopCallback(v -> {
                VoiceCallCardBean cardBean = getCurrentCardBean();
                if (cardBean != null) {
                    showCard(cardBean, false);
                }
            });
        }
    }

    // ==================== VoiceCallService.CallEventListener 回调 ====================

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int elapsed, int width, int height) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Agora ids are compared as strings against both party ids. Either party going offline
        // ends the call with code 7; other ids are ignored.
        String uidStr = String.valueOf(uid);
        if (uidStr.equals(this.beCallerUserId)) {
            this.endCallWithCode(7, "CALL_OVER");
        } else if (uidStr.equals(this.callerUserId)) {
            this.endCallWithCode(7, "CALL_OVER");
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean mute) {
    }

    @Override
    public void onInviteEndByServer(VoiceCallCMDBean cmdBean) {
        // Server reason 5 also shows the no-money banner. Every server end then uses code 17.
        if (cmdBean != null && cmdBean.getReason() == 5) {
            this.endByNoMoneyLayout.setVisibility(View.VISIBLE);
        }
        this.endCallWithCode(17, "CALL_OVER");
    }

    @Override
    public void onInviteEndByInvitee(String userId, String sessionType, String callId) {
        this.endCallWithCode(12, "CALL_OVER");
    }

    @Override
    public void onInviteEndByInviter(String userId, String sessionType) {
        this.endCallWithCode(10, "CALL_OVER");
    }

    @Override
    public void onConnectionBanned() {
        this.endCallWithCode(16, "CALL_OVER");
    }

    @Override
    public void onInviteRefusedByInviter(String userId, String sessionType, int reason) {
        // The refusal reason is embedded in a string, and updateCallState's code 4 branch reads it
        // with substring tests.
        this.updateCallState(4, "CALL_OVER", "{\"\reason\":" + reason + "}");
    }

    @Override
    public void onInviteReceivedByInvitee() {
    }

    @Override
    public void onInviteAcceptedByInviter(String userId, String sessionType, String callId) {
        // Only the caller moves to ON_THE_PHONE here, with code 5.
        // onInviteeNotifiedInviterAccepted does the same for the be-caller.
        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().isCallerSelf(UserSession.getHxUserId())) {
            this.endCallWithCode(5, "ON_THE_PHONE");
        }
    }

    @Override
    public void onInviteTimeOut(String userId, String sessionType) {
        this.endCallWithCode(15, "CALL_OVER");
    }

    @Override
    public void onInviteCancelByInvitee(String userId, String sessionType) {
        this.endCallWithCode(14, "CALL_OVER");
    }

    @Override
    public void onInviteeNotifiedInviterAccepted() {
        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().isBeCallerSelf(UserSession.getHxUserId())) {
            this.refreshCallState("ON_THE_PHONE");
        }
    }

    /**
     * Passes a null extra, so code 4 drawn through this method only schedules the finish.
     */
    public final void endCallWithCode(int reason, String status) {
        this.updateCallState(reason, status, null);
    }

    public final void refreshCallState(String status) {
        // -99 matches no CALL_OVER case, so it always gets the default end text.
        this.updateCallState(-99, status, null);
    }

    public final void finishAfterDelay() {
        // Gives the user 3 s to read the final status before the screen closes.
        UIHandler.get().postDelayed(this::finish, 3000L);
    }

    /**
     * Clears the service session before the delayed finish, so code that checks the session during
     * the 3 s sees no call.
     */
    public final void hangUpAndFinish() {
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().clearSession();
        }
        this.finishAfterDelay();
    }

    // ==================== 生命周期 ====================

    @Override
    public void onNewIntent(Intent intent) {
        // The activity is reused for a new call. The flag is cleared first so that dismissing the
        // old result popup does not finish the activity, then the state is rebuilt and permission
        // is asked again.
        super.onNewIntent(intent);
        this.finishOnPopupDismiss = false;
        if (this.callResultPopup != null) {
            this.callResultPopup.dismiss();
            this.callResultPopup = null;
        }
        if (intent != null && intent.getExtras() != null) {
            String extraFrom = intent.getExtras().getString("whereFrom");
        }
        this.initAndCheckPermission();
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen. It takes back the service listener and the timer
        // views, runs secondExecute, and marks an unlock card shared if a share was started before
        // leaving.
        super.onResume();
        this.resumed = true;
        VoiceCallService.getInstance().setListener(this);
        CallTimer.getInstance().setViews(this.clockText, this.onThePhoneTips);
        this.secondExecute();
        if (this.pendingShare) {
            this.markCardShared();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases resources before detaching from the service, so the service stops holding this
        // activity once it is destroyed.
        this.destory();
        if (VoiceCallService.getInstance() != null) {
            VoiceCallService.getInstance().setListener(null);
            VoiceCallService.getInstance().setActivity(null);
        }
        super.onDestroy();
    }

    @Override
    public void destory() {
        // Stops every card and avatar animation, unregisters the end-call receiver and dismisses
        // all dialogs and the popup. With reference counting off, one release frees the wake lock
        // however many acquires it had.
        super.destory();
        CallAnimations.stopAvatarBg();
        CallAnimations.stopShake();
        CallAnimations.stopTilt();
        CallAnimations.stopFly();
        CallAnimations.stopHalo();
        CallAnimations.stopStar();
        if (this.callEndReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(this.callEndReceiver, "ACTION_VOICE_CALL_END");
        }
        if (this.leaveRoomDialog != null) {
            this.leaveRoomDialog.dismiss();
            this.leaveRoomDialog = null;
        }
        if (this.overlayPermissionDialog != null) {
            this.overlayPermissionDialog.dismiss();
            this.overlayPermissionDialog = null;
        }
        if (this.endCallDialog != null) {
            this.endCallDialog.dismiss();
            this.endCallDialog = null;
        }
        if (cardFlipper != null) {
            cardFlipper.cancelAnimators();
        }
        if (this.wakeLock != null) {
            this.wakeLock.setReferenceCounted(false);
            this.wakeLock.release();
            this.wakeLock = null;
        }
        if (this.callResultPopup != null) {
            this.callResultPopup.dismiss();
            this.callResultPopup = null;
        }
    }

    @Override
    public void finish() {
        // Base-class animation is turned off so the custom slide-out transition set after
        // super.finish is the one used.
        this.setNeedAnim(false);
        super.finish();
        this.overridePendingTransition(R.anim.push_no_anim, R.anim.picture_up_out);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
    }

    @Override
    public boolean isShowing() {
        // The service treats the screen as showing only between onResume and onStop.
        return this.resumed;
    }

    @Override
    public boolean isAlived() {
        return !this.isFinishing();
    }

    @Override
    public void onBackPressed() {
        // Back does not end the call; it goes to the minimise flow.
        this.confirmExit();
    }

    public CommonBroadcast callEndReceiver = new CommonBroadcast() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            String action = intent.getAction();
            switch (action) {
                case "ACTION_VOICE_CALL_END":
                    // A session that reached a real call gets the rating popup with its channel
                    // and final duration. A missing extra, or a call that never connected, closes
                    // after 3 s.
                    if (intent.getExtras() != null && intent.hasExtra("ACTION_VOICE_CALL_END")) {
                        BundleData bundleData = intent.getParcelableExtra("ACTION_VOICE_CALL_END");
                        Session session = (Session) bundleData.get("session");
                        if (session != null && session.isHaveACall()) {
                            showResultPopup(session.getChannel(), session.getCallFinalDuration());
                        } else {
                            finishAfterDelay();
                        }
                    } else {
                        finishAfterDelay();
                    }
                    break;
            }
        }
    };

    public final void showResultPopup(String channel, long duration) {
        // The flag is set even when returning early, so the next popup dismissal closes the
        // screen. The popup is about the other party: callerInfo for role 1 and beCallerInfo for
        // role 2. Missing info closes after 3 s, and a popup already showing is replaced.
        this.finishOnPopupDismiss = true;
        if (isFinishing()) return;
        UserInfoBean targetInfo = (this.callRole == 1) ? this.callerInfo : this.beCallerInfo;
        if (targetInfo == null) {
            this.finishAfterDelay();
            return;
        }
        if (this.callResultPopup != null && this.callResultPopup.isShowing()) {
            this.callResultPopup.dismiss();
        }
        this.callResultPopup = new CallEndCommentPopup(this, channel, targetInfo, this.callRole, duration);
        this.callResultPopup.setDismissListener(() -> {
            if (this.finishOnPopupDismiss) {
                this.finish();
            }
        });
        this.callResultPopup.show();
    }

    /**
     * Only NORMAL sessions take part. Without a channel the call is created on the server, and
     * success hands the details to the service to start. With a channel, the call exists, so only
     * the UI and permission are set up again.
     */
    public final void secondExecute() {
        if (VoiceCallService.getInstance() == null) {
            return;
        }

        if (VoiceCallService.getInstance().getCurrentSession() == null) {
            return;
        }
        if (!"NORMAL".equals(VoiceCallService.getInstance().getCurrentSession().getSessionType())) {
            return;
        }
        if (StringUtils.isEmptyOrNullStr(VoiceCallService.getInstance().getCurrentSession().getChannel())) {
            CallModel.getInstance().initCallWithUser(this, VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single(), 0, new QuietObserver<CallBean>(null, callDetail -> {
                if (CallingActivity.this.isFinishing()) {
                    return;
                }
                if (VoiceCallService.getInstance() != null) {
                    VoiceCallService.getInstance().startCall(callDetail);
                } else {
                    LogUtils.d("not ready");
                }
            }, error -> {
                if (CallingActivity.this.isFinishing()) {
                    return;
                }
                // Error 20003 keeps the screen open with the no-money text and a charge button.
                // The charge button opens the subscription dialog, labelled by session type. Any
                // other non-zero error shows its message, clears the session and closes after 3 s;
                // a null or zero error closes the same way.
                if (error != null && error.getErrorCode() != 0) {
                    if (20003 == error.getErrorCode()) {
                        CallingActivity.this.callDescText.setVisibility(View.VISIBLE);
                        CallingActivity.this.callDescButton.setVisibility(View.VISIBLE);
                        CallingActivity.this.callDescText.setText(CallTips.noMoneyText());
                        CallingActivity.this.callDescButton.setText(R.string.voice_call_to_charge);
                        CallingActivity.this.callDescButton.setOnClickListener(v -> {
                            String from = "MATCH".equals(CallingActivity.this.sessionType) ? "\u968f\u673a\u5339\u914d" : "1v1\u547c\u53eb\u524d";
                            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(CallingActivity.this.getContext(), 0L, 0L, 2, from);
                        });
                        return;
                    } else {
                        if (!StringUtils.isEmptyOrNullStr(error.getErrorMsg())) {
                            ToastUtil.s(error.getErrorMsg());
                            this.hangUpAndFinish();
                        }
                    }
                }
                this.hangUpAndFinish();
            }));
        } else {
            this.initAndCheckPermission(); // Initialize calling UI
        }
    }

}
